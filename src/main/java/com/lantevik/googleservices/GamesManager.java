/*
 * Reports a single current game, taken from the first record of a local games store, or an empty
 * GameEntity when that store is empty. When LocalStorage asks for an import, the constructor first
 * replaces the stored games with only the first bundled one. It then builds currentGame and puts
 * it in the list that loadGame returns.
 */
package com.lantevik.googleservices;

import android.content.Context;

import com.lantevik.dataminer.orm.GameInternal;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.GamesMetadata;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GamesManager implements GamesMetadata {

	private static GamesManager instance;
	/**
	 * Static and starting as an empty GameEntity, so getCurrentGame has a value even when no game
	 * record exists. Each construction that finds a stored record replaces it.
	 */
	public static Game currentGame = new GameEntity();
	private Context context;
	private List games = new ArrayList();
	
	public synchronized static GamesManager getInstance() {
		
		if(instance == null) {
			instance = new GamesManager(
					LocalStorage.getContext(),
					LocalStorage.getStorageDir());
		}
		return instance;
	}
	
	public GamesManager(Context context, File file) {
		
		this.context = context;
		
		// Create store
		FileBackedStore store = new FileBackedStore(
				this.context,
				file,
				"ga_games.bin",
				GameInternal.class);
		
		// Load bundle
		if(LocalStorage.needsImport("ga_games.bin")) {
			
			// Copy first game or none
			GameInternal[] games = LocalStorage.getBundle().getGames();
			// A null or empty bundle list keeps the stored games, but the file is still marked as
			// imported below.
			if(games != null && games.length > 0) {
				store.removeAll();
				store.add(games[0]);
				store.update();
			}
			LocalStorage.markImported("ga_games.bin");
		}

		// Load first game or none
		if(store.getCount() > 0) {
			currentGame = new GameEntity(
					store.getRecord(0),
					(GameInternal)store.get(0),
					context.getPackageName());
		}

		// Add current game
		games.add(currentGame);
	}

	@Override
	public Game getCurrentGame(GoogleApiClient googleApiClient) {
		return currentGame;
	}

	@Override
	public PendingResult loadGame(GoogleApiClient googleApiClient) {
		return new CompletedPendingResult(
				new GamesLoadResult(new GameBuffer(games)));
	}

}
