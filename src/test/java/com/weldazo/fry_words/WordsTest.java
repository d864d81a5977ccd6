/*
 * Exercises the Words screen as Main opens it. startWords presses Start, pauses Main and builds
 * Words from the started intent, so Words reads the list and settings Main left in GlobalVars. The
 * tests step, jump, swipe and tap through the list. They then check positions, shown text, sound
 * plays counted on the SoundPool shadow, the speech clips Robolectric's media player is asked
 * about, and what reaches Main and its saved preferences.
 */
package com.weldazo.fry_words;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ui.listeners.PronunciationTouchListener;
import app.ui.listeners.WordNavigationLongClickListener;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {
	/**
	 * Every data source the media player is given, in order, used to tell which word clip was
	 * played.
	 */
	private final List<DataSource> clips = new ArrayList<>();
	private ActivityController<Main> main;
	private ActivityController<Words> screen;

	@Before
	public void setUp() {
		MainTest.resetGlobals();
		// The host's part: Robolectric's media player needs to be told what each clip holds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			clips.add(source);
			// Each clip is reported as 500 ms long with no preparation delay, so playback
			// completes 500 ms after it starts.
			return new ShadowMediaPlayer.MediaInfo(500, 0);
		});
	}

	/** Opens Words as Main does: Start, then Main pauses and the started activity is created. */
	private Words startWords() {
		main = Robolectric.buildActivity(Main.class).setup();
		main.get().findViewById(R.id.button4).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		main.pause();
		screen = Robolectric.buildActivity(Words.class, intent).setup();
		return screen.get();
	}

	private static String shown(Words words) {
		// The second word field is the one that shows the new word only after a delayed switch
		// finishes.
		return ((TextView) words.findViewById(R.id.second_word_field)).getText().toString();
	}

	private static void click(Words words, int id) {
		words.findViewById(id).performClick();
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static int plays(Words words, int sound) {
		return shadowOf(words.soundPool).getResourcePlaybacks(sound).size();
	}

	private static void swipe(View card, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		// The gesture is a down, a move halfway and an up at the full offset, over 40 ms. Leftward
		// or upward swipes go forward and rightward or downward ones go back, as the swipe test
		// traces.
		card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200 + dx / 2, 200 + dy / 2, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
	}

	/** A tap on the card: the word is spoken once the double-tap time has passed. */
	private static void tap(View card) {
		long t = SystemClock.uptimeMillis();
		card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 200, 0));
		// 310 ms of idle main-looper time lets the delayed speaking run before tap returns.
		idle(310);
	}

	private DataSource clip(Words words, String name) {
		int id = words.getResources().getIdentifier(name, "raw", words.getPackageName());
		// The clip is identified as an android.resource URI built from the raw resource id,
		// matching how the player's source is recorded.
		return DataSource.toDataSource("android.resource://" + words.getPackageName() + "/" + id);
	}

	@Test
	public void opensWithTheListMainDrewAndShowsItsFirstWord() {
		Words words = startWords();
		// Main's default selection is list1, so the screen opens on 100 words at position 1, with
		// word 1 unmarked and no shuffle.
		assertEquals(100, words.lastPosition);
		assertEquals(1, words.position);
		assertEquals("the", shown(words));
		assertEquals(1, words.currentWordId);
		assertFalse(words.shuffled);
		assertFalse(words.learnedCheck.isChecked());
	}

	@Test
	public void nextAndPreviousStepThroughTheList() {
		Words words = startWords();
		click(words, R.id.next_button);
		assertEquals("of", shown(words));
		assertEquals(1, plays(words, R.raw.next_word));
		click(words, R.id.previous_button);
		// With animations on, the switch back finishes after the animation.
		assertEquals("of", shown(words));
		// 300 ms lets the DelayedSwitchTask with code 16 show the previous word.
		idle(300);
		assertEquals("the", shown(words));
		assertEquals(1, plays(words, R.raw.previous_word));
	}

	@Test
	public void boundsHoldWithoutLoopingAndWrapWithIt() {
		MainTest.saved().putBoolean("anim", false).commit();
		Words words = startWords();
		// Without looping, previous at position 1 and next at 100 leave the position unchanged,
		// and previous plays no sound.
		click(words, R.id.previous_button);
		assertEquals(1, words.position);
		assertEquals(0, plays(words, R.raw.previous_word));
		words.position = 100;
		click(words, R.id.next_button);
		assertEquals(100, words.position);

		// With looping, next from 100 wraps to 1 and previous from 1 wraps to 100.
		words.looping = true;
		click(words, R.id.next_button);
		assertEquals(1, words.position);
		assertEquals("the", shown(words));
		click(words, R.id.previous_button);
		assertEquals(100, words.position);
		assertEquals("part", shown(words));
	}

	@Test
	public void theEndSoundPlaysOnceAGame() {
		MainTest.saved().putBoolean("loop", true).commit();
		Words words = startWords();
		// 99 clicks from position 1 reach 100 and play the end sound. One more click wraps to 1,
		// and 99 more reach 100 again, but endSoundPlayed stays set, so the sound does not play a
		// second time.
		for (int i = 1; i < 100; i++) click(words, R.id.next_button);
		assertEquals(100, words.position);
		assertEquals(1, plays(words, R.raw.end_of_list));
		click(words, R.id.next_button);
		for (int i = 1; i < 100; i++) click(words, R.id.next_button);
		assertEquals(1, plays(words, R.raw.end_of_list));
	}

	@Test
	public void swipesClickTheButtonOfTheirDirection() {
		MainTest.saved().putBoolean("anim", false).commit();
		Words words = startWords();
		View card = words.findViewById(R.id.background_layout);
		// Some sideways drift is tolerated: a 300 px leftward swipe with 10 px downward still
		// counts as next.
		swipe(card, -300, 10);
		assertEquals(2, words.position);
		swipe(card, 0, -300);
		assertEquals(3, words.position);
		swipe(card, 300, 0);
		assertEquals(2, words.position);
		swipe(card, 10, 300);
		assertEquals(1, words.position);
	}

	@Test
	public void longPressesJumpToTheLastAndFirstWord() {
		Words words = startWords();
		// Long-pressing next jumps to word 100, plays jump_last and marks the end sound as played.
		assertTrue(words.findViewById(R.id.next_button).performLongClick());
		assertEquals(100, words.position);
		assertEquals("part", shown(words));
		assertEquals(1, plays(words, R.raw.jump_last));
		assertTrue(GlobalVars.endSoundPlayed);

		// Long-pressing previous sets position 1 and the first field at once. The second field
		// still shows "part" until the delayed switch with code 17 runs.
		words.findViewById(R.id.previous_button).performLongClick();
		assertEquals(1, words.position);
		assertEquals("the", ((TextView) words.findViewById(R.id.first_word_field)).getText().toString());
		assertEquals("part", shown(words));
		idle(300);
		assertEquals("the", shown(words));
		assertEquals(1, plays(words, R.raw.jump_first));
	}

	@Test
	public void tappingTheCardSpeaksWobblesAndFlashesTheWord() {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Words words = startWords();
		View card = words.findViewById(R.id.background_layout);
		tap(card);
		// The tap asks for clip vox_001 and starts one animation on the card. The word field
		// flashes a colour and is black again after 300 ms.
		assertEquals(Arrays.asList(clip(words, "vox_001")), clips);
		assertEquals(1, shadowOf(card).getAnimations().size());
		TextView field = words.findViewById(R.id.second_word_field);
		assertEquals(Color.parseColor("#cc33ff"), field.getCurrentTextColor());
		idle(300);
		assertEquals(Color.BLACK, field.getCurrentTextColor());

		long t = SystemClock.uptimeMillis();
		// Holding the card for a second before release asks for a second clip.
		card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
		idle(1000);
		card.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 200, 200, 0));
		assertEquals(2, clips.size());
		// Once the clips have played, no player is left holding its resources.
		idle(600);
		// 600 ms outlasts the 500 ms clips set up in setUp, so every player has reached END.
		for (ShadowMediaPlayer player : players) assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void aMissingVibratorOnlySkipsTheBuzz() {
		Words words = startWords();
		// vibrationOn is forced on while the listeners get a null Vibrator, and neither the jump
		// back to 1 nor speakWord fails.
		words.vibrationOn = true;
		click(words, R.id.next_button);
		new WordNavigationLongClickListener(words, null, 1).onLongClick(words.findViewById(R.id.previous_button));
		assertEquals(1, words.position);
		new PronunciationTouchListener(words, null, null, null).speakWord();
		assertEquals(Arrays.asList(clip(words, "vox_001")), clips);
	}

	@Test
	public void wordNumbersNameTheirClipsAndTwoWordsFlashAgain() {
		// Word numbers are zero-padded to three digits in the clip names. Only at the third word,
		// number 169, is the field in the flash colour again 1370 ms after the tap, and it is
		// black 300 ms later.
		MainTest.saveMarks(7, 42, 169);
		MainTest.saved().putBoolean("review", true).putBoolean("anim", false).commit();
		Words words = startWords();
		View card = words.findViewById(R.id.background_layout);
		TextView field = words.findViewById(R.id.second_word_field);
		for (int i = 0; i < 3; i++) {
			tap(card);
			idle(1370);
			assertEquals(i == 2 ? Color.parseColor("#cc33ff") : Color.BLACK, field.getCurrentTextColor());
			idle(300);
			assertEquals(Color.BLACK, field.getCurrentTextColor());
			click(words, R.id.next_button);
		}
		assertEquals(Arrays.asList(clip(words, "vox_007"), clip(words, "vox_042"), clip(words, "vox_169")), clips);
	}

	@Test
	public void learnedMarkReachesMainsReviewListAndIsSaved() {
		Words words = startWords();
		// Marking word 2 writes wordsChecked[2] directly, since learned is the same array. Marking
		// and then unmarking word 3 leaves it clear.
		click(words, R.id.next_button);
		click(words, R.id.learned_check);
		assertTrue(words.learnedCheck.isChecked());
		assertTrue(GlobalVars.wordsChecked[2]);
		assertEquals(1, words.learnedCount);
		assertEquals(1, plays(words, R.raw.learned));
		click(words, R.id.next_button);
		click(words, R.id.learned_check);
		click(words, R.id.learned_check);
		assertFalse(GlobalVars.wordsChecked[3]);

		// Words.onPause copies learnedCount to reviewCount. Resuming Main undims review, and
		// pausing Main saves the one mark as favSize 1 and favIndex1 2.
		screen.pause();
		assertEquals(1, GlobalVars.reviewCount);
		main.resume();
		assertEquals(1f, main.get().findViewById(R.id.toggleButton24).getAlpha(), 0f);
		main.pause();
		SharedPreferences saved = words.getSharedPreferences("savefile", 0);
		assertEquals(1, saved.getInt("favSize", 0));
		assertEquals(2, saved.getInt("favIndex1", 0));
	}

	@Test
	public void pointerTapsCycleItsSixPositions() {
		Words words = startWords();
		View pointer = words.findViewById(R.id.pointer_image);
		float step = Words.POINTER_STEP_DP * words.getResources().getDisplayMetrics().density;
		// Each of five taps moves the pointer one step of 48 dp times the density. The sixth tap
		// returns it to 0, and every tap plays a sound.
		for (int i = 1; i <= 5; i++) {
			pointer.performClick();
			assertEquals(i, words.animIndex);
			assertEquals(i * step, pointer.getTranslationX(), 0.01f);
		}
		pointer.performClick();
		assertEquals(0, words.animIndex);
		assertEquals(0f, pointer.getTranslationX(), 0f);
		assertEquals(6, plays(words, R.raw.pointer));
	}

	@Test
	public void pointerLongPressDealsTheWordsAgainFromTheStart() {
		Words words = startWords();
		for (int i = 0; i < 4; i++) click(words, R.id.next_button);
		// Long-pressing the pointer resets progress to 0, and reload() shows position 1 again,
		// whatever the progress was.
		words.progress = 3;
		assertTrue(words.findViewById(R.id.pointer_image).performLongClick());
		assertEquals(0, words.progress);
		assertEquals(1, words.position);
		assertEquals("the", shown(words));
	}

	@Test
	public void reviewWithRandomOrderShufflesTheMarkedWords() {
		int[] marks = new int[40];
		// The marks are 3, 13, …, 393: forty distinct numbers already in rising order, so sorting
		// the dealt numbers must give them back.
		for (int i = 0; i < marks.length; i++) marks[i] = 10 * i + 3;
		MainTest.saveMarks(marks);
		MainTest.saved().putBoolean("review", true).putBoolean("random", true).commit();
		Words words = startWords();
		assertTrue(words.shuffled);
		assertEquals(40, words.lastPosition);
		int[] dealt = Arrays.copyOfRange(words.shuffledNumbers, 1, 41);
		int[] firstDeal = dealt.clone();
		// The deal must differ from number order, and each shuffledNumbers entry must match its
		// word entry's number prefix.
		assertFalse(Arrays.equals(marks, dealt));
		for (int i = 1; i <= 40; i++) {
			assertEquals(words.shuffledNumbers[i], Integer.parseInt(words.shuffledWordList[i].substring(0, 3)));
		}
		Arrays.sort(dealt);
		assertArrayEquals(marks, dealt);
		assertEquals(words.shuffledWordList[1].substring(3), shown(words));
		assertEquals(words.shuffledNumbers[1], words.currentWordId);

		// A pointer long press reloads the words, which reshuffles them into a new deal.
		words.findViewById(R.id.pointer_image).performLongClick();
		assertFalse(Arrays.equals(firstDeal, Arrays.copyOfRange(words.shuffledNumbers, 1, 41)));
	}
}
