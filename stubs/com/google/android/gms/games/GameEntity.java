/* Stand-in for Google's Play Games client API (not served by Maven Central): only what this library calls. */
package com.google.android.gms.games;

import com.lantevik.dataminer.orm.GameInternal;

/** A game's metadata, as the store holds it, with the package name of the running app. */
public class GameEntity implements Game {

	private final GameInternal game;
	private final String packageName;

	/** No game is known: every field is null. */
	public GameEntity() {
		this(null, new GameInternal(), null);
	}

	/** The record (the stored JSON) is not needed: the entity reads the parsed game. */
	public GameEntity(String record, GameInternal game, String packageName) {
		this.game = game;
		this.packageName = packageName;
	}

	@Override
	public String getDisplayName() {
		return game.getDisplayName();
	}

	@Override
	public String getDescription() {
		return game.getDescription();
	}

	@Override
	public String getDeveloperName() {
		return game.getDeveloperName();
	}

	@Override
	public String getApplicationId() {
		return game.getApplicationId();
	}

	@Override
	public String getInstancePackageName() {
		return packageName;
	}
}
