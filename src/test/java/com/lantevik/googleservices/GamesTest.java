/*
 * Covers GamesManager and InvitationsManager, and opens the two ListScreenActivity intents in
 * Robolectric to inspect their title, lines and result. It relies on the test bundle: a game named
 * Test Game with application id 123456, and six achievements.
 */
package com.lantevik.googleservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.GamesMetadata;
import com.google.android.gms.games.multiplayer.Invitations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The current game, invitations, and the two screens that a game starts. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	@Before
	public void start() {
		LocalStorage.init(RuntimeEnvironment.getApplication());
	}

	private static Activity open(Intent intent) {
		// Checks that the Intent explicitly targets ListScreenActivity, then setup() runs onCreate
		// and the lifecycle steps that follow it.
		assertEquals(ListScreenActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ListScreenActivity.class, intent).setup().get();
	}

	private static ListAdapter lines(Activity screen) {
		// setContentView places the ListView as the only child of android.R.id.content.
		return ((ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getAdapter();
	}

	@Test
	public void currentGameComesFromTheBundleAndThePackage() {
		GamesManager manager = GamesManager.getInstance();
		Game game = manager.getCurrentGame(null);
		assertEquals("Test Game", game.getDisplayName());
		assertEquals("123456", game.getApplicationId());
		// The package name comes from the running app, here Robolectric's default, not from the
		// bundle.
		assertEquals("org.robolectric.default", game.getInstancePackageName());

		GameBuffer games = ((GamesMetadata.LoadGamesResult) manager.loadGame(null).await()).getGames();
		assertEquals(1, games.getCount());
		assertSame(game, games.get(0));
	}

	@Test
	public void invitationsAreEmptyAndListenersAccepted() {
		InvitationsManager manager = InvitationsManager.getInstance();
		// A null client and listener are accepted, and neither register nor unregister throws.
		manager.registerInvitationListener(null, null);
		manager.unregisterInvitationListener(null);
		assertEquals(0, ((Invitations.LoadInvitationsResult) manager.loadInvitations(null).await()).getInvitations().getCount());
	}

	@Test
	public void achievementsScreenListsEveryAchievement() {
		Activity screen = open(AchievementManager.getInstance().getAchievementsIntent(null));
		assertEquals("成就", screen.getTitle());
		ListAdapter lines = lines(screen);
		assertEquals(6, lines.getCount());
		// Item 0 hides its name, item 2 is a revealed single-step achievement, item 3 is
		// incremental at 3 of 10, and item 5 is unlocked.
		assertEquals("隐藏成就", lines.getItem(0));
		assertEquals("First - 未解锁", lines.getItem(2));
		assertEquals("Inc - 未解锁 3/10", lines.getItem(3));
		assertEquals("Done - 已解锁", lines.getItem(5));
	}

	@Test
	public void inboxScreenIsTitledAndHandsBackTheResult() {
		Activity screen = open(InvitationsManager.getInstance().getInvitationInboxIntent(null));
		assertEquals("没有未读邀请", screen.getTitle());
		assertEquals(0, lines(screen).getCount());
		// ListScreenActivity set this code from the Intent's result-code extra in onCreate, before
		// anything closed it.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}
}
