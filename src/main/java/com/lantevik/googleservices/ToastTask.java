/*
 * Shows one message as a long toast when run, using the context field of the AchievementManager it
 * was created with; AchievementManager posts it to the main looper.
 */
package com.lantevik.googleservices;

import android.widget.Toast;

class ToastTask implements Runnable {
	private final String message;
	final AchievementManager achievements;

	ToastTask(AchievementManager achievements, String message) {
		this.achievements = achievements;
		this.message = message;
	}

	@Override
	public void run() {
		// The message is shown using the manager's context.
		Toast.makeText(this.achievements.context, this.message, Toast.LENGTH_LONG).show();
	}
}
