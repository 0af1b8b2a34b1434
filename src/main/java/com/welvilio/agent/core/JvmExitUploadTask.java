package com.welvilio.agent.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;

import com.welvilio.agent.util.task.SharedPrefsHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Upload task run on JVM exit. It also carries the same static preference helpers as SharedPrefs,
 * all backed by the editor and preferences of TimeUtils.getInstance().
 */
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

	private CoreManager.JvmExitCallback owner;

	/**
	 * Leaves owner null, so calling uploadJvmExitInfo on an instance built this way throws
	 * NullPointerException.
	 */
	public JvmExitUploadTask() {
	}

	JvmExitUploadTask(CoreManager.JvmExitCallback owner) {
		this.owner = owner;
	}

	@SuppressLint("ObsoleteSdkInt")
	private static void putStringSetCompat(String key, String[] paramArrayOfString) {
		// SharedPreferences has no string-set support below API 11, so older devices store the
		// values '#'-joined under the same key instead.
		if (Build.VERSION.SDK_INT >= 11) {
			putStringSetMerge(key, paramArrayOfString, false);
		}else {
			putJoinedString(key, paramArrayOfString, false);
		}
	}

	private static void putStringSet(String key, String[] paramArrayOfString) {
		putStringSetMerge(key, paramArrayOfString, false);
	}

	private static void putJoinedStringCompat(String key, String[] value) {
		putJoinedString(key, value, false);
	}

	private static void putStringSetMerge(String oldKey, String[] newKeys, boolean isSetMergeCover) {
		// When the editor is null, every write in this class silently does nothing.
		SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
		if (localEditor != null) {
			// With merge on, the stored set and the new values are unioned and duplicates
			// collapse, e.g. {a,b} plus [b,c] gives {a,b,c}.
			if (isSetMergeCover) {
				String[] arrayOfString = getStringSet(oldKey);
				// Null means the key holds no set yet, so only the new values are written.
				if (arrayOfString != null) {
					Set<String> localSet = mergeStringSets(newKeys, arrayOfString);
					localEditor.putStringSet(oldKey, localSet);
					localEditor.commit();
					return;
				}
			}
			Set<String> paramArrayOfString1 = new HashSet<String>();
			for (String localObject : newKeys) {
				paramArrayOfString1.add(localObject);
			}
			localEditor.putStringSet(oldKey, paramArrayOfString1);
			localEditor.commit();
		}

	}

	// Stores the values as a single '#'-joined string.
	private static void putJoinedString(String key, String[] value, boolean isSetMergeCover) {
		getStringArray(key);
		String oldValue = "";
		// Example: ["a","b","c"] becomes "a#b#c". Leading empty strings are skipped (["","b"]
		// stores "b"), but later ones stay (["a","","b"] stores "a##b"). isSetMergeCover does not
		// change the result.
		for (String temp : value) {
			if (isSetMergeCover) {
				if (!"".equals(oldValue)) {
					oldValue = oldValue + "#" + temp;
					continue;
				}
			} else if (!"".equals(oldValue)) {
				oldValue = oldValue + "#" + temp;
				continue;
			}
			oldValue = temp;
		}
		// An empty result, e.g. from an empty array, writes nothing and leaves any earlier value
		// in place.
		if (!"".equals(oldValue)) {
			SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
			if (localEditor != null) {
				localEditor.putString(key, oldValue);
				localEditor.commit();
			}
		}
	}

	/**
	 * Returns an empty array when preferences are unavailable, but null when the key has no set,
	 * so callers must handle both.
	 */
	public static String[] getStringSet(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			Set<String> localSet = prefs.getStringSet(key, null);
			if (localSet != null) {
				String[] arrayOfString = new String[localSet.size()];
				Iterator<String> iterator = localSet.iterator();
				// The array is sized from the set, so a null member leaves its slot null rather
				// than shortening the array.
				for (int i = 0; i < localSet.size(); i++) {
					String value = iterator.next();
					if (value != null) {
						arrayOfString[i] = value;
					}
				}
				return arrayOfString;
			}
		} else {
			return new String[0];
		}
		return null;
	}

	/**
	 * Plain union, so argument order does not affect the result.
	 */
	private static Set<String> mergeStringSets(String[] oldValues, String[] newValues) {
		Set<String> localSet = new HashSet<String>();
		Collections.addAll(localSet, oldValues);
		Collections.addAll(localSet, newValues);
		return localSet;
	}

	/**
	 * A missing key yields {""}, a one-element array, never an empty one. String.split drops
	 * trailing empty parts, so "a#b#" gives {"a","b"}.
	 */
	public static String[] getStringArray(String key) {
		String value = getString(key);
		if (value.contains("#")) {
			return value.split("#");
		}
		return new String[]{value};
	}

	public static String getString(String key) {
		SharedPreferences localSharedPreferences = TimeUtils.getInstance().preferences;
		if (localSharedPreferences != null) {
			return localSharedPreferences.getString(key, "");
		}
		return "";
	}

	@SuppressLint("ObsoleteSdkInt")
	private static void putStringArray(String key, String[] arrayOfString, boolean isSetMergeCover) {
		if (Build.VERSION.SDK_INT >= 11) {
			putStringSetMerge(key, arrayOfString, isSetMergeCover);
		} else {
			putJoinedString(key, arrayOfString, isSetMergeCover);
		}
	}

	private static void clearAll() {
		SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
		if (localEditor != null) {
			localEditor.clear();
		}
	}

	public static void putBoolean(String key, boolean paramBoolean) {
		SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
		if (localEditor != null) {
			localEditor.putBoolean(key, paramBoolean);
			localEditor.commit();
		}
	}

	private static boolean getBoolean(String paramString) {
		SharedPreferences localSharedPreferences = TimeUtils.getInstance().preferences;
		if (localSharedPreferences != null) {
			return localSharedPreferences.getBoolean(paramString, false);
		}
		return false;
	}

	public static boolean getBooleanOrDefault(String key, boolean defValue) {
		SharedPreferences localSharedPreferences = TimeUtils.getInstance().preferences;
		if (localSharedPreferences != null) {
			return localSharedPreferences.getBoolean(key, defValue);
		}
		return defValue;
	}

	public static void putString(String key, String value) {
		SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
		if (localEditor != null) {
			localEditor.putString(key, value);
			localEditor.commit();
		}
	}

	/**
	 * commit() writes synchronously before returning, while apply() queues the write and returns
	 * at once.
	 */
	public static void putLong(String key, long value, boolean immediately) {
		SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
		if (localEditor != null) {
			localEditor.putLong(key, value);
			if (immediately) {
				localEditor.commit();
			} else {
				localEditor.apply();

			}
		}
	}

	/**
	 * 0 is returned both for a missing key and when preferences are unavailable.
	 */
	public static long getLong(String paramString) {
		SharedPreferences localSharedPreferences = TimeUtils.getInstance().preferences;
		if (localSharedPreferences != null) {
			return localSharedPreferences.getLong(paramString, 0L);
		}
		return 0L;
	}

	private static void removeKey(String paramString) {
		SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
		if (localEditor != null) {
			localEditor.remove(paramString);
			localEditor.commit();
		}
	}

	@Override
	public Object uploadJvmExitInfo() {
		LoggerManager logger = this.owner.coreManager.logger;
		if (logger != null) {
			logger.info("JVM exit upload start:");
		}

		// The returned code is only logged, and this method always returns null.
		int result = this.owner.coreManager.jvmExitUploader.upload(DataUploader.TYPE_JVM_EXIT);
		logger = this.owner.coreManager.logger;
		if (logger != null) {
			logger.info("JVM exit upload result: "+result);
		}
		return null;
	}
}
