/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Achievements {

	interface LoadAchievementsResult extends Result, Releasable {
		AchievementBuffer getAchievements();
	}

	interface UpdateAchievementResult extends Result {
		String getAchievementId();
	}

	Intent getAchievementsIntent(GoogleApiClient apiClient);

	PendingResult<LoadAchievementsResult> load(GoogleApiClient apiClient, boolean forceReload);

	void reveal(GoogleApiClient apiClient, String id);

	PendingResult<UpdateAchievementResult> revealImmediate(GoogleApiClient apiClient, String id);

	void unlock(GoogleApiClient apiClient, String id);

	PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient apiClient, String id);

	void increment(GoogleApiClient apiClient, String id, int numSteps);

	PendingResult<UpdateAchievementResult> incrementImmediate(GoogleApiClient apiClient, String id, int numSteps);

	void setSteps(GoogleApiClient apiClient, String id, int numSteps);

	PendingResult<UpdateAchievementResult> setStepsImmediate(GoogleApiClient apiClient, String id, int numSteps);
}
