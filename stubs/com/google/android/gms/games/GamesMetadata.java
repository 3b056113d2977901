/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface GamesMetadata {

	interface LoadGamesResult extends Result, Releasable {
		GameBuffer getGames();
	}

	Game getCurrentGame(GoogleApiClient apiClient);

	PendingResult<LoadGamesResult> loadGame(GoogleApiClient apiClient);
}
