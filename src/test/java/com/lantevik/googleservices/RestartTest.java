/*
 * Checks that data written by the managers survives a new process. It unlocks first, stores key 3,
 * and copies the app's data directory to a temp dir. It then starts a second JVM that runs only
 * AfterRestart through JUnitCore, with the temp path as a system property. The outer test fails,
 * with the child's output as its message, when the child exits non-zero.
 */
package com.lantevik.googleservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.games.achievement.Achievements.LoadAchievementsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/** Changes data, then runs AfterRestart in a new JVM on a copy of this app's data dir. */
@RunWith(RobolectricTestRunner.class)
public class RestartTest {

	static void copyDataDir(Path from, Path to) throws Exception {
		try(Stream<Path> paths = Files.walk(from)) {
			// Files.walk lists a directory before its contents. Copying a directory path creates
			// an empty directory at the target, so files always have a parent to land in. The root
			// maps onto the existing target root and is skipped.
			for(Path path : (Iterable<Path>) paths::iterator) {
				Path target = to.resolve(from.relativize(path).toString());
				if(!Files.isDirectory(target))
					Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	static Path dataDir() {
		// Uses the parent of the files dir, so folders beside it are copied along with the store
		// files.
		return RuntimeEnvironment.getApplication().getFilesDir().getParentFile().toPath();
	}

	@Test
	public void storedDataSurvivesARestart() throws Exception {
		LocalStorage.init(RuntimeEnvironment.getApplication());
		AchievementManager.getInstance().unlock(null, "first");
		AppStateManager.getInstance().updateState(3, "kept".getBytes());

		Path saved = Files.createTempDirectory("restart");
		copyDataDir(dataDir(), saved);
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false",
				"-Drestart.dir=" + saved, "org.junit.runner.JUnitCore", AfterRestart.class.getName())
				.redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		// JUnitCore exits with 0 only when every AfterRestart test passed.
		assertEquals(output, 0, process.waitFor());
	}

	/** The new process; surefire leaves nested classes out, so only the test above runs it. */
	@RunWith(RobolectricTestRunner.class)
	public static class AfterRestart {
		@Test
		public void readsWhatThePreviousProcessStored() throws Exception {
			// The saved data is copied in before init, so the stores read it when the managers are
			// first created.
			copyDataDir(Paths.get(System.getProperty("restart.dir")), dataDir());
			LocalStorage.init(RuntimeEnvironment.getApplication());

			LoadAchievementsResult achievements = (LoadAchievementsResult) AchievementManager.getInstance().load(null, false).await();
			// Index 2 holds first, and 0 is its unlocked state.
			assertEquals(0, achievements.getAchievements().get(2).getState());
			StateResult state = (StateResult) AppStateManager.getInstance().loadState(3).await();
			assertArrayEquals("kept".getBytes(), state.getLoadedResult().getLocalData());
		}
	}
}
