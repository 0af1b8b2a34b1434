package com.welvilio.agent.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Static helpers over the preferences and editor held by TimeUtils.getInstance(). Every write is
 * skipped when the editor is null, and every read falls back to a default when preferences are
 * null.
 */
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
	private static void putStringSetCompat(String key, String[] paramArrayOfString) {
		// putStringSet exists only from API 11, so older devices get the values as one '#'-joined
		// string under the same key.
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
		SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
		if (localEditor != null) {
			// Merging unions the stored and new values, so duplicates appear once: {x} plus [x,y]
			// stores {x,y}.
			if (isSetMergeCover) {
				String[] arrayOfString = getStringSet(oldKey);
				// With no stored set under this key, fall through and write just the new values.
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
		// Joins with '#', so ["a","b"] stores "a#b". Leading empty entries are dropped (["","a"]
		// stores "a"); later ones stay (["a",""] stores "a#").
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
		// Nothing is written for an empty or all-empty input, so the previous value survives.
		if (!"".equals(oldValue)) {
			SharedPreferences.Editor localEditor = TimeUtils.getInstance().editor;
			if (localEditor != null) {
				localEditor.putString(key, oldValue);
				localEditor.commit();
			}
		}
	}

	/**
	 * Returns an empty array if preferences are missing, and null if the key holds no set.
	 */
	public static String[] getStringSet(String key) {
		SharedPreferences prefs = TimeUtils.getInstance().preferences;
		if (prefs != null) {
			Set<String> localSet = prefs.getStringSet(key, null);
			if (localSet != null) {
				String[] arrayOfString = new String[localSet.size()];
				Iterator<String> iterator = localSet.iterator();
				// The length matches the set size, so a null member leaves a null slot.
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

	private static Set<String> mergeStringSets(String[] oldValues, String[] newValues) {
		Set<String> localSet = new HashSet<String>();
		Collections.addAll(localSet, oldValues);
		Collections.addAll(localSet, newValues);
		return localSet;
	}

	/**
	 * Values containing '#' are split; anything else becomes one element, so a missing key gives
	 * {""}. String.split drops trailing empty parts.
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
	 * immediately=true uses blocking commit(); false uses apply(), which persists in the
	 * background.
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
	 * A missing key and missing preferences both read as 0.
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
}
