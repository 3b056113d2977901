/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.appstate;

public interface AppState {

	/**
	 * In this stub freeze() returns Object, while the Play services AppState extends
	 * Freezable<AppState>.
	 */
	Object freeze();

	int getKey();

	String getLocalVersion();

	byte[] getLocalData();

	boolean hasConflict();

	String getConflictVersion();

	byte[] getConflictData();

	boolean isDataValid();
}
