/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games;

public interface Game {

	String getDisplayName();

	String getDescription();

	String getDeveloperName();

	String getApplicationId();

	String getInstancePackageName();
}
