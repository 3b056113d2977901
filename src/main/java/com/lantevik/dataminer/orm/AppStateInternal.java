/*
 * Gson fills these fields by name from the bundle and the store file. id and name have setters but
 * no getters, so code reads back only key, version and data.
 */
package com.lantevik.dataminer.orm;

/**
 * One saved state as the bundle ships it and the store keeps it; data is Base64 text.
 */
public class AppStateInternal {

	private String id;
	private String name;
	private int key;
	private String version;
	private String data;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
