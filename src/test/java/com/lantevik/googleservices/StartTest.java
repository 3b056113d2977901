/*
 * Checks that starting the three managers creates their store files in the files dir and records
 * the bundle import for each, so needsImport is false right afterwards. The achievement store then
 * holds the bundle's six entries.
 */
package com.lantevik.googleservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.achievement.Achievements.LoadAchievementsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startOpensTheStoresInTheFilesDirAndImportsTheBundle() {
		LocalStorage.init(RuntimeEnvironment.getApplication());
		AchievementManager achievements = AchievementManager.getInstance();
		AppStateManager.getInstance();
		GamesManager.getInstance();

		// These are the store file names the three managers use.
		for(String fileName : new String[] {"ga_achievements.bin", "ga_appstate.bin", "ga_games.bin"}) {
			assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), fileName).isFile());
			assertFalse(LocalStorage.needsImport(fileName));
		}
		assertEquals(6, ((LoadAchievementsResult) achievements.load(null, false).await()).getAchievements().getCount());
	}
}
