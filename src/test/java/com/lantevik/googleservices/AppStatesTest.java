/*
 * Checks saved-state add, replace, delete, list and load through AppStateManager. Key 1 is seeded
 * by the bundle with "seed", and keys 5 to 9 each belong to one test.
 */
package com.lantevik.googleservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.appstate.AppStateBuffer;
import com.google.android.gms.appstate.AppStateManager.StateDeletedResult;
import com.google.android.gms.appstate.AppStateManager.StateListResult;
import com.google.android.gms.appstate.AppStateManager.StateLoadedResult;
import com.google.android.gms.appstate.AppStateManager.StateResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each test uses its own keys: the manager lives as long as the JVM. */
@RunWith(RobolectricTestRunner.class)
public class AppStatesTest {

	private AppStateManager manager;

	@Before
	public void start() {
		LocalStorage.init(RuntimeEnvironment.getApplication());
		manager = AppStateManager.getInstance();
	}

	private StateLoadedResult load(int key) {
		// For a missing key, getLoadedResult() is null, and the null assertions below rely on
		// that.
		return ((StateResult) manager.loadState(key).await()).getLoadedResult();
	}

	@Test
	public void updateStateAddsThenReplaces() {
		manager.updateState(5, "abc".getBytes());
		assertArrayEquals("abc".getBytes(), load(5).getLocalData());

		// The result of updateState already carries the new bytes, with no separate load.
		StateResult result = (StateResult) manager.updateState(5, "xyz".getBytes()).await();
		assertArrayEquals("xyz".getBytes(), result.getLoadedResult().getLocalData());
		assertArrayEquals("xyz".getBytes(), load(5).getLocalData());
	}

	@Test
	public void updateStateWithNullDataDeletes() {
		manager.updateState(6, "abc".getBytes());
		// null data removes key 6. For key 9, which was never stored, it does nothing and doesn't
		// throw.
		manager.updateState(6, null);
		assertNull(load(6));

		manager.updateState(9, null);
		assertNull(load(9));
	}

	@Test
	public void loadStateReadsTheBundleAndMissesUnknownKeys() {
		assertArrayEquals("seed".getBytes(), load(1).getLocalData());
		assertNull(load(99));
	}

	@Test
	public void listStatesGivesEveryStoredState() {
		manager.updateState(7, "abc".getBytes());
		AppStateBuffer buffer = ((StateListResult) manager.listStates().await()).getStateBuffer();
		// States come in stored order: the bundle-seeded key 1 first, and the newly added key 7
		// last.
		assertEquals(1, buffer.get(0).getKey());
		assertEquals(7, buffer.get(buffer.getCount() - 1).getKey());
		assertArrayEquals("abc".getBytes(), buffer.get(buffer.getCount() - 1).getLocalData());
	}

	@Test
	public void deleteStateRemovesTheKey() {
		manager.updateState(8, "abc".getBytes());
		// The delete result echoes the key it was given.
		StateDeletedResult result = (StateDeletedResult) manager.deleteState(8).await();
		assertEquals(8, result.getStateKey());
		assertNull(load(8));
	}
}
