/*
 * Runs the JVM-exit upload as the SharedPrefsHolder callback and carries static helpers for
 * reading and writing preferences. The upload goes through the owner's core manager, which
 * supplies the logger and the uploader. The helpers read and write strings, string sets, booleans
 * and longs through the editor and preferences held by the TimeUtils singleton. When the one they
 * need is null, they skip the write or return a default. String arrays become a string set on API
 * 11 and above; below that they become one '#'-joined string, which getStringArray splits again.
 */
package com.welvilio.agent.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;

import com.welvilio.agent.util.task.SharedPrefsHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class JvmExitUploadTask implements SharedPrefsHolder {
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

	/**
	 * Set only by the package-private constructor; uploadJvmExitInfo reaches the core manager
	 * through it.
	 */
	private CoreManager.JvmExitCallback owner;

	public JvmExitUploadTask() {
	}

	JvmExitUploadTask(CoreManager.JvmExitCallback owner) {
		this.owner = owner;
	}

	@SuppressLint("ObsoleteSdkInt")
	private static void putStringSetCompat(String key, String[] values) {
		// String sets in SharedPreferences arrived with API 11, so older devices keep the values
		// as one '#'-joined string instead.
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
	 * With isSetMergeCover true and a set already stored, the union is written; otherwise the
	 * given values replace the stored set, with duplicates collapsed. Example: stored {a,b} and
	 * values [b,c] give {a,b,c} when merging and {b,c} otherwise.
	 */
	private static void putStringSetMerge(String key, String[] values, boolean isSetMergeCover) {
		SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
		if (editor != null) {
			if (isSetMergeCover) {
				String[] storedValues = getStringSet(key);
				// getStringSet returns null when the key holds no set, so a first merge falls
				// through to a plain write of the given values.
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
		// The first non-empty part starts the string and each later part is added after a '#'.
		// Example: [a,"",c] gives "a##c", and ["",b] gives "b" because an empty start is
		// overwritten.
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
		// An empty array, or parts that are all empty, writes nothing and leaves any earlier value
		// in place.
		if (!"".equals(joined)) {
			SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
			if (editor != null) {
				editor.putString(key, joined);
				editor.commit();
			}
		}
	}

	/**
	 * Returns the stored set as an array in the set's iteration order. It returns null when the
	 * key holds no set and an empty array when preferences are unavailable; a null element leaves
	 * its slot null.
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
	 * The result has no defined order, and a value found in both arrays appears once.
	 */
	private static Set<String> mergeStringSets(String[] oldValues, String[] newValues) {
		Set<String> union = new HashSet<String>();
		Collections.addAll(union, oldValues);
		Collections.addAll(union, newValues);
		return union;
	}

	/**
	 * A missing key gives [""], because getString falls back to "". String.split drops trailing
	 * empty parts, so "a#b#" gives [a,b].
	 */
	public static String[] getStringArray(String key) {
		String value = getString(key);
		if (value.contains("#")) {
			return value.split("#");
		}
		return new String[]{value};
	}

	public static String getString(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			return prefs.getString(key, "");
		}
		return "";
	}

	@SuppressLint("ObsoleteSdkInt")
	private static void putStringArray(String key, String[] values, boolean isSetMergeCover) {
		if (Build.VERSION.SDK_INT >= 11) {
			putStringSetMerge(key, values, isSetMergeCover);
		} else {
			putJoinedString(key, values, isSetMergeCover);
		}
	}

	/**
	 * Only stages the removal on the shared editor; it takes effect when that editor is next
	 * committed or applied.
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

	private static boolean getBoolean(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			return prefs.getBoolean(key, false);
		}
		return false;
	}

	/**
	 * The same defValue comes back for a missing key and for unavailable preferences.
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
	 * true commits synchronously, blocking until the write is done; false uses apply, which writes
	 * to disk in the background.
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
	 * A stored 0, a missing key and unavailable preferences all return 0.
	 */
	public static long getLong(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			return prefs.getLong(key, 0L);
		}
		return 0L;
	}

	private static void removeKey(String key) {
		SharedPreferences.Editor editor = TimeUtils.getInstance().editor;
		if (editor != null) {
			editor.remove(key);
			editor.commit();
		}
	}

	@Override
	public Object uploadJvmExitInfo() {
		LoggerManager logger = this.owner.coreManager.logger;
		if (logger != null) {
			logger.info("JVM exit upload start:");
		}

		int result = this.owner.coreManager.jvmExitUploader.upload(DataUploader.TYPE_JVM_EXIT);
		logger = this.owner.coreManager.logger;
		if (logger != null) {
			logger.info("JVM exit upload result: "+result);
		}
		return null;
	}
}
