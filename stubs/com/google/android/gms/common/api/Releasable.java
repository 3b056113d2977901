/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.common.api;

public interface Releasable {
	void release();
}
