/*
 * The type is used raw, so await() returns a plain Result and callers cast it, as the tests do.
 */
package com.lantevik.googleservices;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/**
 * A result that is ready when it is made: await() returns it and a callback gets it at once.
 */
class CompletedPendingResult implements PendingResult {

	private final Result result;

	CompletedPendingResult(Result result) {
		this.result = result;
	}

	@Override
	public Result await() {
		return result;
	}

	@Override
	public void setResultCallback(ResultCallback callback) {
		// Calls back on the calling thread before this method returns, once for each call. A null
		// callback throws NullPointerException.
		callback.onResult(result);
	}
}
