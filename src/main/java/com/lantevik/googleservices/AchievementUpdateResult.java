/*
 * Reports the outcome of an achievement update with a fixed status code 0 and the id the caller
 * passed, whether or not that id exists.
 */
package com.lantevik.googleservices;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;

public class AchievementUpdateResult implements Achievements.UpdateAchievementResult {

	private Status status = new Status(0);
	private String achievementId;
	
	public AchievementUpdateResult(String achievementId) {
		this.achievementId = achievementId;
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public String getAchievementId() {
		return achievementId;
	}

}
