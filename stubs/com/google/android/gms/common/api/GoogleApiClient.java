/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.common.api;

/** The game's client. This library serves every call locally and never uses it. */
public class GoogleApiClient {
}
