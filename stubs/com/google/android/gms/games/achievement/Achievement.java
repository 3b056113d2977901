/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games.achievement;

public interface Achievement {

	int STATE_UNLOCKED = 0;
	int STATE_REVEALED = 1;
	int STATE_HIDDEN = 2;

	int TYPE_STANDARD = 0;
	int TYPE_INCREMENTAL = 1;

	String getAchievementId();

	String getName();

	String getDescription();

	int getState();

	int getType();

	int getCurrentSteps();

	int getTotalSteps();

	String getFormattedTotalSteps();

	String getRevealedImageUrl();

	String getUnlockedImageUrl();

	long getXpValue();
}
