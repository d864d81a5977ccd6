package com.weldazo.fry_words;

/**
 * State shared by Main and Words for the life of the process. Word numbers 1–500 index the
 * 501-slot arrays directly; list indices 1–20 index listSelected.
 */
public final class GlobalVars {
	/** The list selection saved when review is turned on, restored when it is turned off. */
	public static final boolean[] listSelected = new boolean[21];
	/** Set to 1 by Start just before Words opens. */
	public static int launchMode;
	/** The drawn list handed to Words, from index 1, and its word count. */
	public static String[] j;
	public static int k;
	/** The marked word numbers, from index 1, in rising order. */
	public static final int[] m = new int[501];
	/** Marked words, by word number. */
	public static final boolean[] n = new boolean[501];
	/** The marked words as "NNNword" entries, from index 1, in rising word number. */
	public static final String[] o = new String[501];
	/** The number of marked words. */
	public static int p;
	/** Set when Main is destroyed, so its next onCreate keeps the marks held here. */
	public static boolean q;
	/** Settings: sounds, animations, looping, keys (vibration), review mode and volume. */
	public static boolean s;
	public static boolean t;
	public static boolean u;
	public static boolean v;
	public static boolean h;
	public static int w;
	/** Whether the end-of-list sound has played in this game. */
	public static boolean endSoundPlayed;

	private GlobalVars() {
	}
}
