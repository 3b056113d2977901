/*
 * Returns the buffer of state snapshots built by AppStateManager.listStates together with a fixed
 * status code 0.
 */
package com.lantevik.googleservices;

import com.google.android.gms.appstate.AppStateBuffer;
import com.google.android.gms.appstate.AppStateManager.StateListResult;
import com.google.android.gms.common.api.Status;

class AppStateListResult implements StateListResult {

	private Status status;
	private AppStateBuffer stateBuffer;
	
	public AppStateListResult(AppStateBuffer buffer) {
		this.status = new Status(0);
		this.stateBuffer = buffer;
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public AppStateBuffer getStateBuffer() {
		return stateBuffer;
	}
}
