/*
 * Presents one stored AppStateInternal record as an AppState that never has a conflict and always
 * reports its data as valid.
 */
package com.lantevik.googleservices;

import android.util.Base64;

import com.lantevik.dataminer.orm.AppStateInternal;
import com.google.android.gms.appstate.AppState;

public class AppStateSnapshot implements AppState {

	private final AppStateInternal internal;
	private byte[] localData = null;
	
	@Override
	public Object freeze() {
		return asAppState();
	}

	/**
	 * Starts from an empty record, so localData stays null.
	 */
	public AppStateSnapshot() {
		internal = new AppStateInternal();
	}

	/**
	 * The Base64 data is decoded once here, so getLocalData keeps these bytes while key and
	 * version are read from the record on each call. Null data leaves localData null.
	 */
	public AppStateSnapshot(AppStateInternal internal) {
		this.internal = internal;
		if(this.internal.getData() != null)
			localData = Base64.decode(this.internal.getData(), Base64.DEFAULT);
	}

	public AppState asAppState() {
		return this;
	}


	@Override
	public int getKey() {
		return internal.getKey();
	}


	@Override
	public String getLocalVersion() {
		return internal.getVersion();
	}


	@Override
	public byte[] getLocalData() {
		return localData;
	}


	@Override
	public boolean hasConflict() {
		return false;
	}


	@Override
	public String getConflictVersion() {
		return null;
	}


	@Override
	public byte[] getConflictData() {
		return null;
	}


	@Override
	public boolean isDataValid() {
		return true;
	}

}
