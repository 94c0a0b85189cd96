/*
 * Holds the global sound and music switches, which LobbySoundUtil reads before playing.
 */
package com.galdalia.xiyou.data;

public class Data {
	public static boolean isSoundOn = true;
	public static boolean isMusicOn = true;
}
