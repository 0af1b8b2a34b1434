/*
 * Static helpers that store and read strings, string sets, booleans and longs through the editor
 * and preferences held by the TimeUtils singleton. When the needed object is null, they skip the
 * write or return a default. String arrays become a string set on API 11 and above, optionally
 * merged with the stored set; otherwise they become one '#'-joined string that getStringArray
 * splits back. Most writes commit synchronously, while putLong lets the caller choose a background
 * apply.
 */
package com.welvilio.agent.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SharedPrefs {
	private static String configurationKey = "configuration";
	private static String configUrlKey = "configUrl";
	private static String uploadUrlKey = "uploadUrl";
	private static String exitTimeKey = "exitTime";
	private static String tcpingUrlKey = "tcpingUrl";
	private static String configResponseNetKey = "configResponseNet";
	private static String configResponseCrashKey = "configResponseCrash";
	private static String configResponseWebViewKey = "configResponseWebView";
	private static String configResponseAppStartUpKey = "configResponseAppStartUp";
	private static String configResponseANRKey = "configResponseANR";
	private static String configResponseLagMultipleInteractKey = "configResponseLagMultipleInteract";
	private static String configResponseActivityKey = "configResponseActivity";
	private static String configResponseActionActivityKey = "configResponseActionActivity";
	private static String configResponseSessionKey = "configResponseSession";
	private static String configResponseDefinedCrashKey = "configResponseDefinedCrash";
	private static String urlErrorKey = "urlError";


	@SuppressLint("ObsoleteSdkInt")
	private static void putStringSetCompat(String key, String[] values) {
		// API 11 added string-set storage to SharedPreferences; below it the array is kept as a
		// '#'-joined string.
		if (Build.VERSION.SDK_INT >= 11) {
			putStringSetMerge(key, values, false);
		}else {
			putJoinedString(key, values, false);
		}
	}

	private static void putStringSet(String key, String[] values) {
		putStringSetMerge(key, values, false);
	}

	private static void putJoinedStringCompat(String key, String[] value) {
		putJoinedString(key, value, false);
	}

	/**
	 * With the flag set and a set already present, the stored set becomes the union of old and new
	 * values; in every other case it is overwritten. Example: stored {x} with values [y] gives
	 * {x,y} when merging and {y} otherwise.
	 */
	private static void putStringSetMerge(String key, String[] values, boolean isSetMergeCover) {
		SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
		if (editor != null) {
			if (isSetMergeCover) {
				String[] storedValues = getStringSet(key);
				// A null here means nothing is stored yet, so the code falls back to writing the
				// given values alone.
				if (storedValues != null) {
					Set<String> mergedSet = mergeStringSets(values, storedValues);
					editor.putStringSet(key, mergedSet);
					editor.commit();
					return;
				}
			}
			Set<String> valueSet = new HashSet<String>();
			for (String value : values) {
				valueSet.add(value);
			}
			editor.putStringSet(key, valueSet);
			editor.commit();
		}

	}

	// Stores the values as a single '#'-joined string.
	private static void putJoinedString(String key, String[] value, boolean isSetMergeCover) {
		getStringArray(key);
		String joined = "";
		// Each part after the first non-empty one is appended behind a '#', so [x,y,z] gives
		// "x#y#z". A leading empty part is replaced by the next part, so ["",y] gives "y".
		for (String part : value) {
			if (isSetMergeCover) {
				if (!"".equals(joined)) {
					joined = joined + "#" + part;
					continue;
				}
			} else if (!"".equals(joined)) {
				joined = joined + "#" + part;
				continue;
			}
			joined = part;
		}
		// An empty result never reaches the editor, so the previous value for the key survives.
		if (!"".equals(joined)) {
			SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
			if (editor != null) {
				editor.putString(key, joined);
				editor.commit();
			}
		}
	}

	/**
	 * Copies the stored set into an array in the order the set iterates. It returns null for a key
	 * without a set and an empty array when preferences are missing.
	 */
	public static String[] getStringSet(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			Set<String> storedSet = prefs.getStringSet(key, null);
			if (storedSet != null) {
				String[] values = new String[storedSet.size()];
				Iterator<String> iterator = storedSet.iterator();
				for (int i = 0; i < storedSet.size(); i++) {
					String value = iterator.next();
					if (value != null) {
						values[i] = value;
					}
				}
				return values;
			}
		} else {
			return new String[0];
		}
		return null;
	}

	/**
	 * Duplicates across the two arrays collapse, and the union's order is unspecified.
	 */
	private static Set<String> mergeStringSets(String[] oldValues, String[] newValues) {
		Set<String> union = new HashSet<String>();
		Collections.addAll(union, oldValues);
		Collections.addAll(union, newValues);
		return union;
	}

	/**
	 * Reverses the '#' join. A missing key yields a one-element array holding "", and trailing
	 * empty parts are dropped by split, so "x##" gives [x].
	 */
	public static String[] getStringArray(String key) {
		String value = getString(key);
		if (value.contains("#")) {
			return value.split("#");
		}
		return new String[]{value};
	}

	/**
	 * Both a missing key and absent preferences produce "".
	 */
	public static String getString(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			return prefs.getString(key, "");
		}
		return "";
	}

	@SuppressLint("ObsoleteSdkInt")
	private static void putStringArray(String key, String[] values, boolean isSetMergeCover) {
		// Chooses the storage form by API level, like putStringSetCompat, but honours the caller's
		// merge flag.
		if (Build.VERSION.SDK_INT >= 11) {
			putStringSetMerge(key, values, isSetMergeCover);
		} else {
			putJoinedString(key, values, isSetMergeCover);
		}
	}

	/**
	 * Stages a clear on the shared editor without committing, so it applies with that editor's
	 * next commit or apply.
	 */
	private static void clearAll() {
		SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
		if (editor != null) {
			editor.clear();
		}
	}

	public static void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
		if (editor != null) {
			editor.putBoolean(key, value);
			editor.commit();
		}
	}

	/**
	 * Returns false for a missing key and when preferences are absent.
	 */
	private static boolean getBoolean(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			return prefs.getBoolean(key, false);
		}
		return false;
	}

	/**
	 * defValue covers both a missing key and absent preferences.
	 */
	public static boolean getBooleanOrDefault(String key, boolean defValue) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			return prefs.getBoolean(key, defValue);
		}
		return defValue;
	}

	public static void putString(String key, String value) {
		SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
		if (editor != null) {
			editor.putString(key, value);
			editor.commit();
		}
	}

	/**
	 * immediately picks commit, which writes before returning; otherwise apply queues the write to
	 * disk in the background.
	 */
	public static void putLong(String key, long value, boolean immediately) {
		SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
		if (editor != null) {
			editor.putLong(key, value);
			if (immediately) {
				editor.commit();
			} else {
				editor.apply();

			}
		}
	}

	/**
	 * Returns 0 for a stored 0, for a missing key and when preferences are absent alike.
	 */
	public static long getLong(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			return prefs.getLong(key, 0L);
		}
		return 0L;
	}

	/**
	 * Removes the key and commits at once.
	 */
	private static void removeKey(String key) {
		SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
		if (editor != null) {
			editor.remove(key);
			editor.commit();
		}
	}
}
