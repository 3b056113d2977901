/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.appstate;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

/** Only the result types of the saved-state calls, which com.lantevik.googleservices.AppStateManager serves. */
public final class AppStateManager {

	private AppStateManager() {
	}

	public interface StateResult extends Result, Releasable {
		StateLoadedResult getLoadedResult();

		/**
		 * Play services' StateConflictResult also gives a key, resolved version, and local and
		 * server data; this stub's declares none.
		 */
		StateConflictResult getConflictResult();
	}

	public interface StateLoadedResult extends Result, Releasable {
		int getStateKey();

		byte[] getLocalData();
	}

	public interface StateListResult extends Result {
		AppStateBuffer getStateBuffer();
	}

	public interface StateDeletedResult extends Result {
		int getStateKey();
	}

	/** No conflict ever happens here: the results hand back null for it. */
	public interface StateConflictResult extends Result {
	}
}
