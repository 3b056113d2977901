/*
 * Gson parses ga_bundle.json into this shape. There are no setters, so only Gson fills the three
 * arrays, and every caller must check each array for null.
 */
package com.lantevik.dataminer.orm;

/**
 * The data bundle that ships with the game. A section the bundle leaves out is null.
 */
public class GMSLocalBundle {

	private AchievementInternal[] achievements;
	private AppStateInternal[] appStates;
	private GameInternal[] games;

	public AchievementInternal[] getAchievements() {
		return achievements;
	}

	public AppStateInternal[] getAppStates() {
		return appStates;
	}

	public GameInternal[] getGames() {
		return games;
	}
}
