/*
 * Drives AchievementManager against the test bundle's six achievements and checks state changes,
 * step counts and the toast shown on a reveal or unlock. Each result is read back by loading a
 * fresh buffer rather than by keeping earlier objects.
 */
package com.lantevik.googleservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements.LoadAchievementsResult;
import com.google.android.gms.games.achievement.Achievements.UpdateAchievementResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each test acts on its own achievement of the test bundle: the manager lives as long as the JVM. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

	private AchievementManager manager;

	@Before
	public void start() {
		LocalStorage.init(RuntimeEnvironment.getApplication());
		manager = AchievementManager.getInstance();
	}

	private AchievementBuffer load() {
		// await() returns a plain Result, so the value is cast to the load result before taking
		// its buffer.
		return ((LoadAchievementsResult) manager.load(null, false).await()).getAchievements();
	}

	/**
	 * Searches a freshly loaded buffer by id, and gives null when the id is missing.
	 */
	private Achievement find(String id) {
		AchievementBuffer buffer = load();
		for(int i = 0; i < buffer.getCount(); i++)
			if(buffer.get(i).getAchievementId().equals(id))
				return buffer.get(i);
		return null;
	}

	private String toast() {
		// Runs pending main-looper tasks first, so a toast posted from one is counted. A null
		// return means no toast was shown.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void loadListsEveryStoredAchievement() {
		assertEquals(6, load().getCount());
		assertEquals("secret", load().get(0).getAchievementId());
	}

	@Test
	public void revealMovesHiddenToRevealedOnce() {
		manager.reveal(null, "secret");
		assertEquals(Achievement.STATE_REVEALED, find("secret").getState());
		assertEquals("恭喜！您已经解锁了Secret成就", toast());

		// A second reveal of an already revealed achievement must not toast again, so the count
		// stays 1.
		manager.revealImmediate(null, "secret");
		toast();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void unlockMovesRevealedToUnlocked() {
		manager.unlockImmediate(null, "first");
		assertEquals(Achievement.STATE_UNLOCKED, find("first").getState());
		assertEquals("恭喜！您已经获得了First成就", toast());
	}

	@Test
	public void unlockNeedsRevealedAndUnknownIdsChangeNothing() {
		// locked is hidden, so unlocking it is refused yet its id is still reported. The unknown
		// id nope must neither throw nor toast.
		UpdateAchievementResult result = (UpdateAchievementResult) manager.unlockImmediate(null, "locked").await();
		manager.unlock(null, "nope");
		assertEquals("locked", result.getAchievementId());
		assertEquals(Achievement.STATE_HIDDEN, find("locked").getState());
		assertNull(toast());
	}

	@Test
	public void incrementAddsStepsAndCapsAtTheTotal() {
		// inc starts at 3 of 10 steps. Adding 2 gives 5 with no toast; adding 100 is capped at 10,
		// which unlocks it.
		manager.increment(null, "inc", 2);
		assertEquals(5, find("inc").getCurrentSteps());
		assertNull(toast());

		manager.incrementImmediate(null, "inc", 100);
		assertEquals(10, find("inc").getCurrentSteps());
		assertEquals(Achievement.STATE_UNLOCKED, find("inc").getState());
		assertEquals("恭喜！您已经获得了Inc成就", toast());
	}

	@Test
	public void setStepsIsAbsolute() {
		// Steps are replaced, not added: setting 7 and then 4 leaves 4, not 11, and the state
		// stays revealed.
		manager.setSteps(null, "set", 7);
		manager.setStepsImmediate(null, "set", 4);
		assertEquals(4, find("set").getCurrentSteps());
		assertEquals(Achievement.STATE_REVEALED, find("set").getState());
	}

	@Test
	public void pendingResultHandsItsResultToAwaitAndCallback() {
		PendingResult pending = manager.load(null, false);
		Result[] received = new Result[1];
		// The callback runs at once, so received[0] is filled before await() is compared.
		pending.setResultCallback(result -> received[0] = result);
		assertSame(pending.await(), received[0]);
	}
}
