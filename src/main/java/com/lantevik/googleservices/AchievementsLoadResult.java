/*
 * Wraps the achievement buffer built by AchievementManager.load in a load result with a fixed
 * status code 0. release does nothing, so the buffer is not freed here.
 */
package com.lantevik.googleservices;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;

public class AchievementsLoadResult implements Achievements.LoadAchievementsResult {

	private Status status = new Status(0);
	private AchievementBuffer achievements;
	
	public AchievementsLoadResult(AchievementBuffer achievements) {
		this.achievements = achievements;
	}

	@Override
	public void release() {
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public AchievementBuffer getAchievements() {
		return achievements;
	}

}
