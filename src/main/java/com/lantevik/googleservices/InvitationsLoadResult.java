/*
 * Wraps an invitation buffer, always empty when built by InvitationsManager, in a load result with
 * a fixed status code 0 and a release that does nothing.
 */
package com.lantevik.googleservices;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.Invitations;

public class InvitationsLoadResult implements Invitations.LoadInvitationsResult {

	private Status status = new Status(0);
	private InvitationBuffer invitations;
	
	public InvitationsLoadResult(InvitationBuffer invitations) {
		this.invitations = invitations;
	}

	@Override
	public void release() {
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public InvitationBuffer getInvitations() {
		return invitations;
	}

}
