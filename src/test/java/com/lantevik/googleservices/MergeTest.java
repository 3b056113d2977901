/*
 * Writes a store file before its manager first starts, then loads through the manager to see how
 * bundle and stored data combine. Achievements take name and total from the bundle but keep the
 * stored state and steps, and new ids follow the stored ones. States add only keys that aren't
 * already stored.
 */
package com.lantevik.googleservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A store that an earlier bundle left is merged with the test bundle when each manager starts. */
@RunWith(RobolectricTestRunner.class)
public class MergeTest {

	@Before
	public void start() {
		LocalStorage.init(RuntimeEnvironment.getApplication());
	}

	/**
	 * Writes straight into the files dir, the folder LocalStorage.getStorageDir returns, without
	 * going through FileBackedStore.
	 */
	private static void store(String fileName, String json) throws IOException {
		Files.write(new File(LocalStorage.getStorageDir(), fileName).toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void achievementMergeAddsNewIdsAndKeepsStateAndSteps() throws IOException {
		store("ga_achievements.bin", "[{\"achievementId\":\"inc\",\"name\":\"Old\",\"state\":0,\"type\":1,"
				+ "\"currentSteps\":7,\"totalSteps\":8}]");

		AchievementBuffer buffer = ((Achievements.LoadAchievementsResult)
				AchievementManager.getInstance().load(null, false).await()).getAchievements();
		assertEquals(6, buffer.getCount());
		// The stored entry stays first. It takes name Inc and total 10 from the bundle, but keeps
		// its stored state 0, which is unlocked, and its 7 steps.
		Achievement kept = buffer.get(0);
		assertEquals("inc", kept.getAchievementId());
		assertEquals("Inc", kept.getName());
		assertEquals(10, kept.getTotalSteps());
		assertEquals(Achievement.STATE_UNLOCKED, kept.getState());
		assertEquals(7, kept.getCurrentSteps());
		assertEquals("secret", buffer.get(1).getAchievementId());
	}

	@Test
	public void stateMergeAddsAbsentKeysOnly() throws IOException {
		// Key 1 is already stored, so the bundle's value for it is not used. Key 2 comes only from
		// the bundle.
		store("ga_appstate.bin", "[{\"key\":1,\"version\":\"2\",\"data\":\"bG9jYWw=\"}]");

		AppStateManager manager = AppStateManager.getInstance();
		assertArrayEquals("local".getBytes(), ((StateResult) manager.loadState(1).await()).getLoadedResult().getLocalData());
		assertArrayEquals("bundle".getBytes(), ((StateResult) manager.loadState(2).await()).getLoadedResult().getLocalData());
	}
}
