/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.common.api;

public interface PendingResult<R extends Result> {

	/**
	 * The Play services PendingResult also has a timed await and cancel; this stub has neither.
	 */
	R await();

	void setResultCallback(ResultCallback<R> callback);
}
