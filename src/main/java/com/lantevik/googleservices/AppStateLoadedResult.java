/*
 * Carries one state key and its bytes as a StateLoadedResult with status code 0; release does
 * nothing.
 */
package com.lantevik.googleservices;

import android.util.Base64;

import com.google.android.gms.appstate.AppStateManager.StateLoadedResult;
import com.google.android.gms.common.api.Status;

class AppStateLoadedResult implements StateLoadedResult {

	private Status status;
	private int stateKey;
	private byte[] localData;
	
	/**
	 * Decodes Base64 text into bytes; null text leaves the data null.
	 */
	public AppStateLoadedResult(int key, String data) {
		status = new Status(0);
		
		stateKey = key;
		
		if(data != null)
			localData = Base64.decode(data, Base64.DEFAULT);
	}

	/**
	 * Keeps the given array as it is, with no decoding.
	 */
	public AppStateLoadedResult(int key, byte[] data) {
		status = new Status(0);
		
		stateKey = key;
		localData = data;
	}

	@Override
	public void release() {
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public int getStateKey() {
		return stateKey;
	}

	@Override
	public byte[] getLocalData() {
		return localData;
	}

}
