/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataBuffer;

import java.util.List;

/** Invitations are never kept here, so the buffer's items have no type of their own. */
public class InvitationBuffer extends DataBuffer<Object> {
	public InvitationBuffer(List<Object> invitations) {
		super(invitations);
	}
}
