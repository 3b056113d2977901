/*
 * Serves the games Achievements interface from a local file store instead of a network service, so
 * every call finishes at once and returns an already-completed PendingResult. A single instance is
 * built lazily from LocalStorage. When LocalStorage reports a pending import, its constructor
 * merges achievements from the bundled GMSLocalBundle into the store. Mutating calls move an
 * achievement forward through hidden, revealed and unlocked, save through store.update() and post
 * a congratulation toast to the main thread through ToastTask.
 */
package com.lantevik.googleservices;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lantevik.dataminer.orm.AchievementInternal;
import com.lantevik.dataminer.orm.GMSLocalBundle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AchievementManager implements Achievements {

	/**
	 * Created lazily in the synchronized getInstance, so two threads cannot build two stores over
	 * the same storage directory and file name.
	 */
	private static AchievementManager instance;
	/**
	 * Package-private because ToastTask reads it to show its toast.
	 */
	Context context;
	private FileBackedStore store;
	/**
	 * Bound to the main looper, so toasts posted from any calling thread run on the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public synchronized static AchievementManager getInstance() {
		
		if(instance == null) {
			instance = new AchievementManager(
					LocalStorage.getContext(),
					LocalStorage.getStorageDir());
		}
		return instance;
	}
	
	private AchievementManager(Context context, File file) {
		
		this.context = context;
		
		// Create store
		this.store = new FileBackedStore(
				this.context,
				file,
				"ga_achievements.bin",
				AchievementInternal.class);
		
		// Load bundle
		if(LocalStorage.needsImport("ga_achievements.bin")) {
			mergeBundle(LocalStorage.getBundle());
			// The import mark is set only after mergeBundle returns. If the merge throws, instance
			// stays null and the next getInstance tries the import again.
			LocalStorage.markImported("ga_achievements.bin");
		}
	}
	
	@Override
	public Intent getAchievementsIntent(GoogleApiClient googleApiClient) {
		return IntentFactory.createAchievementsIntent(store.getAll());
	}
	
	@Override
	public PendingResult load(GoogleApiClient googleApiClient, boolean forceReload) {
		
		// forceReload is ignored: each call rebuilds the list from the store, wrapping every
		// record in an AchievementEntity.
		List data = new ArrayList();
		for(int i = 0; i < store.getCount(); i++)
			data.add(new AchievementEntity((AchievementInternal) store.get(i)));
		
		return new CompletedPendingResult(new AchievementsLoadResult(new AchievementBuffer(data)));
	}
	
	@Override
	public void reveal(GoogleApiClient googleApiClient, String achievementId) {
		// The fire-and-forget variant runs the same synchronous update and drops its result, as do
		// unlock, increment and setSteps below.
		revealImmediate(googleApiClient, achievementId);
	}
	
	@Override
	public synchronized PendingResult revealImmediate(GoogleApiClient googleApiClient, String achievementId) {
		
		AchievementInternal achievement = findAchievement(achievementId);
		if(achievement != null) {
			// Only a hidden achievement is revealed; revealed or unlocked ones are left as they
			// are, with no save and no toast.
			if(achievement.getState() == Achievement.STATE_HIDDEN) {
				achievement.setState(Achievement.STATE_REVEALED);
				store.update();

				showToast("恭喜！您已经解锁了" + achievement.getName() + "成就");
			}
		}

		// The result carries the requested id and success status whether or not the id was found
		// or changed.
		return new CompletedPendingResult(new AchievementUpdateResult(achievementId));
	}
	
	@Override
	public void unlock(GoogleApiClient googleApiClient, String achievementId) {
		unlockImmediate(googleApiClient, achievementId);
	}
	
	@Override
	public synchronized PendingResult unlockImmediate(GoogleApiClient googleApiClient, String achievementId) {
		
		AchievementInternal achievement = findAchievement(achievementId);
		if(achievement != null) {
			// Unlocking requires the revealed state, so an unlock call on a hidden achievement
			// does nothing until it has been revealed.
			if(achievement.getState() == Achievement.STATE_REVEALED) {
				achievement.setState(Achievement.STATE_UNLOCKED);
				store.update();

				showToast("恭喜！您已经获得了" + achievement.getName() + "成就");
			}
		}

		return new CompletedPendingResult(new AchievementUpdateResult(achievementId));
	}
	
	@Override
	public void increment(GoogleApiClient googleApiClient, String achievementId, int numSteps) {
		incrementImmediate(googleApiClient, achievementId, numSteps);
	}
	
	@Override
	public synchronized PendingResult incrementImmediate(GoogleApiClient googleApiClient, String achievementId, int numSteps) {
		
		AchievementInternal achievement = findAchievement(achievementId);
		// Steps only advance on a revealed achievement; hidden or already unlocked ones, and
		// unknown ids, are skipped.
		if(achievement != null && achievement.getState() == Achievement.STATE_REVEALED) {
			
			int newSteps = achievement.getCurrentSteps() + numSteps;
			// Progress is capped at the total, and reaching it unlocks. For example, current 3,
			// total 5 and numSteps 4 give 7, which is stored as 5 with the state unlocked.
			if(newSteps >= achievement.getTotalSteps()) {
				newSteps = achievement.getTotalSteps();
				achievement.setState(Achievement.STATE_UNLOCKED);

				showToast("恭喜！您已经获得了" + achievement.getName() + "成就");
			}
			
			achievement.setCurrentSteps(newSteps);
			store.update();
		}
		
		return new CompletedPendingResult(new AchievementUpdateResult(achievementId));
	}

	@Override
	public void setSteps(GoogleApiClient googleApiClient, String achievementId, int numSteps) {
		setStepsImmediate(googleApiClient, achievementId, numSteps);
	}
	
	@Override
	public synchronized PendingResult setStepsImmediate(GoogleApiClient googleApiClient, String achievementId, int numSteps) {
		
		AchievementInternal achievement = findAchievement(achievementId);
		if(achievement != null && achievement.getState() == Achievement.STATE_REVEALED) {
			
			// numSteps is an absolute value, not a delta, so a value below the current steps is
			// stored as given. With total 10, numSteps 4 stores 4 and the achievement stays
			// revealed, while 12 stores 10 and unlocks it.
			int newSteps = numSteps;
			if(newSteps >= achievement.getTotalSteps()) {
				newSteps = achievement.getTotalSteps();
				achievement.setState(Achievement.STATE_UNLOCKED);

				showToast("恭喜！您已经获得了" + achievement.getName() + "成就");
			}
			
			achievement.setCurrentSteps(newSteps);
			store.update();
		}
		
		return new CompletedPendingResult(new AchievementUpdateResult(achievementId));
	}
	
	
	/**
	 * A linear scan that returns the first record whose id matches, or null. TextUtils.equals
	 * treats two nulls as equal, so a null id matches a record whose id is null.
	 */
	private synchronized AchievementInternal findAchievement(String achievementId) {
		for(int i = 0; i < store.getCount(); i++) {
			if(TextUtils.equals(
					((AchievementInternal) store.get(i)).getAchievementId(),
					achievementId)) {
				return (AchievementInternal) store.get(i);
			}
		}
		
		return null;
	}
	
	private void showToast(String msg) {
		// Posted rather than shown directly because the update methods may run off the main
		// thread.
		mainHandler.post(new ToastTask(this, msg));
	}
	
	/**
	 * Adds bundled achievements whose id is not yet stored and refreshes those that are, then
	 * saves once if anything changed. A null achievements array leaves the store untouched.
	 */
	private void mergeBundle(GMSLocalBundle bundle) {
		
		boolean hasChanges = false;
		AchievementInternal[] achievements = bundle.getAchievements();
		if(achievements != null) {
			for(AchievementInternal bundleData : achievements) {
				
				// See whether this achievement exists in the database
				AchievementInternal previousData = findAchievement(bundleData.getAchievementId());
				if(previousData == null) {
					store.add(bundleData);
					hasChanges = true;
				} else {
					if(updateFields(previousData, bundleData))
						hasChanges = true;
				}
			}
			
			if(hasChanges)
				store.update();
		}
	}
	
	/**
	 * Copies each differing descriptive field from the bundle onto the stored record and reports
	 * whether any changed. State and current steps are never copied, so a re-import keeps the
	 * player's progress.
	 */
	private boolean updateFields(AchievementInternal previousData, AchievementInternal bundleData) {

		boolean hasChanges = false;
		
		if(!TextUtils.equals(bundleData.getDescription(), previousData.getDescription())) {
			previousData.setDescription(bundleData.getDescription());
			hasChanges = true;
		}
		
		if(!TextUtils.equals(bundleData.getFormattedTotalSteps(), previousData.getFormattedTotalSteps())) {
			previousData.setFormattedTotalSteps(bundleData.getFormattedTotalSteps());
			hasChanges = true;
		}

		if(!TextUtils.equals(bundleData.getName(), previousData.getName())) {
			previousData.setName(bundleData.getName());
			hasChanges = true;
		}
		
		if(!TextUtils.equals(bundleData.getRevealedImageUrl(), previousData.getRevealedImageUrl())) {
			previousData.setRevealedImageUrl(bundleData.getRevealedImageUrl());
			hasChanges = true;
		}
		
		if(!TextUtils.equals(bundleData.getUnlockedImageUrl(), previousData.getUnlockedImageUrl())) {
			previousData.setUnlockedImageUrl(bundleData.getUnlockedImageUrl());
			hasChanges = true;
		}
		
		if(bundleData.getTotalSteps() != previousData.getTotalSteps()) {
			previousData.setTotalSteps(bundleData.getTotalSteps());
			hasChanges = true;
		}
		
		if(bundleData.getType() != previousData.getType()) {
			previousData.setType(bundleData.getType());
			hasChanges = true;
		}
		
		if(bundleData.getXpValue() != previousData.getXpValue()) {
			previousData.setXpValue(bundleData.getXpValue());
			hasChanges = true;
		}

		return hasChanges;
	}
	
}
