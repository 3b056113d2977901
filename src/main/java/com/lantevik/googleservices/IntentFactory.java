/*
 * Turns achievement records and inbox settings into explicit Intents for ListScreenActivity,
 * passing a title and text lines as extras under the keys that activity defines. Each Intent is
 * bound to the context stored by LocalStorage.init, so init must run first.
 */
package com.lantevik.googleservices;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.lantevik.dataminer.orm.AchievementInternal;

import java.util.ArrayList;
import java.util.List;

/**
 * Intents for the screens that the game starts: each opens ListScreenActivity.
 */
class IntentFactory {

	/**
	 * A line per achievement with its name and state; a hidden one does not show its name.
	 */
	static Intent createAchievementsIntent(List achievements) {
		ArrayList<String> lines = new ArrayList<String>();
		// Each item must be an AchievementInternal, or the cast throws ClassCastException. List
		// order is kept, so line i describes achievement i.
		for(Object item : achievements) {
			AchievementInternal achievement = (AchievementInternal) item;
			// Checks hidden first so that a hidden name never shows, then unlocked, then
			// incremental. For example, an incremental entry at 3 of 10 steps gives "Inc - 未解锁
			// 3/10", as GamesTest expects.
			if(achievement.getState() == Achievement.STATE_HIDDEN) {
				lines.add("隐藏成就");
			} else if(achievement.getState() == Achievement.STATE_UNLOCKED) {
				lines.add(achievement.getName() + " - 已解锁");
			} else if(achievement.getType() == Achievement.TYPE_INCREMENTAL) {
				lines.add(achievement.getName() + " - 未解锁 "
						+ achievement.getCurrentSteps() + "/" + achievement.getTotalSteps());
			} else {
				lines.add(achievement.getName() + " - 未解锁");
			}
		}

		return createIntent("成就", lines);
	}

	/**
	 * The inbox shows only its title. The screen hands resultCode and resultData back to the game.
	 */
	static Intent createInboxIntent(String title, boolean finishOnTouchOutside, int resultCode,
			Intent resultData) {
		return createIntent(title, new ArrayList<String>())
				.putExtra(ListScreenActivity.EXTRA_FINISH_ON_TOUCH_OUTSIDE, finishOnTouchOutside)
				.putExtra(ListScreenActivity.EXTRA_RESULT_CODE, resultCode)
				.putExtra(ListScreenActivity.EXTRA_RESULT_DATA, resultData);
	}

	private static Intent createIntent(String title, ArrayList<String> lines) {
		return new Intent(LocalStorage.getContext(), ListScreenActivity.class)
				.putExtra(ListScreenActivity.EXTRA_TITLE, title)
				.putStringArrayListExtra(ListScreenActivity.EXTRA_LINES, lines);
	}
}
