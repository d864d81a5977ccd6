package com.weldazo.fry_words;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.listeners.PronunciationTouchListener;
import app.ui.listeners.ResetConfirmClickListener;
import app.ui.listeners.ResetLongClickListener;
import app.ui.listeners.WordNavigationClickListener;
import app.ui.listeners.WordNavigationLongClickListener;

/**
 * The word-card screen: one word of the list Main drew at a time. Entries are "NNNword", a
 * three-digit word number and the word, at positions 1 to lastPosition.
 */
public class Words extends Activity
{
	/** The pointer image moves this far (in dp) for each of its six positions. */
	public static final int POINTER_STEP_DP = 48;

	public boolean vibrationOn;
	public final long[] vibrationPattern = {0,25};
	public boolean soundOn;
	public boolean animationsOn;
	public boolean looping;
	/** In review with random order on, the words are dealt from shuffledWordList. */
	public boolean shuffled;
	public String[] wordList;
	public String[] shuffledWordList;
	public int[] shuffledNumbers;
	public int position;
	public int previousPosition;
	public int lastPosition;
	public int currentWordId;
	/** The learned marks by word number: Main's review list. */
	public boolean[] learned;
	public int learnedCount;
	public CompoundButton learnedCheck;
	public SoundPool soundPool;
	/** 0 end of list, 1 next, 2 previous, 3 learned, 4 jump to last, 5 jump to first, 6 pointer. */
	public final int[] soundIds = new int[7];
	public int animIndex;
	/** The words already dealt; reload() deals again from here. */
	public int progress;
	private ImageView pointer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.words);
		Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		// The settings as Main leaves them; sound is on while the volume is not 0.
		vibrationOn = GlobalVars.keysEnabled;
		animationsOn = GlobalVars.animEnabled;
		looping = GlobalVars.loopEnabled;
		soundOn = GlobalVars.volume != 0;
		wordList = GlobalVars.wordList;
		lastPosition = GlobalVars.wordCount;
		learned = GlobalVars.wordsChecked;
		learnedCount = GlobalVars.reviewCount;
		// Main draws lists at random already but hands review words over in number order.
		shuffled = GlobalVars.reviewMode && getSharedPreferences("savefile",Context.MODE_PRIVATE).getBoolean("random",false);

		soundPool = new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		int[] sounds = {R.raw.end_of_list,R.raw.next_word,R.raw.previous_word,R.raw.learned,R.raw.jump_last,
				R.raw.jump_first,R.raw.pointer};
		for (int i = 0; i < sounds.length; i++) soundIds[i] = soundPool.load(this,sounds[i],1);

		Button previous = findViewById(R.id.previous_button);
		Button next = findViewById(R.id.next_button);
		learnedCheck = findViewById(R.id.learned_check);
		pointer = findViewById(R.id.pointer_image);

		findViewById(R.id.background_layout).setOnTouchListener(new PronunciationTouchListener(this,previous,next,vibrator));
		learnedCheck.setOnClickListener(new WordNavigationClickListener(this,vibrator,0));
		previous.setOnClickListener(new WordNavigationClickListener(this,vibrator,1));
		next.setOnClickListener(new WordNavigationClickListener(this,vibrator,2));
		next.setOnLongClickListener(new WordNavigationLongClickListener(this,vibrator,0));
		previous.setOnLongClickListener(new WordNavigationLongClickListener(this,vibrator,1));
		pointer.setOnClickListener(new ResetConfirmClickListener(this,vibrator,pointer,1));
		pointer.setOnLongClickListener(new ResetLongClickListener(this,vibrator,pointer));

		reload();
	}

	/** Shows the word at position on the card and its learned mark on the check. */
	public void showWord()
	{
		String entry = shuffled ? shuffledWordList[position] : wordList[position];
		currentWordId = Integer.parseInt(entry.substring(0,3));
		String word = entry.substring(3);
		for (int id : new int[] {R.id.first_word_field,R.id.second_word_field})
		{
			TextView field = findViewById(id);
			field.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSizeFor(word));
			field.setText(word);
		}
		learnedCheck.setChecked(learned[currentWordId]);
	}

	/** Longer words get a smaller size (in dp), so each fits on the card. */
	public float textSizeFor(String word)
	{
		if (word.length() <= 4) return 96f;
		if (word.length() <= 7) return 72f;
		return 56f;
	}

	/** Puts the pointer at the animIndex-th of its six positions. */
	public void advance()
	{
		pointer.setTranslationX(animIndex*POINTER_STEP_DP*getResources().getDisplayMetrics().density);
	}

	/** Deals the words again from progress, reshuffled when shuffled. */
	public void reload()
	{
		if (shuffled)
		{
			List<String> deck = new ArrayList<>(Arrays.asList(wordList).subList(1,lastPosition+1));
			Collections.shuffle(deck);
			shuffledWordList = new String[lastPosition+1];
			shuffledNumbers = new int[lastPosition+1];
			for (int i = 1; i <= lastPosition; i++)
			{
				shuffledWordList[i] = deck.get(i-1);
				shuffledNumbers[i] = Integer.parseInt(shuffledWordList[i].substring(0,3));
			}
		}
		position = progress+1;
		previousPosition = position;
		showWord();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The marks go back to Main as its review list; Main saves them in its onPause.
		GlobalVars.reviewCount = learnedCount;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		soundPool.release();
	}
}
