/*
 * Static state shared by every manager. init stores the application context, which supplies the
 * files dir and the ga_imports preferences. The bundle text is read once from the class path and
 * parsed lazily. Its hash is stored per store file, so each store can tell whether it has already
 * taken in this bundle.
 */
package com.lantevik.googleservices;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lantevik.dataminer.orm.GMSLocalBundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Where the managers keep their files, and the data bundle that seeds them. A game calls
 * init(context) once before it asks any manager for its instance.
 */
public class LocalStorage {

	private static Context context;
	private static String bundleText;
	private static GMSLocalBundle bundle;

	public static void init(Context context) {
		// Stores the application context rather than the caller's, so the static field doesn't
		// hold an Activity.
		LocalStorage.context = context.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	public static File getStorageDir() {
		return context.getFilesDir();
	}

	/**
	 * Read once from the class-path resource /ga_bundle.json that the game ships. A game that
	 * ships none gets an empty bundle.
	 */
	public static synchronized GMSLocalBundle getBundle() {
		if(bundle == null) {
			bundle = new Gson().fromJson(getBundleText(), GMSLocalBundle.class);
			// Gson gives null for empty text, as when no resource ships, so that case yields a
			// bundle whose three arrays are null.
			if(bundle == null)
				bundle = new GMSLocalBundle();
		}
		return bundle;
	}

	/**
	 * True while the bundle differs from the one last imported into that file, so a game update
	 * that ships a new bundle is merged again.
	 */
	public static boolean needsImport(String fileName) {
		// A file with no recorded hash has a null preference, which never equals the current hash,
		// so the first start of each store always imports.
		return !getBundleHash().equals(getPreferences().getString(fileName, null));
	}

	public static void markImported(String fileName) {
		// commit() writes synchronously, so the mark is saved before this call returns.
		getPreferences().edit().putString(fileName, getBundleHash()).commit();
	}

	private static SharedPreferences getPreferences() {
		return context.getSharedPreferences("ga_imports", Context.MODE_PRIVATE);
	}

	private static String getBundleHash() {
		// The stored value is the hex form of String.hashCode over the whole text; for example, a
		// hash of 255 is stored as "ff".
		return Integer.toHexString(getBundleText().hashCode());
	}

	private static synchronized String getBundleText() {
		if(bundleText == null) {
			StringBuilder text = new StringBuilder();
			InputStream in = LocalStorage.class.getResourceAsStream("/ga_bundle.json");
			if(in != null) {
				try(Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					char[] buffer = new char[4096];
					for(int n; (n = reader.read(buffer)) != -1; )
						text.append(buffer, 0, n);
				} catch(IOException e) {
					throw new RuntimeException(e);
				}
			}
			bundleText = text.toString();
		}
		return bundleText;
	}
}
