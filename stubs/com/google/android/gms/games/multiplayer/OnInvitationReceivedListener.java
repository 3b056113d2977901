/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games.multiplayer;

/** The game's listener. No invitation ever arrives here, so nothing calls it. */
public interface OnInvitationReceivedListener {
}
