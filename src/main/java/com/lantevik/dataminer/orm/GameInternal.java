/*
 * Gson fills this read-only metadata from the bundle's games array. There are no setters, so its
 * values come only from that JSON.
 */
package com.lantevik.dataminer.orm;

/**
 * The game's metadata as the bundle ships it.
 */
public class GameInternal {

	private String displayName;
	private String description;
	private String developerName;
	private String applicationId;

	public String getDisplayName() {
		return displayName;
	}

	public String getDescription() {
		return description;
	}

	public String getDeveloperName() {
		return developerName;
	}

	public String getApplicationId() {
		return applicationId;
	}
}
