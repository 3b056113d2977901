/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Invitations {

	interface LoadInvitationsResult extends Result, Releasable {
		InvitationBuffer getInvitations();
	}

	Intent getInvitationInboxIntent(GoogleApiClient apiClient);

	void registerInvitationListener(GoogleApiClient apiClient, OnInvitationReceivedListener listener);

	void unregisterInvitationListener(GoogleApiClient apiClient);

	PendingResult<LoadInvitationsResult> loadInvitations(GoogleApiClient apiClient);
}
