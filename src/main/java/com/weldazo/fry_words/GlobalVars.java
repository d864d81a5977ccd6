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
	public static String[] wordList;
	public static int wordCount;
	/** The marked word numbers, from index 1, in rising order. */
	public static final int[] reviewNumbers = new int[501];
	/** Marked words, by word number. */
	public static final boolean[] wordsChecked = new boolean[501];
	/** The marked words as "NNNword" entries, from index 1, in rising word number. */
	public static final String[] reviewWords = new String[501];
	/** The number of marked words. */
	public static int reviewCount;
	/** Set when Main is destroyed, so its next onCreate keeps the marks held here. */
	public static boolean mainDestroyed;
	/** Settings: sounds, animations, looping, keys (vibration), review mode and volume. */
	public static boolean soundsEnabled;
	public static boolean animEnabled;
	public static boolean loopEnabled;
	public static boolean keysEnabled;
	public static boolean reviewMode;
	public static int volume;
	/** Whether the end-of-list sound has played in this game. */
	public static boolean endSoundPlayed;

	private GlobalVars() {
	}
}
