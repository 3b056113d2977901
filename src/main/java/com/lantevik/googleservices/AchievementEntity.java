/*
 * Presents a stored AchievementInternal through the Play Games Achievement interface by passing
 * every getter straight through. It keeps no copy, so a change made with the record's setters
 * shows in the entity at once.
 */
package com.lantevik.googleservices;

import com.google.android.gms.games.achievement.Achievement;
import com.lantevik.dataminer.orm.AchievementInternal;

/**
 * An Achievement read from the stored record.
 */
public class AchievementEntity implements Achievement {

	/**
	 * Held by reference, not copied. The constructor accepts null, and then every getter throws
	 * NullPointerException.
	 */
	private final AchievementInternal internal;

	public AchievementEntity(AchievementInternal internal) {
		this.internal = internal;
	}

	@Override
	public String getAchievementId() {
		return internal.getAchievementId();
	}

	@Override
	public String getName() {
		return internal.getName();
	}

	@Override
	public String getDescription() {
		return internal.getDescription();
	}

	@Override
	public int getState() {
		return internal.getState();
	}

	@Override
	public int getType() {
		return internal.getType();
	}

	@Override
	public int getCurrentSteps() {
		return internal.getCurrentSteps();
	}

	@Override
	public int getTotalSteps() {
		return internal.getTotalSteps();
	}

	@Override
	public String getFormattedTotalSteps() {
		return internal.getFormattedTotalSteps();
	}

	@Override
	public String getRevealedImageUrl() {
		return internal.getRevealedImageUrl();
	}

	@Override
	public String getUnlockedImageUrl() {
		return internal.getUnlockedImageUrl();
	}

	@Override
	public long getXpValue() {
		return internal.getXpValue();
	}
}
