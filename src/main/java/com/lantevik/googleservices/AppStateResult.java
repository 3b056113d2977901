/*
 * Wraps a loaded state in the StateResult shape with status code 0. Conflicts are never reported,
 * so getConflictResult always returns null, and the loaded result is null when AppStateManager
 * found no record.
 */
package com.lantevik.googleservices;

import com.google.android.gms.appstate.AppStateManager.StateConflictResult;
import com.google.android.gms.appstate.AppStateManager.StateLoadedResult;
import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.common.api.Status;

class AppStateResult implements StateResult {

	private Status status;
	private StateLoadedResult loadedResult;
	
	public AppStateResult(StateLoadedResult loadedResult) {
		status = new Status(0);
		this.loadedResult = loadedResult;
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public StateLoadedResult getLoadedResult() {
		return loadedResult;
	}

	@Override
	public StateConflictResult getConflictResult() {
		return null;
	}

	@Override
	public void release() {
	}

}
