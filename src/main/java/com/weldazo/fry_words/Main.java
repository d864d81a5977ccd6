/*
 * Runs the word-selection screen. Twenty toggles pick 25-word blocks out of 500 numbered words, a
 * review toggle switches to the saved favourites, and start and menu buttons pass control to
 * listener objects that receive this activity. onCreate sizes the scroll view for a few layout
 * variants, loads four sounds, restores every toggle and the favourites from the "savefile"
 * preferences, copies the settings into the static GlobalVars fields and then attaches the
 * listeners. buildWordLists turns the selected blocks into one ordered or shuffled sequence in
 * selectedWords and GlobalVars.wordList, and rebuilds the sorted favourites from
 * GlobalVars.wordsChecked. onPause builds that list and writes all state back, onResume restores
 * the review button and the music stream volume, and onDestroy releases the sounds and sets
 * GlobalVars.mainDestroyed so the next onCreate keeps the favourites already held in GlobalVars.
 */
package com.weldazo.fry_words;

import util.ColorUtil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import app.ui.listeners.GroupToggleListener;
import app.ui.listeners.MenuItemClickListener;
import app.ui.listeners.StartGameClickListener;
import app.ui.listeners.ToggleClickListener;
import app.ui.listeners.WordToggleClickListener;

/**
 * State is split between these public instance fields and the static fields of GlobalVars. The two
 * sides are copied into each other at fixed points (onCreate, onPause, onResume and
 * updateReviewButton) rather than shared, so within this class a change on one side reaches the
 * other only through those copies.
 */
public class Main extends Activity
{
	/**
	 * One flag per toggle in five rows of four, and each flag stands for a 25-word block:
	 * list1_25Done covers words 1–25 and list2_50Done covers words 126–150. onCreate loads them
	 * from the preference keys of the same name without "Done", buildWordLists uses them to choose
	 * blocks, and onPause writes them back.
	 */
	public boolean list1_25Done;  //100 words
	public boolean list1_50Done;
	public boolean list1_75Done;
	public boolean list1_100Done;
	public boolean list2_25Done;  //200 words
	public boolean list2_50Done;
	public boolean list2_75Done;
	public boolean list2_100Done;
	public boolean list3_25Done;  //300 words
	public boolean list3_50Done;
	public boolean list3_75Done;
	public boolean list3_100Done;
	public boolean list4_25Done;  //400 words
	public boolean list4_50Done;
	public boolean list4_75Done;
	public boolean list4_100Done;
	public boolean list5_25Done;  //500 words
	public boolean list5_50Done;
	public boolean list5_75Done;
	public boolean list5_100Done;
	/**
	 * Sized one past the 500 words so that word numbers 1–500 can be used directly as indexes.
	 * buildWordLists never writes index 0 of selectedWords, and its favourites loop runs i from 1
	 * while i < 501.
	 */
	public final int wordCount = 501;
	/**
	 * Loaded from the "review" key and mirrored into GlobalVars.reviewMode in onCreate and
	 * onPause. onResume and updateReviewButton force it to false whenever GlobalVars.reviewCount
	 * is 0. When it is true and favourites exist, buildWordLists returns before drawing any block,
	 * and onPause substitutes the favourites for the word list.
	 */
	public boolean reviewMode = false;  //mode toggle status
	/**
	 * Not read from preferences in onCreate. onResume sets it from volume (false at 0, true
	 * otherwise), and onPause overwrites it from GlobalVars.soundsEnabled before saving it under
	 * "sounds".
	 */
	public boolean soundsEnabled;
	public boolean animEnabled;
	public boolean keysEnabled;
	public boolean loopEnabled;
	/**
	 * Volume step stored under "volume", default 2. onResume takes it from GlobalVars.volume and
	 * sets the music stream to volume × 0.2 of the stream maximum, so a step of 5 reaches the
	 * maximum.
	 */
	public int volume;
	/**
	 * Stored under "random", default false. When true, buildWordLists draws both the slot and the
	 * word within it at random. When false, it emits the slots in order and each block's words in
	 * their numbered order.
	 */
	public boolean randomOrder;
	/**
	 * Output buffer of buildWordLists. The drawn words are written at indexes 1 up to the drawn
	 * total, and this same array object is handed to GlobalVars.wordList. Entries past the current
	 * total are not cleared between calls, so GlobalVars.wordCount marks where the valid words
	 * end.
	 */
	public final String[] selectedWords = new String[wordCount];
	public final long [] vibrationPattern = {0,25};
	public final boolean[] listEnabled = new boolean[21];
	/**
	 * Created in onCreate with room for one playing stream, and released in onDestroy.
	 */
	public SoundPool soundPool;
	/**
	 * Sample IDs returned by soundPool.load, at indexes 0–3 in the load order of R.raw.mup1, mup2,
	 * hint1 and delete. They refer to loaded sounds only until onDestroy releases the pool.
	 */
	public final int[] soundIds = new int[4];
	/**
	 * Used both as the SoundPool quality argument and as colour 0, which is fully transparent,
	 * when a toggle's shadow is switched off.
	 */
	public static final int ZERO = 0;
	
	//****************************************************************************************************************************
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the platform rejects
		// window features requested after content is added. Together with the fullscreen flag
		// below, this removes the title bar and the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		// Each variant of the main layout tags its root view with a name such as "sw360-land", and
		// the size rules below are chosen by comparing that string. toString is called on the tag
		// directly, so every variant of the layout needs a tag on the view with id main.
		String layout = findViewById(R.id.main).getTag().toString();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// The metrics are in physical pixels for the current orientation. screenWidth and
		// densityDpi are compared with exact values later, so only displays of exactly those sizes
		// get the extra width rules.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenHeight = displayMetrics.heightPixels;
		int screenWidth = displayMetrics.widthPixels;
		int densityDpi = displayMetrics.densityDpi;

		// Only these five tagged variants are resized at run time; any other variant keeps the
		// sizes written in its layout file.
		if (layout.equals("sw360") || layout.equals("sw360-land") || layout.equals("sw600") || layout.equals("sw600-land") || layout.equals("sw768"))
		{
			// Both values are in dp and stay 0 unless a rule below matches. With minWidth 0 the
			// ratio is 0, which falls outside the accepted range, so the scroll view height is
			// left alone; the plain "sw360" variant, for example, never sets them.
			int minWidth = 0;
			int reduceHeight = 0;
			
			// On "sw360-land" the layout needs 220 dp of width, and 120 dp is kept out of the
			// usable height.
			if (layout.equals("sw360-land")) { minWidth = 220; reduceHeight = 120; }
			if (layout.equals("sw600") && screenWidth == 1600) { minWidth = 600; reduceHeight = 300; }
			// On an "sw600-land" display exactly 2560 px wide, the scroll view is first widened to
			// 1000 dp, and then the height rule below runs with 340 dp and 170 dp.
			if (layout.equals("sw600-land") && screenWidth == 2560)
				{ ScrollView changeWidth = findViewById(R.id.scrollview);
					ViewGroup.LayoutParams parameters = changeWidth.getLayoutParams();
				  int width = 1000;
					DisplayMetrics metrics = getResources().getDisplayMetrics();
					// applyDimension with COMPLEX_UNIT_DIP multiplies by the display density, so
					// 1000 dp becomes 2000 px at density 2.0.
					width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,width,metrics);
					parameters.width = width;
					changeWidth.setLayoutParams(parameters); minWidth = 340; reduceHeight = 170; }
			// An "sw768" display exactly 768 px wide uses 670 dp of width and keeps 400 dp out of
			// the height.
			if (layout.equals("sw768") && screenWidth == 768) { minWidth = 670; reduceHeight = 400; }
			
		  int layoutMinWidth = minWidth;
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// The dp values are converted to pixels so they can be compared with the pixel height
			// taken from the display metrics.
			layoutMinWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,layoutMinWidth,
																											metrics);
			// The usable height is the screen height minus the reserved height in pixels. Example
			// for "sw360-land" at density 2.0 on an 800 px high screen: 800 − 120 × 2 = 560 px.
			int minHeight = screenHeight - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,reduceHeight,
																											 metrics);
		  // Continuing the example, the needed width is 220 × 2 = 440 px, so ratio = 440 / 560 ≈
		  // 0.79.
		  float ratio = (float)layoutMinWidth/(float)minHeight;
			
			// Only ratios strictly between 0.35 and 0.90 change the height. The 0.79 from the
			// example qualifies, while a ratio of 0 (no rule matched) or of 0.90 or more keeps the
			// layout's own height.
			if (ratio < 0.90f && ratio > 0.35f)
		  {
		   // adjust is 100, so the product is rounded to two decimals and then truncated to a
		   // whole pixel. In the example, 0.92 × 560 = 515.2, which rounds to 51520 / 100 = 515.2
		   // and is cast to 515 px for the scroll view height.
		   float adjust = (long)Math.pow(10,2);
		   int adjustpixelHeight = (int)(((long)Math.round(0.92f*(float)minHeight*
									adjust))/adjust);
		   // The new height takes effect through setLayoutParams, which also requests a new layout
		   // pass.
		   ScrollView changeHeight = findViewById(R.id.scrollview);
		   ViewGroup.LayoutParams parameters = changeHeight.getLayoutParams();
		   parameters.height = adjustpixelHeight;
		   changeHeight.setLayoutParams(parameters);
      }
		  
			// A 480 px wide display at 160 dpi has density 1.0, so the 380 dp width set here
			// equals 380 px. This rule runs after the height rule and changes only the width.
			if (layout.equals("sw360") && screenWidth == 480 && densityDpi == 160)
				{ ScrollView changeWidth = findViewById(R.id.scrollview);
					ViewGroup.LayoutParams parameters = changeWidth.getLayoutParams();
				  int width = 380;
			    DisplayMetrics screenDisplay = getResources().getDisplayMetrics();
				  width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,width,screenDisplay);
			    parameters.width = width;
			    changeWidth.setLayoutParams(parameters); }
			
		}
		
		// One Vibrator instance is passed to every click and long-press listener created below.
		Vibrator vibrate = (Vibrator)getSystemService (Context.VIBRATOR_SERVICE);
		
		// The pool allows one stream at a time, so starting one of its sounds while another is
		// playing stops the older stream. STREAM_MUSIC ties these sounds to the volume that
		// onResume sets.
		soundPool = new SoundPool(1,AudioManager.STREAM_MUSIC,ZERO);
		// load returns an ID at once while loading finishes in the background, so a sound
		// requested right after onCreate may not be ready yet.
		soundIds[0] = soundPool.load(this,R.raw.mup1,1);
		soundIds[1] = soundPool.load(this,R.raw.mup2,1);
		soundIds[2] = soundPool.load(this,R.raw.hint1,1);
		soundIds[3] = soundPool.load(this,R.raw.delete,1);
		
		// The view IDs are not numbered in row order; for example, the last button of row one is
		// toggleButton4. This mapping is what ties each list flag to its on-screen button.
		final ToggleButton list1_25 = findViewById(R.id.toggleButton7);
		final ToggleButton list1_50 = findViewById(R.id.toggleButton8);
		final ToggleButton list1_75 = findViewById(R.id.toggleButton9);
		final ToggleButton list1_100 = findViewById(R.id.toggleButton4);
		final ToggleButton list2_25 = findViewById(R.id.toggleButton6);
		final ToggleButton list2_50 = findViewById(R.id.toggleButton10);
		final ToggleButton list2_75 = findViewById(R.id.toggleButton11);
		final ToggleButton list2_100 = findViewById(R.id.toggleButton3);
		final ToggleButton list3_25 = findViewById(R.id.toggleButton13);
		final ToggleButton list3_50 = findViewById(R.id.toggleButton14);
		final ToggleButton list3_75 = findViewById(R.id.toggleButton15);
		final ToggleButton list3_100 = findViewById(R.id.toggleButton5);
		final ToggleButton list4_25 = findViewById(R.id.toggleButton16);
		final ToggleButton list4_50 = findViewById(R.id.toggleButton17);
		final ToggleButton list4_75 = findViewById(R.id.toggleButton18);
		final ToggleButton list4_100 = findViewById(R.id.toggleButton19);
		final ToggleButton list5_25 = findViewById(R.id.toggleButton21);
		final ToggleButton list5_50 = findViewById(R.id.toggleButton22);
		final ToggleButton list5_75 = findViewById(R.id.toggleButton23);
		final ToggleButton list5_100 = findViewById(R.id.toggleButton20);
		final ToggleButton review = findViewById(R.id.toggleButton24);
		final Button start = findViewById(R.id.button4);
		final Button menu = findViewById(R.id.button5);

		// Turning off the platform click sound on every button means a tap on any of them plays no
		// system click.
		list1_25.setSoundEffectsEnabled(false);
		list1_50.setSoundEffectsEnabled(false);
		list1_75.setSoundEffectsEnabled(false);
		list1_100.setSoundEffectsEnabled(false);
		list2_25.setSoundEffectsEnabled(false);
		list2_50.setSoundEffectsEnabled(false);
		list2_75.setSoundEffectsEnabled(false);
		list2_100.setSoundEffectsEnabled(false);
		list3_25.setSoundEffectsEnabled(false);
		list3_50.setSoundEffectsEnabled(false);
		list3_75.setSoundEffectsEnabled(false);
		list3_100.setSoundEffectsEnabled(false);
		list4_25.setSoundEffectsEnabled(false);
		list4_50.setSoundEffectsEnabled(false);
		list4_75.setSoundEffectsEnabled(false);
		list4_100.setSoundEffectsEnabled(false);
		list5_25.setSoundEffectsEnabled(false);
		list5_50.setSoundEffectsEnabled(false);
		list5_75.setSoundEffectsEnabled(false);
		list5_100.setSoundEffectsEnabled(false);
		review.setSoundEffectsEnabled(false);
		start.setSoundEffectsEnabled(false);
		menu.setSoundEffectsEnabled(false);
		
		//*************************************************************************************************************************
		
		SharedPreferences savedSettings = getSharedPreferences("savefile",Context.MODE_PRIVATE);
		
		// With no saved file, the whole first row is selected, so a first run draws words 1–100.
		list1_25Done = savedSettings.getBoolean("list1_25",true);
		list1_50Done = savedSettings.getBoolean("list1_50",true);
		list1_75Done = savedSettings.getBoolean("list1_75",true);
		list1_100Done = savedSettings.getBoolean("list1_100",true);
		list2_25Done = savedSettings.getBoolean("list2_25",false);
		list2_50Done = savedSettings.getBoolean("list2_50",false);
		list2_75Done = savedSettings.getBoolean("list2_75",false);
		list2_100Done = savedSettings.getBoolean("list2_100",false);
		list3_25Done = savedSettings.getBoolean("list3_25",false);
		list3_50Done = savedSettings.getBoolean("list3_50",false);
		list3_75Done = savedSettings.getBoolean("list3_75",false);
		list3_100Done = savedSettings.getBoolean("list3_100",false);
		list4_25Done = savedSettings.getBoolean("list4_25",false);
		list4_50Done = savedSettings.getBoolean("list4_50",false);
		list4_75Done = savedSettings.getBoolean("list4_75",false);
		list4_100Done = savedSettings.getBoolean("list4_100",false);
		list5_25Done = savedSettings.getBoolean("list5_25",false);
		list5_50Done = savedSettings.getBoolean("list5_50",false);
		list5_75Done = savedSettings.getBoolean("list5_75",false);
		list5_100Done = savedSettings.getBoolean("list5_100",false);
		reviewMode = savedSettings.getBoolean("review",false);
		// Random order and looping both start off when nothing has been saved.
		randomOrder = savedSettings.getBoolean("random",false);
		loopEnabled = savedSettings.getBoolean("loop",false);
		animEnabled = savedSettings.getBoolean("anim",true);				//appear to default to ON if never used before
		// Default step 2, which is 40 % of the music stream maximum once onResume applies it.
		volume = savedSettings.getInt("volume",2);
		// Settings.System.getInt returns the given default 0 when the haptic setting is absent, so
		// keysEnabled then starts false.
		keysEnabled = savedSettings.getBoolean("keys",(Settings.System.getInt(getContentResolver(),
																														Settings.System.HAPTIC_FEEDBACK_ENABLED,0) == 1)); //defaults to the system haptic feedback setting
		
			// These copies run one way here; onPause later copies the same settings back from
			// GlobalVars before saving them.
			GlobalVars.loopEnabled = loopEnabled;
			GlobalVars.soundsEnabled = soundsEnabled;
			GlobalVars.animEnabled = animEnabled;
			GlobalVars.keysEnabled = keysEnabled;
			GlobalVars.reviewMode = reviewMode;
			GlobalVars.volume = volume;
			
		// When GlobalVars.mainDestroyed is set, favourites are not reloaded from preferences and GlobalVars
		// keeps its current values; the flag is cleared so the next onCreate reloads them.
		if (GlobalVars.mainDestroyed) GlobalVars.mainDestroyed = false;
		else
		{
			// A missing favIndex key reads as 0 and marks GlobalVars.wordsChecked[0], which buildWordLists
			// never reads because its loop starts at 1.
			GlobalVars.reviewCount = savedSettings.getInt("favSize",0);
			
			// The keys run from favIndex1 to favIndexN, with N read from favSize. onPause writes
			// them the same way, so a saved count of 0 loads nothing.
			for (int i = 1; i <= GlobalVars.reviewCount; i++)
			{
				GlobalVars.reviewNumbers[i] = savedSettings.getInt("favIndex"+i,0);
			}
			
			// This must run after every index is loaded, since it marks GlobalVars.wordsChecked at each
			// loaded word number.
			for (int i = 1; i <= GlobalVars.reviewCount; i++)
			{
				GlobalVars.wordsChecked[GlobalVars.reviewNumbers[i]] = true;
			}
			
		}
		
		// Only the shadow is set for the review toggle here, not its checked state. A 1 px shadow
		// in the colour from ColorUtil.getShadowColor marks it on, and radius 0 with colour 0
		// removes it.
		if (reviewMode)
		{
			review.setShadowLayer(1.0f,1.0f,1.0f,ColorUtil.getShadowColor(Main.this));
			
		}  else  {
					 
							review.setShadowLayer(0.0f,0.0f,0.0f,ZERO);
						
					 } // other button selections restored below
			
		// A saved block is restored by checking its toggle. An unselected block gets a shadow of
		// radius 0, which draws nothing even though the shadow colour is passed.
		if (list1_25Done) list1_25.setChecked(true);  
		 else list1_25.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list1_50Done) list1_50.setChecked(true);  
		 else list1_50.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list1_75Done) list1_75.setChecked(true); 
		 else list1_75.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list1_100Done) list1_100.setChecked(true);
		 else list1_100.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list2_25Done) list2_25.setChecked(true);
		 else list2_25.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list2_50Done) list2_50.setChecked(true);
		 else list2_50.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list2_75Done) list2_75.setChecked(true);
		 else list2_75.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		 
		if (list2_100Done) list2_100.setChecked(true);
		 else list2_100.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list3_25Done) list3_25.setChecked(true);
		 else list3_25.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		 
		if (list3_50Done) list3_50.setChecked(true);
		 else list3_50.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list3_75Done) list3_75.setChecked(true);
		 else list3_75.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list3_100Done) list3_100.setChecked(true);
		 else list3_100.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list4_25Done) list4_25.setChecked(true);
		 else list4_25.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		 
		if (list4_50Done) list4_50.setChecked(true);
		 else list4_50.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list4_75Done) list4_75.setChecked(true);
		 else list4_75.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list4_100Done) list4_100.setChecked(true);
		 else list4_100.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list5_25Done) list5_25.setChecked(true);
		 else list5_25.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		 
		if (list5_50Done) list5_50.setChecked(true);
		 else list5_50.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list5_75Done) list5_75.setChecked(true);
		 else list5_75.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));
		
		if (list5_100Done) list5_100.setChecked(true);
		 else list5_100.setShadowLayer(0.0f,0.0f,0.0f,ColorUtil.getShadowColor(Main.this));

		//*************************************************************************************************************************
		
			list1_25.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list1_25,8));
			// The integers given to ToggleClickListener run 0–19 with each used exactly once, but
			// not in row order: row three starts at 0, and row one's first button has 8. They
			// therefore cannot be derived from a button's row and column.
			list1_50.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list1_50,13));
			list1_75.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list1_75,14));
			list1_100.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list1_100,15));
			// Long press on the first button of a row passes all four buttons of that row
			// together, with the row number 0–4 for list1–list5.
			list1_25.setOnLongClickListener(new GroupToggleListener(Main.this,vibrate,list1_25,list1_50,list1_75,list1_100,0));
			list2_25.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list2_25,16));
			list2_50.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list2_50,17));
			list2_75.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list2_75,18));
			list2_100.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list2_100,19));
			list2_25.setOnLongClickListener(new GroupToggleListener(Main.this,vibrate,list2_25,list2_50,list2_75,list2_100,1));
			list3_25.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list3_25,0));
			list3_50.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list3_50,1));
			list3_75.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list3_75,2));
			list3_100.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list3_100,3));
			list3_25.setOnLongClickListener(new GroupToggleListener(Main.this,vibrate,list3_25,list3_50,list3_75,list3_100,2));
			list4_25.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list4_25,4));
			list4_50.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list4_50,5));
			list4_75.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list4_75,6));
			list4_100.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list4_100,7));
			list4_25.setOnLongClickListener(new GroupToggleListener(Main.this,vibrate,list4_25,list4_50,list4_75,list4_100,3));
			list5_25.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list5_25,9));
			list5_50.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list5_50,10));
			list5_75.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list5_75,11));
			list5_100.setOnClickListener(new ToggleClickListener(Main.this,vibrate,list5_100,12));
			list5_25.setOnLongClickListener(new GroupToggleListener(Main.this,vibrate,list5_25,list5_50,list5_75,list5_100,4));
			// The review toggle's listener receives all twenty block toggles in row order, from
			// list1_25 through list5_100.
			review.setOnClickListener(new WordToggleClickListener(Main.this,review,vibrate,list1_25,list1_50,list1_75,list1_100,
					list2_25,list2_50,list2_75,list2_100,list3_25,list3_50,list3_75,list3_100,list4_25,
					list4_50,list4_75,list4_100,list5_25,list5_50,list5_75,list5_100));
			// The start and menu listeners both get this activity and a final argument of 0; only
			// the start listener also gets the shared Vibrator.
			start.setOnClickListener(new StartGameClickListener(Main.this,vibrate,0));
			menu.setOnClickListener(new MenuItemClickListener(Main.this,0));
			
	}
	
	//****************************************************************************************************************************
	
	public final void buildWordLists()
	{
		// Each block array holds null at index 0 and its 25 words at indexes 1–25, and every word
		// carries its three-digit number as a prefix, so "026or" is word 26. The arrays are
		// created on every call, so the removals made by the drawing loop below never carry over
		// to the next call.
		String[] list1_25Words = {null,"001the","002of","003and","004a","005to","006in","007is","008you","009that","010it","011he","012was","013for","014on","015are","016as","017with","018his","019they","020I","021at",
														"022be","023this","024have","025from"};
		String[] list1_50Words = {null,"026or","027one","028had","029by","030words","031but","032not","033what","034all","035were","036we","037when","038your","039can","040said","041there","042use","043an","044each",
														"045which","046she","047do","048how","049their","050if"};
		String[] list1_75Words = {null,"051will","052up","053other","054about","055out","056many","057then","058them","059these","060so","061some","062her","063would","064make","065like","066him","067into","068time","069has","070look",
														"071two","072more","073write","074go","075see"};
		String[] list1_100Words = {null,"076number","077no","078way","079could","080people","081my","082than","083first","084water","085been","086called","087who","088oil","089sit","090now","091find","092long",
														"093down","094day","095did","096get","097come","098made","099may","100part"};
		String[] list2_25Words = {null,"101over","102new","103sound","104take","105only","106little","107work","108know","109place","110years","111live","112me","113back","114give","115most","116very","117after",
														"118things","119our","120just","121name","122good","123sentence","124man","125think"};
		String[] list2_50Words = {null,"126say","127great","128where","129help","130through","131much","132before","133line","134right","135too","136means","137old","138any","139same","140tell","141boy","142follow",
														"143came","144want","145show","146also","147around","148form","149three","150small"};
		String[] list2_75Words = {null,"151set","152put","153end","154does","155another","156well","157large","158must","159big","160even","161such","162because","163turn","164here","165why","166ask","167went",
														"168men","169read","170need","171land","172different","173home","174us","175move"};
		String[] list2_100Words = {null,"176try","177kind","178hand","179picture","180again","181change","182off","183play","184spell","185air","186away","187animal","188house","189point","190page","191letter",
														"192mother","193answer","194found","195study","196still","197learn","198should","199America","200world"};
		String[] list3_25Words = {null,"201high","202every","203near","204add","205food","206between","207own","208below","209country","210plant","211last","212school","213father","214keep","215tree","216never",
														"217start","218city","219earth","220eyes","221light","222thought","223head","224under","225story"};
		String[] list3_50Words = {null,"226saw","227left","228don\ufffdt","229few","230while","231along","232might","233close","234something","235seem","236next","237hard","238open","239example","240begin","241life",
														"242always","243those","244both","245paper","246together","247got","248group","249often","250run"};
		String[] list3_75Words = {null,"251important","252until","253children","254side","255feet","256car","257mile","258night","259walk","260white","261sea","262began","263grow","264took","265river","266four",
														"267carry","268state","269once","270book","271hear","272stop","273without","274second","275late"};
		String[] list3_100Words = {null,"276miss","277idea","278enough","279eat","280face","281watch","282far","283Indian","284real","285almost","286let","287above","288girl","289sometimes","290mountains","291cut",
														"292young","293talk","294soon","295list","296song","297being","298leave","299family","300it\ufffds"};
		String[] list4_25Words = {null,"301body","302music","303color","304stand","305sun","306questions","307fish","308area","309mark","310dog","311horse","312birds","313problem","314complete","315room","316knew",
														"317since","318ever","319piece","320told","321usually","322didn\ufffdt","323friends","324easy","325heard"};
		String[] list4_50Words = {null,"326order","327red","328door","329sure","330become","331top","332ship","333across","334today","335during","336short","337better","338best","339however","340low",
														"341hours","342black","343products","344happened","345whole","346measure","347remember","348early","349waves","350reached"};
		String[] list4_75Words = {null,"351listen","352wind","353rock","354space","355covered","356fast","357several","358hold","359himself","360toward","361five","362step","363morning","364passed","365vowel","366true",
														"367hundred","368against","369pattern","370numeral","371table","372north","373slowly","374money","375map"};
		String[] list4_100Words = {null,"376farm","377pulled","378draw","379voice","380seen","381cold","382cried","383plan","384notice","385south","386sing","387war","388ground","389fall","390king","391town","392I'll",
														"393unit","394figure","395certain","396field","397travel","398wood","399fire","400upon"};
		String[] list5_25Words = {null,"401done","402English","403road","404half","405ten","406fly","407gave","408box","409finally","410wait","411correct","412oh","413quickly","414person","415became","416shown",
														"417minutes","418strong","419verb","420stars","421front","422feel","423fact","424inches","425street"};
		String[] list5_50Words = {null,"426decided","427contain","428course","429surface","430produce","431building","432ocean","433class","434note","435nothing","436rest","437carefully","438scientists","439inside","440wheels","441stay",
														"442green","443known","444island","445week","446less","447machine","448base","449ago","450stood"};
		String[] list5_75Words = {null,"451plane","452system","453behind","454ran","455round","456boat","457game","458force","459brought","460understand","461warm","462common","463bring","464explain","465dry","466though",
														"467language","468shape","469deep","470thousands","471yes","472clear","473equation","474yet","475government"};
		String[] list5_100Words = {null,"476filled","477heat","478full","479hot","480check","481object","482am","483rule","484among","485noun","486power","487cannot","488able","489six","490size","491dark","492ball",
														"493material","494special","495heavy","496fine","497pair","498circle","499include","500built"};
		// A slot that still holds this one-element placeholder counts as empty: the tests below
		// treat length ≤ 1 as free. A filled slot has length 26, so length − 1 gives 25 words for
		// it and 0 for an empty one.
		String[] slot1 = {""};
		String[] slot2 = {""};
		String[] slot3 = {""};
		String[] slot4 = {""};
		String[] slot5 = {""};
		String[] slot6 = {""};
		String[] slot7 = {""};
		String[] slot8 = {""};
		String[] slot9 = {""};
		String[] slot10 = {""};
		String[] slot11 = {""};
		String[] slot12 = {""};
		String[] slot13 = {""};
		String[] slot14 = {""};
		String[] slot15 = {""};
		String[] slot16 = {""};
		String[] slot17 = {""};
		String[] slot18 = {""};
		String[] slot19 = {""};
		String[] slot20 = {""};
		
		// Entered only when GlobalVars.reviewCount is already above 0. It rebuilds GlobalVars.reviewNumbers,
		// GlobalVars.reviewWords and GlobalVars.reviewCount from the marks in GlobalVars.wordsChecked. In review mode it returns
		// before any list is drawn, so selectedWords, GlobalVars.wordList and GlobalVars.wordCount are left as
		// they were.
		if (GlobalVars.reviewCount > 0)
		{
			
			// Joining all twenty arrays keeps their leading nulls, so the combined list has 20 ×
			// 26 = 520 entries, with one null at the start of every block.
			ArrayList <String> selectedWordsList = new ArrayList<String>();
			
			selectedWordsList.addAll(Arrays.asList(list1_25Words));
			selectedWordsList.addAll(Arrays.asList(list1_50Words));
			selectedWordsList.addAll(Arrays.asList(list1_75Words));
			selectedWordsList.addAll(Arrays.asList(list1_100Words));
			selectedWordsList.addAll(Arrays.asList(list2_25Words));
			selectedWordsList.addAll(Arrays.asList(list2_50Words));
			selectedWordsList.addAll(Arrays.asList(list2_75Words));
			selectedWordsList.addAll(Arrays.asList(list2_100Words));
			selectedWordsList.addAll(Arrays.asList(list3_25Words));
			selectedWordsList.addAll(Arrays.asList(list3_50Words));
			selectedWordsList.addAll(Arrays.asList(list3_75Words));
			selectedWordsList.addAll(Arrays.asList(list3_100Words));
			selectedWordsList.addAll(Arrays.asList(list4_25Words));
			selectedWordsList.addAll(Arrays.asList(list4_50Words));
			selectedWordsList.addAll(Arrays.asList(list4_75Words));
			selectedWordsList.addAll(Arrays.asList(list4_100Words));
			selectedWordsList.addAll(Arrays.asList(list5_25Words));
			selectedWordsList.addAll(Arrays.asList(list5_50Words));
			selectedWordsList.addAll(Arrays.asList(list5_75Words));
			selectedWordsList.addAll(Arrays.asList(list5_100Words));

			// The array passed in has 500 slots, fewer than the list's 520 entries, so toArray
			// allocates and returns a new array of 520. allWords is indexed with that layout.
			String[] allWords = selectedWordsList.toArray(new String[wordCount-1]);
			
			// subCount is the next free favourite position and starts at 1 because favourites are
			// 1-based. listMinusWordNumber counts the block nulls passed so far and is added to
			// the word number to find the word in allWords.
			int cnt = 0;
			int subCount = 1;
			int listMinusWordNumber = 0;
			
			for (int i = 1; i < wordCount; i++)
			{
				// At each block start the offset grows by one. Word 1 is at allWords[1]
				// ("001the"), word 26 is at allWords[27] ("026or") after one null is skipped, and
				// word 500 is at allWords[519] after nineteen.
				if (i == 26 || i == 51 || i == 76 || i == 101 || i == 126 || i == 151 || i == 176 || i == 201 || i == 226 || i == 251 || i == 276 ||
					i == 301 || i == 326 || i == 351 || i == 376 || i == 401 || i == 426 || i == 451 || i == 476)
					{ listMinusWordNumber++; } //skips the null that starts each list of 25 words
				
				// Marked words are appended in rising word number, so GlobalVars.reviewNumbers and
				// GlobalVars.reviewWords come out sorted and 1-based whatever order the favIndex entries
				// were loaded in. GlobalVars.reviewCount is then overwritten with the number of marked
				// words.
				if (GlobalVars.wordsChecked[i] == true)  //if wordsChecked has index (a word number) then add that word to the favorites
				{ GlobalVars.reviewNumbers[subCount] = i; GlobalVars.reviewWords[subCount] = allWords[i+listMinusWordNumber]; subCount++; }
				// cnt is recomputed on every pass, so after the loop it equals the number of
				// marked words between 1 and 500.
				cnt = subCount-1; //cnt is number of words in the favlist
				
			} GlobalVars.reviewCount = cnt;

			// Outside review mode, the favourites are still rebuilt, and the method goes on to
			// draw the selected blocks.
			if (reviewMode) { return; }  //this is all the favorites, so don't continue

		}
		
		//each selected list takes the first empty slot, so the slots keep the lists in order
		if (list1_25Done) slot1 = list1_25Words;

    // Each later block checks the slots from the first and takes the first free one, so filled
    // slots are always contiguous from slot1 and keep row order. For example, with only list1_50
    // and list2_25 on, slot1 = list1_50Words and slot2 = list2_25Words, and slots 3–20 keep their
    // placeholders.
    if (list1_50Done)
    { if (slot1.length <= 1) slot1 = list1_50Words;
      	else slot2 = list1_50Words; }

    if (list1_75Done)
    { if (slot1.length <= 1) slot1 = list1_75Words;
      	else if (slot2.length <= 1) slot2 = list1_75Words;
        	else slot3 = list1_75Words; }

    // The nth block in row order can reach at most slot n, which is why each cascade is one step
    // longer than the one before it.
    if (list1_100Done)
    { if (slot1.length <= 1) slot1 = list1_100Words;
      	else if (slot2.length <= 1) slot2 = list1_100Words;
        	else if (slot3.length <= 1) slot3 = list1_100Words;
          	else slot4 = list1_100Words; }

    if (list2_25Done)
    { if (slot1.length <= 1) slot1 = list2_25Words;
      	else if (slot2.length <= 1) slot2 = list2_25Words;
        	else if (slot3.length <= 1) slot3 = list2_25Words;
          	else if (slot4.length <= 1) slot4 = list2_25Words;
            	else slot5 = list2_25Words; }

    if (list2_50Done)
    { if (slot1.length <= 1) slot1 = list2_50Words;
      	else if (slot2.length <= 1) slot2 = list2_50Words;
        	else if (slot3.length <= 1) slot3 = list2_50Words;
          	else if (slot4.length <= 1) slot4 = list2_50Words;
            	else if (slot5.length <= 1) slot5 = list2_50Words;
              	else slot6 = list2_50Words; }

    if (list2_75Done)
    { if (slot1.length <= 1) slot1 = list2_75Words;
      	else if (slot2.length <= 1) slot2 = list2_75Words;
        	else if (slot3.length <= 1) slot3 = list2_75Words;
          	else if (slot4.length <= 1) slot4 = list2_75Words;
            	else if (slot5.length <= 1) slot5 = list2_75Words;
              	else if (slot6.length <= 1) slot6 = list2_75Words;
                	else slot7 = list2_75Words; }

    if (list2_100Done)
    { if (slot1.length <= 1) slot1 = list2_100Words;
      	else if (slot2.length <= 1) slot2 = list2_100Words;
        	else if (slot3.length <= 1) slot3 = list2_100Words;
          	else if (slot4.length <= 1) slot4 = list2_100Words;
            	else if (slot5.length <= 1) slot5 = list2_100Words;
              	else if (slot6.length <= 1) slot6 = list2_100Words;
                	else if (slot7.length <= 1) slot7 = list2_100Words;
                  	else slot8 = list2_100Words; }

    if (list3_25Done)
    { if (slot1.length <= 1) slot1 = list3_25Words;
      	else if (slot2.length <= 1) slot2 = list3_25Words;
        	else if (slot3.length <= 1) slot3 = list3_25Words;
          	else if (slot4.length <= 1) slot4 = list3_25Words;
            	else if (slot5.length <= 1) slot5 = list3_25Words;
              	else if (slot6.length <= 1) slot6 = list3_25Words;
                	else if (slot7.length <= 1) slot7 = list3_25Words;
                  	else if (slot8.length <= 1) slot8 = list3_25Words;
                    	else slot9 = list3_25Words; }

    if (list3_50Done)
    { if (slot1.length <= 1) slot1 = list3_50Words;
      	else if (slot2.length <= 1) slot2 = list3_50Words;
        	else if (slot3.length <= 1) slot3 = list3_50Words;
          	else if (slot4.length <= 1) slot4 = list3_50Words;
            	else if (slot5.length <= 1) slot5 = list3_50Words;
              	else if (slot6.length <= 1) slot6 = list3_50Words;
                	else if (slot7.length <= 1) slot7 = list3_50Words;
                  	else if (slot8.length <= 1) slot8 = list3_50Words;
                    	else if (slot9.length <= 1) slot9 = list3_50Words;
                      	else slot10 = list3_50Words; }

    if (list3_75Done)
    { if (slot1.length <= 1) slot1 = list3_75Words;
      	else if (slot2.length <= 1) slot2 = list3_75Words;
        	else if (slot3.length <= 1) slot3 = list3_75Words;
          	else if (slot4.length <= 1) slot4 = list3_75Words;
            	else if (slot5.length <= 1) slot5 = list3_75Words;
              	else if (slot6.length <= 1) slot6 = list3_75Words;
                	else if (slot7.length <= 1) slot7 = list3_75Words;
                  	else if (slot8.length <= 1) slot8 = list3_75Words;
                    	else if (slot9.length <= 1) slot9 = list3_75Words;
                      	else if (slot10.length <= 1) slot10 = list3_75Words;
                        	else slot11 = list3_75Words; }

    if (list3_100Done)
    { if (slot1.length <= 1) slot1 = list3_100Words;
      	else if (slot2.length <= 1) slot2 = list3_100Words;
        	else if (slot3.length <= 1) slot3 = list3_100Words;
          	else if (slot4.length <= 1) slot4 = list3_100Words;
            	else if (slot5.length <= 1) slot5 = list3_100Words;
              	else if (slot6.length <= 1) slot6 = list3_100Words;
                	else if (slot7.length <= 1) slot7 = list3_100Words;
                  	else if (slot8.length <= 1) slot8 = list3_100Words;
                    	else if (slot9.length <= 1) slot9 = list3_100Words;
                      	else if (slot10.length <= 1) slot10 = list3_100Words;
                        	else if (slot11.length <= 1) slot11 = list3_100Words;
                          	else slot12 = list3_100Words; }

    if (list4_25Done)
    { if (slot1.length <= 1) slot1 = list4_25Words;
      	else if (slot2.length <= 1) slot2 = list4_25Words;
        	else if (slot3.length <= 1) slot3 = list4_25Words;
          	else if (slot4.length <= 1) slot4 = list4_25Words;
            	else if (slot5.length <= 1) slot5 = list4_25Words;
              	else if (slot6.length <= 1) slot6 = list4_25Words;
                	else if (slot7.length <= 1) slot7 = list4_25Words;
                  	else if (slot8.length <= 1) slot8 = list4_25Words;
                    	else if (slot9.length <= 1) slot9 = list4_25Words;
                      	else if (slot10.length <= 1) slot10 = list4_25Words;
                        	else if (slot11.length <= 1) slot11 = list4_25Words;
                          	else if (slot12.length <= 1) slot12 = list4_25Words;
                            	else slot13 = list4_25Words; }

    if (list4_50Done)
    { if (slot1.length <= 1) slot1 = list4_50Words;
      	else if (slot2.length <= 1) slot2 = list4_50Words;
        	else if (slot3.length <= 1) slot3 = list4_50Words;
          	else if (slot4.length <= 1) slot4 = list4_50Words;
            	else if (slot5.length <= 1) slot5 = list4_50Words;
              	else if (slot6.length <= 1) slot6 = list4_50Words;
                	else if (slot7.length <= 1) slot7 = list4_50Words;
                  	else if (slot8.length <= 1) slot8 = list4_50Words;
                    	else if (slot9.length <= 1) slot9 = list4_50Words;
                      	else if (slot10.length <= 1) slot10 = list4_50Words;
                        	else if (slot11.length <= 1) slot11 = list4_50Words;
                          	else if (slot12.length <= 1) slot12 = list4_50Words;
                            	else if (slot13.length <= 1) slot13 = list4_50Words;
                              	else slot14 = list4_50Words; }

    if (list4_75Done)
    { if (slot1.length <= 1) slot1 = list4_75Words;
      	else if (slot2.length <= 1) slot2 = list4_75Words;
        	else if (slot3.length <= 1) slot3 = list4_75Words;
          	else if (slot4.length <= 1) slot4 = list4_75Words;
            	else if (slot5.length <= 1) slot5 = list4_75Words;
              	else if (slot6.length <= 1) slot6 = list4_75Words;
                	else if (slot7.length <= 1) slot7 = list4_75Words;
                  	else if (slot8.length <= 1) slot8 = list4_75Words;
                    	else if (slot9.length <= 1) slot9 = list4_75Words;
                      	else if (slot10.length <= 1) slot10 = list4_75Words;
                        	else if (slot11.length <= 1) slot11 = list4_75Words;
                          	else if (slot12.length <= 1) slot12 = list4_75Words;
                            	else if (slot13.length <= 1) slot13 = list4_75Words;
                              	else if (slot14.length <= 1) slot14 = list4_75Words;
                                	else slot15 = list4_75Words; }
    
    if (list4_100Done)
    { if (slot1.length <= 1) slot1 = list4_100Words;
      	else if (slot2.length <= 1) slot2 = list4_100Words;
        	else if (slot3.length <= 1) slot3 = list4_100Words;
          	else if (slot4.length <= 1) slot4 = list4_100Words;
            	else if (slot5.length <= 1) slot5 = list4_100Words;
              	else if (slot6.length <= 1) slot6 = list4_100Words;
                	else if (slot7.length <= 1) slot7 = list4_100Words;
                  	else if (slot8.length <= 1) slot8 = list4_100Words;
                    	else if (slot9.length <= 1) slot9 = list4_100Words;
                      	else if (slot10.length <= 1) slot10 = list4_100Words;
                        	else if (slot11.length <= 1) slot11 = list4_100Words;
                          	else if (slot12.length <= 1) slot12 = list4_100Words;
                            	else if (slot13.length <= 1) slot13 = list4_100Words;
                              	else if (slot14.length <= 1) slot14 = list4_100Words;
                                	else if (slot15.length <= 1) slot15 = list4_100Words;
                                  	else slot16 = list4_100Words; }
    
		// Row five follows the same rule; slot20 is filled only when all twenty blocks are
		// selected.
		if (list5_25Done)
    { if (slot1.length <= 1) slot1 = list5_25Words;
      	else if (slot2.length <= 1) slot2 = list5_25Words;
        	else if (slot3.length <= 1) slot3 = list5_25Words;
          	else if (slot4.length <= 1) slot4 = list5_25Words;
            	else if (slot5.length <= 1) slot5 = list5_25Words;
              	else if (slot6.length <= 1) slot6 = list5_25Words;
                	else if (slot7.length <= 1) slot7 = list5_25Words;
                  	else if (slot8.length <= 1) slot8 = list5_25Words;
                    	else if (slot9.length <= 1) slot9 = list5_25Words;
                      	else if (slot10.length <= 1) slot10 = list5_25Words;
                        	else if (slot11.length <= 1) slot11 = list5_25Words;
                          	else if (slot12.length <= 1) slot12 = list5_25Words;
                            	else if (slot13.length <= 1) slot13 = list5_25Words;
                              	else if (slot14.length <= 1) slot14 = list5_25Words;
                                	else if (slot15.length <= 1) slot15 = list5_25Words;
                                  	else if (slot16.length <= 1) slot16 = list5_25Words;
                                    	else slot17 = list5_25Words; }

		if (list5_50Done)
    { if (slot1.length <= 1) slot1 = list5_50Words;
      	else if (slot2.length <= 1) slot2 = list5_50Words;
        	else if (slot3.length <= 1) slot3 = list5_50Words;
          	else if (slot4.length <= 1) slot4 = list5_50Words;
            	else if (slot5.length <= 1) slot5 = list5_50Words;
              	else if (slot6.length <= 1) slot6 = list5_50Words;
                	else if (slot7.length <= 1) slot7 = list5_50Words;
                  	else if (slot8.length <= 1) slot8 = list5_50Words;
                    	else if (slot9.length <= 1) slot9 = list5_50Words;
                      	else if (slot10.length <= 1) slot10 = list5_50Words;
                        	else if (slot11.length <= 1) slot11 = list5_50Words;
                          	else if (slot12.length <= 1) slot12 = list5_50Words;
                            	else if (slot13.length <= 1) slot13 = list5_50Words;
                              	else if (slot14.length <= 1) slot14 = list5_50Words;
                                	else if (slot15.length <= 1) slot15 = list5_50Words;
                                  	else if (slot16.length <= 1) slot16 = list5_50Words;
                                    	else if (slot17.length <= 1) slot17 = list5_50Words;
                                      	else slot18 = list5_50Words; }

		if (list5_75Done)
    { if (slot1.length <= 1) slot1 = list5_75Words;
      	else if (slot2.length <= 1) slot2 = list5_75Words;
        	else if (slot3.length <= 1) slot3 = list5_75Words;
          	else if (slot4.length <= 1) slot4 = list5_75Words;
            	else if (slot5.length <= 1) slot5 = list5_75Words;
              	else if (slot6.length <= 1) slot6 = list5_75Words;
                	else if (slot7.length <= 1) slot7 = list5_75Words;
                  	else if (slot8.length <= 1) slot8 = list5_75Words;
                    	else if (slot9.length <= 1) slot9 = list5_75Words;
                      	else if (slot10.length <= 1) slot10 = list5_75Words;
                        	else if (slot11.length <= 1) slot11 = list5_75Words;
                          	else if (slot12.length <= 1) slot12 = list5_75Words;
                            	else if (slot13.length <= 1) slot13 = list5_75Words;
                              	else if (slot14.length <= 1) slot14 = list5_75Words;
                                	else if (slot15.length <= 1) slot15 = list5_75Words;
                                  	else if (slot16.length <= 1) slot16 = list5_75Words;
                                    	else if (slot17.length <= 1) slot17 = list5_75Words;
                                      	else if (slot18.length <= 1) slot18 = list5_75Words;
                                        	else slot19 = list5_75Words; }

		if (list5_100Done)
    { if (slot1.length <= 1) slot1 = list5_100Words;
      	else if (slot2.length <= 1) slot2 = list5_100Words;
        	else if (slot3.length <= 1) slot3 = list5_100Words;
          	else if (slot4.length <= 1) slot4 = list5_100Words;
            	else if (slot5.length <= 1) slot5 = list5_100Words;
              	else if (slot6.length <= 1) slot6 = list5_100Words;
                	else if (slot7.length <= 1) slot7 = list5_100Words;
                  	else if (slot8.length <= 1) slot8 = list5_100Words;
                    	else if (slot9.length <= 1) slot9 = list5_100Words;
                      	else if (slot10.length <= 1) slot10 = list5_100Words;
                        	else if (slot11.length <= 1) slot11 = list5_100Words;
                          	else if (slot12.length <= 1) slot12 = list5_100Words;
                            	else if (slot13.length <= 1) slot13 = list5_100Words;
                              	else if (slot14.length <= 1) slot14 = list5_100Words;
                                	else if (slot15.length <= 1) slot15 = list5_100Words;
                                  	else if (slot16.length <= 1) slot16 = list5_100Words;
                                    	else if (slot17.length <= 1) slot17 = list5_100Words;
                                      	else if (slot18.length <= 1) slot18 = list5_100Words;
                                        	else if (slot19.length <= 1) slot19 = list5_100Words;
                                          	else slot20 = list5_100Words; }
		
		// The replayX values keep each slot's starting word count for the total. The matching
		// replay values are decremented as words are removed, so they count the words still left
		// in each slot.
		int replayX1 = slot1.length-1;
		int replayX2 = slot2.length-1;
		int replayX3 = slot3.length-1;
		int replayX4 = slot4.length-1;
		int replayX5 = slot5.length-1;
		int replayX6 = slot6.length-1;
		int replayX7 = slot7.length-1;
		int replayX8 = slot8.length-1;
		int replayX9 = slot9.length-1;
		int replayX10 = slot10.length-1;
		int replayX11 = slot11.length-1;
		int replayX12 = slot12.length-1;
		int replayX13 = slot13.length-1;
		int replayX14 = slot14.length-1;
		int replayX15 = slot15.length-1;
		int replayX16 = slot16.length-1;
		int replayX17 = slot17.length-1;
		int replayX18 = slot18.length-1;
		int replayX19 = slot19.length-1;
		int replayX20 = slot20.length-1;
		int replay1 = slot1.length-1;
		int replay2 = slot2.length-1;
		int replay3 = slot3.length-1;
		int replay4 = slot4.length-1;
		int replay5 = slot5.length-1;
		int replay6 = slot6.length-1;
		int replay7 = slot7.length-1;
		int replay8 = slot8.length-1;
		int replay9 = slot9.length-1;
		int replay10 = slot10.length-1;
		int replay11 = slot11.length-1;
		int replay12 = slot12.length-1;
		int replay13 = slot13.length-1;
		int replay14 = slot14.length-1;
		int replay15 = slot15.length-1;
		int replay16 = slot16.length-1;
		int replay17 = slot17.length-1;
		int replay18 = slot18.length-1;
		int replay19 = slot19.length-1;
		int replay20 = slot20.length-1;
		
	   // The total is 25 per selected block. With the default first row it is 4 × 25 = 100; with
	   // nothing selected it is 0, and the loop below does not run.
	   int totalWords = replayX1+replayX2+replayX3+replayX4+replayX5+replayX6+replayX7+replayX8+replayX9+replayX10+
										replayX11+replayX12+replayX13+replayX14+replayX15+replayX16+replayX17+replayX18+replayX19+replayX20;
		 // The generator is unseeded, so a shuffled order is not reproducible from one call to the
		 // next.
		 Random rando = new Random();
		 int totalMinusWords = 0;
		 // caseNum names the slot to draw from next, and wordNum the next free index in
		 // selectedWords; both start at 1.
		 int caseNum = 1;
		 int wordNum = 1;
		 
		 // Each pass either moves one word from a slot into selectedWords or, if the chosen slot
		 // is empty, only advances caseNum. The loop ends once as many words have been moved as
		 // the slots started with.
		 while (totalMinusWords < totalWords)
		 {
			 // In random mode the slot is re-chosen on every pass, so a pass that hits an empty
			 // slot just draws again on the next pass. Each non-empty slot is equally likely
			 // whatever number of words it still holds.
			 if (randomOrder) caseNum = rando.nextInt(20)+1; //find one of the case numbers, 1-20
			 
		   switch (caseNum)
			 {
				 // In sequential mode caseNum stays on a slot until that slot is empty, then steps
				 // to the next one. Because filled slots are contiguous, the loop finishes on the
				 // last filled slot, and caseNum never moves past it.
				 case 1: { if (replay1 == 0) { caseNum++; break; }  //see if array size (replay#) is not empty (greater than 0)
				 						int pick;
									
										// pick lies in 1..replay1, the positions that still hold
										// words. Sequential mode always takes position 1, which
										// after each removal holds the next word in order.
										if (randomOrder) pick = rando.nextInt(replay1)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot1[pick];
											
										int i;
										// The words after pick move down one place. Example with
										// replay1 = 25 and pick = 3: slot1[3..24] take the values
										// of slot1[4..25], the loop ends with i = 25, and replay1
										// becomes 24.
										for (i = pick; i < replay1; i++)   //close the gap left by the picked word
										{
											slot1[i] = slot1[i+1];
											
										} replay1--;
                      // i is now the old last position, whose word was copied down, so it is
                      // overwritten with "" and positions 1..replay1 hold the only remaining
                      // words.
                      slot1[i] = "";
											// The word keeps its number prefix, so selectedWords
											// entries look like "026or".
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;  //breaks out of switch statement, to reassign caseNum, and return again

				 // Cases 2 to 20 repeat case 1 step for step, each on its own slot array and
				 // remaining count.
				 case 2: { if (replay2 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay2)+1;
										 else pick = 1;
													
				           String pickedWord = slot2[pick];

										int i;
										for (i = pick; i < replay2; i++)
										{
											slot2[i] = slot2[i+1];
											
										} replay2--;
                      slot2[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 3: { if (replay3 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay3)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot3[pick];

										int i;
										for (i = pick; i < replay3; i++)
										{
											slot3[i] = slot3[i+1];
											
										} replay3--;
                      slot3[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 4: { if (replay4 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay4)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot4[pick];

										int i;
										for (i = pick; i < replay4; i++)
										{
											slot4[i] = slot4[i+1];
											
										} replay4--;
                      slot4[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 5: { if (replay5 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay5)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot5[pick];

										int i;
										for (i = pick; i < replay5; i++)
										{
											slot5[i] = slot5[i+1];
											
										} replay5--;
                      slot5[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 6: { if (replay6 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay6)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot6[pick];

										int i;
										for (i = pick; i < replay6; i++)
										{
											slot6[i] = slot6[i+1];
											
										} replay6--;
                      slot6[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 7: { if (replay7 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay7)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot7[pick];

										int i;
										for (i = pick; i < replay7; i++)
										{
											slot7[i] = slot7[i+1];
											
										} replay7--;
                      slot7[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 8: { if (replay8 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay8)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot8[pick];

										int i;
										for (i = pick; i < replay8; i++)
										{
											slot8[i] = slot8[i+1];
											
										} replay8--;
                      slot8[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 9: { if (replay9 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay9)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot9[pick];

										int i;
										for (i = pick; i < replay9; i++)
										{
											slot9[i] = slot9[i+1];
											
										} replay9--;
                      slot9[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 10: { if (replay10 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay10)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot10[pick];

										int i;
										for (i = pick; i < replay10; i++)
										{
											slot10[i] = slot10[i+1];
											
										} replay10--;
                      slot10[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 11: { if (replay11 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay11)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot11[pick];

										int i;
										for (i = pick; i < replay11; i++)
										{
											slot11[i] = slot11[i+1];
											
										} replay11--;
                      slot11[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 12: { if (replay12 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay12)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot12[pick];

										int i;
										for (i = pick; i < replay12; i++)
										{
											slot12[i] = slot12[i+1];
											
										} replay12--;
                      slot12[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 13: { if (replay13 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay13)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot13[pick];

										int i;
										for (i = pick; i < replay13; i++)
										{
											slot13[i] = slot13[i+1];
											
										} replay13--;
                      slot13[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 14: { if (replay14 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay14)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot14[pick];

										int i;
										for (i = pick; i < replay14; i++)
										{
											slot14[i] = slot14[i+1];
											
										} replay14--;
                      slot14[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 15: { if (replay15 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay15)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot15[pick];

										int i;
										for (i = pick; i < replay15; i++)
										{
											slot15[i] = slot15[i+1];
											
										} replay15--;
                      slot15[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 16: { if (replay16 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay16)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot16[pick];

										int i;
										for (i = pick; i < replay16; i++)
										{
											slot16[i] = slot16[i+1];
											
										} replay16--;
                      slot16[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 17: { if (replay17 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay17)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot17[pick];

										int i;
										for (i = pick; i < replay17; i++)
										{
											slot17[i] = slot17[i+1];
											
										} replay17--;
                      slot17[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 18: { if (replay18 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay18)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot18[pick];

										int i;
										for (i = pick; i < replay18; i++)
										{
											slot18[i] = slot18[i+1];
											
										} replay18--;
                      slot18[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 case 19: { if (replay19 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay19)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot19[pick];

										int i;
										for (i = pick; i < replay19; i++)
										{
											slot19[i] = slot19[i+1];
											
										} replay19--;
                      slot19[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 // In sequential mode this case is reached only when all twenty blocks were
				 // selected. In random mode it is rolled like any other case and skipped while its
				 // slot is empty.
				 case 20: { if (replay20 == 0) { caseNum++; break; }

										int pick;
										
										if (randomOrder) pick = rando.nextInt(replay20)+1;
										 else pick = 1;
													
				 						 String pickedWord = slot20[pick];

										int i;
										for (i = pick; i < replay20; i++)
										{
											slot20[i] = slot20[i+1];
											
										} replay20--;
                      slot20[i] = "";
											selectedWords[wordNum] = pickedWord;
		    							wordNum++; totalMinusWords++;
		    							    } break;

				 default: break;

			 }
			
		 }

		// GlobalVars.wordList gets this same array, not a copy, so the next call rewrites what
		// GlobalVars.wordList holds.
		GlobalVars.wordList = selectedWords; GlobalVars.wordCount = totalWords;
	
	}

	//****************************************************************************************************************************
	
	public final void updateReviewButton()
	{
		// This is the same review toggle that onCreate wired. Its checked state, alpha and shadow
		// are set here from GlobalVars.reviewCount and GlobalVars.reviewMode, and the reviewMode
		// field follows them.
		final ToggleButton review = findViewById(R.id.toggleButton24);
		
		// The shadow is cleared first, so the branches below only need to add it back in the
		// checked case.
		review.setShadowLayer(0.0f,0.0f,0.0f,ZERO);
		
		// With GlobalVars.reviewCount at 0 the review button is dimmed to half alpha and review mode is
		// forced off.
		if (GlobalVars.reviewCount == 0)
		{
			// Alpha 0.5 only dims the toggle; it stays enabled and clickable.
			review.setAlpha(0.5f);
			review.setChecked(false);
			// Only the field is reset. GlobalVars.reviewMode keeps its value, so once favourites
			// exist again, a later call can turn review back on through the branch below.
			reviewMode = false;
			
		} else { review.setAlpha(1.0f);
						// With favourites present, GlobalVars.reviewMode decides the state, and
						// the reviewMode field is copied from it, not the other way round.
						if (GlobalVars.reviewMode)
						{
							review.setChecked(true);
							reviewMode = true;
							review.setShadowLayer(1.0f,1.0f,1.0f,ColorUtil.getShadowColor(Main.this));
							
						} }
		
		// This second check repeats the off state for both cases that leave review mode off. The
		// result is that the toggle is checked and shadowed only when favourites exist and
		// GlobalVars.reviewMode is true; otherwise it is unchecked with no shadow.
		if (GlobalVars.reviewCount == 0 || !GlobalVars.reviewMode) {
		review.setChecked(false);
		reviewMode = false;
		review.setShadowLayer(0.0f,0.0f,0.0f,ZERO); }
	
	}
	
	//****************************************************************************************************************************
	
	@Override
	public final void onPause()
	{
		super.onPause();
		// GlobalVars.reviewMode is stored before buildWordLists runs so the review state is kept across the
		// pause.
		GlobalVars.reviewMode = reviewMode;
		// This rebuilds the word lists so GlobalVars.wordList and GlobalVars.wordCount match the current
		// selection when the screen is paused.
		buildWordLists();					
		
		// In review mode the favourites replace the drawn list. If GlobalVars.reviewCount is 0, GlobalVars.wordCount
		// becomes 0.
		if (reviewMode) { GlobalVars.wordList = GlobalVars.reviewWords; GlobalVars.wordCount = GlobalVars.reviewCount; }
		// The saved settings are taken from GlobalVars, so values set there win over this
		// activity's own fields.
		volume = GlobalVars.volume;
		soundsEnabled = GlobalVars.soundsEnabled;
		animEnabled = GlobalVars.animEnabled;
		loopEnabled = GlobalVars.loopEnabled;
		keysEnabled = GlobalVars.keysEnabled;
		SharedPreferences savedSettings = getSharedPreferences("savefile",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = savedSettings.edit();
		
		// clear removes every key before the rewrite, so any key not written below disappears, for
		// example favIndex entries above the new favSize.
		editor.clear();
		// These are the key names onCreate reads. A key renamed on only one side would make
		// onCreate fall back to its default after the next start.
		editor.putBoolean("list1_25",list1_25Done);
		editor.putBoolean("list1_50",list1_50Done);
		editor.putBoolean("list1_75",list1_75Done);
		editor.putBoolean("list1_100",list1_100Done);
		editor.putBoolean("list2_25",list2_25Done);
		editor.putBoolean("list2_50",list2_50Done);
		editor.putBoolean("list2_75",list2_75Done);
		editor.putBoolean("list2_100",list2_100Done);
		editor.putBoolean("list3_25",list3_25Done);
		editor.putBoolean("list3_50",list3_50Done);
		editor.putBoolean("list3_75",list3_75Done);
		editor.putBoolean("list3_100",list3_100Done);
		editor.putBoolean("list4_25",list4_25Done);
		editor.putBoolean("list4_50",list4_50Done);
		editor.putBoolean("list4_75",list4_75Done);
		editor.putBoolean("list4_100",list4_100Done);
		editor.putBoolean("list5_25",list5_25Done);
		editor.putBoolean("list5_50",list5_50Done);
		editor.putBoolean("list5_75",list5_75Done);
		editor.putBoolean("list5_100",list5_100Done);
		editor.putBoolean("review",reviewMode);
		editor.putBoolean("random",randomOrder);
		editor.putBoolean("loop",loopEnabled);
		// Saved here but not read back in onCreate; onResume derives soundsEnabled from volume
		// instead.
		editor.putBoolean("sounds",soundsEnabled);
		editor.putBoolean("anim",animEnabled);
		editor.putBoolean("keys",keysEnabled);
		editor.putInt("volume",volume);
		
		// When buildWordLists rebuilt the favourites above, favIndex1..favSize come out in rising
		// word order.
		editor.putInt("favSize",GlobalVars.reviewCount);
			
		for (int i = 1; i <= GlobalVars.reviewCount; i++)
		{
			editor.putInt("favIndex"+i,GlobalVars.reviewNumbers[i]);
			
		}
		
		// apply queues the write and returns without waiting for it to reach storage.
		editor.apply();
		
	}
	
	//****************************************************************************************************************************
	
	@Override
	public final void onResume()
	{
		super.onResume();
		
		// The rotation animation is loaded and started on every resume, so it restarts from the
		// beginning each time the screen returns.
		ImageView angel = findViewById(R.id.imageView1);
		Animation anim = AnimationUtils.loadAnimation(this,R.anim.angel_rotate);
	  angel.startAnimation(anim);
	  
	  final ToggleButton review = findViewById(R.id.toggleButton24);
	  
	  review.setShadowLayer(0.0f,0.0f,0.0f,ZERO);
		
		// Same rule as updateReviewButton: with GlobalVars.reviewCount at 0 the button is dimmed and review
		// mode stays off; otherwise GlobalVars.reviewMode decides whether it is checked.
		if (GlobalVars.reviewCount == 0)
		{
			review.setAlpha(0.5f);
			review.setChecked(false);
			reviewMode = false;
			
		} else {review.setAlpha(1.0f);
						// When GlobalVars.reviewMode is false, nothing in this method unchecks the
						// toggle or resets the reviewMode field; only the shadow reset above
						// applies.
						if (GlobalVars.reviewMode)
						{
							review.setChecked(true);
							reviewMode = true;
							review.setShadowLayer(1.0f,1.0f,1.0f,ColorUtil.getShadowColor(Main.this));
							
						} }
		
		//**************************************************************************
		
		volume = GlobalVars.volume;
		AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Worked example: with a stream maximum of 15 and volume 2, sysVolume = (int)(2 × 0.2 ×
		// 15) = 6. The cast truncates, so step 1 gives 3.
		float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	  float scale = 0.20f;
	  int sysVolume = (int)(volume*scale*max);
	  // Flags 0 set the level silently, without showing the system volume panel or playing a
	  // sound.
	  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,sysVolume,0);
	  
	  // A volume of 0 is the only step that turns sounds off. This field is not copied into
	  // GlobalVars here; onPause later overwrites it from GlobalVars.soundsEnabled.
	  if (volume == 0) soundsEnabled = false;
	  else soundsEnabled = true;
		
	}
	
	//**************************************************************************************************************************
   @Override
   public final void onDestroy()
   {
   	super.onDestroy();
   	// After release, the IDs in soundIds no longer refer to loaded sounds. A later onCreate
   	// creates a fresh pool and loads them again.
   	soundPool.release();
   	// Set after the pool is released; the next onCreate reads the flag and clears it.
   	GlobalVars.mainDestroyed = true;
   	
   }
	
}
