/*
 * Holds one achievement's fields. Gson fills them by field name from the bundle JSON or the store
 * file, and writes them back under the same names, so renaming a field changes the JSON key it
 * reads and writes. AchievementEntity and IntentFactory read the record through the getters.
 */
package com.lantevik.dataminer.orm;

/**
 * One achievement as the bundle ships it and the store keeps it. Gson fills the fields.
 */
public class AchievementInternal {

	/**
	 * No setter exists, so only Gson sets this field from JSON.
	 */
	private String achievementId;
	private String name;
	private String description;
	/**
	 * IntentFactory compares this with Achievement.STATE_HIDDEN and STATE_UNLOCKED. If the JSON
	 * leaves it out, it stays 0, which MergeTest and RestartTest expect to read back as unlocked.
	 */
	private int state;
	/**
	 * Only entries equal to Achievement.TYPE_INCREMENTAL show currentSteps/totalSteps on the
	 * achievements screen.
	 */
	private int type;
	private int currentSteps;
	private int totalSteps;
	private String formattedTotalSteps;
	private String revealedImageUrl;
	private String unlockedImageUrl;
	/**
	 * Kept as a long to match Achievement.getXpValue(), which AchievementEntity passes it to.
	 */
	private long xpValue;

	public String getAchievementId() {
		return achievementId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCurrentSteps() {
		return currentSteps;
	}

	public void setCurrentSteps(int currentSteps) {
		this.currentSteps = currentSteps;
	}

	public int getTotalSteps() {
		return totalSteps;
	}

	public void setTotalSteps(int totalSteps) {
		this.totalSteps = totalSteps;
	}

	public String getFormattedTotalSteps() {
		return formattedTotalSteps;
	}

	public void setFormattedTotalSteps(String formattedTotalSteps) {
		this.formattedTotalSteps = formattedTotalSteps;
	}

	public String getRevealedImageUrl() {
		return revealedImageUrl;
	}

	public void setRevealedImageUrl(String revealedImageUrl) {
		this.revealedImageUrl = revealedImageUrl;
	}

	public String getUnlockedImageUrl() {
		return unlockedImageUrl;
	}

	public void setUnlockedImageUrl(String unlockedImageUrl) {
		this.unlockedImageUrl = unlockedImageUrl;
	}

	public long getXpValue() {
		return xpValue;
	}

	public void setXpValue(long xpValue) {
		this.xpValue = xpValue;
	}
}
