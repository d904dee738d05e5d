/*
 * Loads the reader's theme index and night-mode flag from the com.belvenix.android.PRE preferences
 * into static fields; load must run before nightMode is read.
 */
package com.belvenix.util;

import android.content.Context;

import com.liuguangqiang.framework.utils.PreferencesUtils;

/**
 * Read the preferences about reader theme.
 * 
 */
public class ReaderThemePrefs {

	public static boolean nightMode = false;
	private static int theme = 0;

	public static void load(Context context) {
		int storedTheme = loadTheme(context);
		// Only a stored value above -1 replaces theme; otherwise theme keeps its current value, 0
		// at first.
		if (storedTheme > -1) {
			theme = storedTheme;
		}

		nightMode = readNightMode(context);
	}

	private static int loadTheme(Context context) {
		return PreferencesUtils.getInt(context, "com.belvenix.android.PRE", "reader_theme");
	}

	private static boolean readNightMode(Context context) {
		// Night mode is on only when the stored int is exactly 1; a missing value reads as 0.
		int nightValue = PreferencesUtils.getInt(context, "com.belvenix.android.PRE","reader_theme_night", 0);
		return nightValue == 1;
	}
}
