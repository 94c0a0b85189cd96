/*
 * Static logging helpers over android.util.Log: the level methods prefix the caller's tag with a
 * fixed name, the overloads that take a boolean write only when it is true, and log writes debug
 * output under one fixed tag.
 */
package com.galdalia.xiyou.utils;

import android.util.Log;

public class LogS {
	public static final boolean DEBUG = true;
	private static final String NAME ="xiyou";
	/**
	 * When isSingleDebug is false, nothing is written and 0 is returned.
	 */
	public static int v(String TAG, String msg, boolean isSingleDebug) {
		if (isSingleDebug) {
			return Log.v(NAME + TAG, msg);
		} else {
			return 0;
		}
	}
	
	public static int d(String TAG, String msg) {
		return Log.d(NAME + TAG, msg);
	}
	
	public static int i(String TAG, String msg) {
		return Log.i(NAME + TAG, msg);
	}
	
	public static int w(String TAG, String msg) {
		return Log.w(NAME + TAG, msg);
	}
	
	public static int e(String TAG, String msg) {
		return Log.e(NAME + TAG, msg);
	}
	public static int e(String TAG, String msg, boolean isSingleDebug) {
		if (isSingleDebug) {
			return Log.e(NAME + TAG, msg);
		} else {
			return 0;
		}
	}
	public static void toFile(String msg) {
	}
	public static void log(String msg) {
		if (msg == null) {
			Log.d("MyTag", "it is null");
		} else {
			Log.d("MyTag", msg);
		}
	}
	public static void log(int msg) {
		Log.d("MyTag", String.valueOf(msg));
	}
}
