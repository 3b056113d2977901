/*
 * Stands in for the invitations interface with no invitations at all. The inbox intent is built
 * with a fixed title, listener registration and removal do nothing, and loads return an empty
 * buffer. A single instance is built lazily from the LocalStorage context.
 */
package com.lantevik.googleservices;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

import java.util.ArrayList;

public class InvitationsManager implements Invitations {

	private static InvitationsManager instance;
	private Context context;
	
	public synchronized static InvitationsManager getInstance() {
		
		if(instance == null) {
			instance = new InvitationsManager(LocalStorage.getContext());
		}
		return instance;
	}

	private InvitationsManager(Context context) {
		this.context = context;
	}

	@Override
	public Intent getInvitationInboxIntent(GoogleApiClient googleApiClient) {
		// The title text says there are no unread invitations; the other arguments go to
		// IntentFactory as they stand.
		return IntentFactory.createInboxIntent(
				"没有未读邀请", // Title
				true,
				-1,
				null);
	}

	@Override
	public void registerInvitationListener(GoogleApiClient googleApiClient,
			OnInvitationReceivedListener listener) {
	}

	@Override
	public void unregisterInvitationListener(GoogleApiClient googleApiClient) {
	}

	@Override
	public PendingResult loadInvitations(GoogleApiClient googleApiClient) {
		return new CompletedPendingResult(
				new InvitationsLoadResult(
						new InvitationBuffer(new ArrayList())));
	}

}
