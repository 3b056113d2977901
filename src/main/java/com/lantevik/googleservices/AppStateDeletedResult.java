/*
 * Reports a deleted state key with status code 0, which is set in the constructor whether or not
 * any record was removed.
 */
package com.lantevik.googleservices;

import com.google.android.gms.appstate.AppStateManager.StateDeletedResult;
import com.google.android.gms.common.api.Status;

class AppStateDeletedResult implements StateDeletedResult {
	private Status status;
	private int stateKey;
	
	public AppStateDeletedResult(int key) {
		status = new Status(0);
		stateKey = key;
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public int getStateKey() {
		return stateKey;
	}
}
