/*
 * Keeps an in-memory list of one entry type and mirrors it to a JSON file. The constructor loads
 * the file with Gson, and every mutator changes the list and then calls update() to rewrite the
 * whole file. Reads never touch the disk. A caller that changes an entry object in place must call
 * update() itself, or the file keeps the old value until the next write.
 */
package com.lantevik.googleservices;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one type, kept in one file as a JSON array. The file is read when the store is
 * made and written again after every change.
 */
class FileBackedStore {

	private final Gson gson = new Gson();
	private final File file;
	private final Type listType;
	private List entries;

	FileBackedStore(Context context, File dir, String fileName, Class type) {
		this.file = new File(dir, fileName);
		// The parameterized List type makes Gson build objects of the given class rather than
		// generic maps.
		this.listType = TypeToken.getParameterized(List.class, type).getType();

		if(file.exists()) {
			try(Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				entries = gson.fromJson(reader, listType);
			} catch(IOException e) {
				throw new RuntimeException(e);
			}
		}
		// Covers both an absent file and an empty one, for which Gson returns null; both start an
		// empty list.
		if(entries == null)
			entries = new ArrayList();
	}

	public int getCount() {
		return entries.size();
	}

	public Object get(int i) {
		return entries.get(i);
	}

	public List getAll() {
		// Returns a copy so callers can iterate while the store changes, but the entry objects
		// inside are shared.
		return new ArrayList(entries);
	}

	/**
	 * Entry i as it is stored: its JSON.
	 */
	public String getRecord(int i) {
		return gson.toJson(entries.get(i));
	}

	public void add(Object entry) {
		entries.add(entry);
		update();
	}

	public void remove(Object entry) {
		// Matches by equals(). The record classes shown don't override it, so only the same
		// instance is removed.
		entries.remove(entry);
		update();
	}

	public void removeAt(int i) {
		entries.remove(i);
		update();
	}

	public void removeAll() {
		entries.clear();
		update();
	}

	/**
	 * Writes the file, also after callers changed entries in place.
	 */
	public void update() {
		// Truncates and rewrites the whole file on every call. An IOException is rethrown
		// unchecked.
		try(Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			gson.toJson(entries, listType, writer);
		} catch(IOException e) {
			throw new RuntimeException(e);
		}
	}
}
