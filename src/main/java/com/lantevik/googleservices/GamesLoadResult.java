/*
 * Holds the game buffer from GamesManager.loadGame with a fixed status code 0; release does
 * nothing.
 */
package com.lantevik.googleservices;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.GamesMetadata;

public class GamesLoadResult implements GamesMetadata.LoadGamesResult {

	private Status status = new Status(0);
	private GameBuffer games;
	
	public GamesLoadResult(GameBuffer games) {
		this.games = games;
	}

	@Override
	public void release() {
	}

	@Override
	public Status getStatus() {
		return status;
	}

	@Override
	public GameBuffer getGames() {
		return games;
	}

}
