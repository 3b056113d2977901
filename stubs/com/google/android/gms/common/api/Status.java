/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.common.api;

public class Status {

	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	/** Code 0 is success. */
	public boolean isSuccess() {
		// Negative codes fail, unlike Play Services.
		return statusCode == 0;
	}
}
