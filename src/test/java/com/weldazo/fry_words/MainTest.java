/*
 * Drives Main under Robolectric through its list toggles, review toggle, Start button and menu
 * dialog. It checks the public list flags, the toggles' checked state and alpha, toasts, sounds
 * and the shared GlobalVars state. Preferences in "savefile" are written before Main is built, to
 * seed the state of an earlier session. resetGlobals runs before each test so nothing carries over
 * through GlobalVars' statics. Main is reached through ActivityController so that pause, stop and
 * destroy can be driven in the order Android would use.
 */
package com.weldazo.fry_words;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.ColorUtil;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/** The twenty list toggles, row by row (list1 … list5, quarters 25 … 100). */
	static final int[] LIST_IDS = {
		R.id.toggleButton7, R.id.toggleButton8, R.id.toggleButton9, R.id.toggleButton4,
		R.id.toggleButton6, R.id.toggleButton10, R.id.toggleButton11, R.id.toggleButton3,
		R.id.toggleButton13, R.id.toggleButton14, R.id.toggleButton15, R.id.toggleButton5,
		R.id.toggleButton16, R.id.toggleButton17, R.id.toggleButton18, R.id.toggleButton19,
		R.id.toggleButton21, R.id.toggleButton22, R.id.toggleButton23, R.id.toggleButton20};

	/** A new process: GlobalVars as the class leaves them. */
	static void resetGlobals() {
		// The arrays are static finals shared with Main and Words, so they are cleared in place
		// rather than replaced.
		Arrays.fill(GlobalVars.listSelected, false);
		Arrays.fill(GlobalVars.reviewNumbers, 0);
		Arrays.fill(GlobalVars.wordsChecked, false);
		Arrays.fill(GlobalVars.reviewWords, null);
		GlobalVars.wordList = null;
		// The chained assignment sets all four ints to 0, and the next line sets six flags to
		// false the same way.
		GlobalVars.launchMode = GlobalVars.wordCount = GlobalVars.reviewCount = GlobalVars.volume = 0;
		GlobalVars.mainDestroyed = GlobalVars.soundsEnabled = GlobalVars.animEnabled = GlobalVars.loopEnabled = GlobalVars.keysEnabled = GlobalVars.reviewMode = false;
		GlobalVars.endSoundPlayed = false;
	}

	static SharedPreferences.Editor saved() {
		// Mode 0 is Context.MODE_PRIVATE, and "savefile" is the same file Words reads its random
		// setting from.
		return RuntimeEnvironment.getApplication().getSharedPreferences("savefile", 0).edit();
	}

	/** Saves marked words as Main.onPause leaves them. */
	static void saveMarks(int... words) {
		// Entries are numbered from 1, so marks 42 and 7 become favSize 2, favIndex1 42 and
		// favIndex2 7. commit writes synchronously, so Main sees them on its first read.
		SharedPreferences.Editor editor = saved().putInt("favSize", words.length);
		for (int i = 0; i < words.length; i++) editor.putInt("favIndex" + (i + 1), words[i]);
		editor.commit();
	}

	static boolean flag(Main main, int list) throws Exception {
		String[] quarters = {"25", "50", "75", "100"};
		// Maps a list index 0–19 to its public field by reflection, using row list/4+1 and quarter
		// list%4, so index 9 reads list3_50Done. getField finds only public fields, so a renamed
		// or non-public flag makes this throw.
		return Main.class.getField("list" + (list / 4 + 1) + "_" + quarters[list % 4] + "Done").getBoolean(main);
	}

	static ToggleButton toggle(Main main, int id) {
		return main.findViewById(id);
	}

	@Before
	public void setUp() {
		resetGlobals();
	}

	@Test
	public void firstStartSelectsListOneFullScreenAndDimsReview() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		for (int i = 0; i < 20; i++) {
			// Only the first row, indices 0–3, is on after a fresh install, both as flags and as
			// checked toggles.
			assertEquals(i < 4, flag(main, i));
			assertEquals(i < 4, toggle(main, LIST_IDS[i]).isChecked());
		}
		ToggleButton review = toggle(main, R.id.toggleButton24);
		assertFalse(review.isChecked());
		// With no marked words the review toggle is dimmed to half alpha.
		assertEquals(0.5f, review.getAlpha(), 0f);
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(main.animEnabled);
		assertTrue(main.soundsEnabled);
	}

	@Test
	public void startRestoresSavedSelectionSettingsAndMarks() throws Exception {
		// The saved keys turn list1_25 off and list3_50 on, and set random order, looping, no
		// animation and review mode.
		saved().putBoolean("list1_25", false).putBoolean("list3_50", true).putBoolean("random", true)
				.putBoolean("loop", true).putBoolean("anim", false).putBoolean("review", true).commit();
		saveMarks(42, 7);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertFalse(toggle(main, R.id.toggleButton7).isChecked());
		assertTrue(toggle(main, R.id.toggleButton14).isChecked() && main.list3_50Done);
		assertTrue(main.randomOrder && main.loopEnabled && GlobalVars.loopEnabled);
		assertFalse(main.animEnabled || GlobalVars.animEnabled);
		// Marks come back into wordsChecked by word number, and reviewCount counts them.
		assertTrue(GlobalVars.wordsChecked[7] && GlobalVars.wordsChecked[42]);
		assertEquals(2, GlobalVars.reviewCount);
		ToggleButton review = toggle(main, R.id.toggleButton24);
		assertTrue(review.isChecked() && main.reviewMode);
		assertEquals(1f, review.getAlpha(), 0f);
		// Calling updateReviewButton again while marks are present leaves review on.
		main.updateReviewButton();
		assertTrue(review.isChecked() && main.reviewMode);
	}

	@Test
	@Config(qualifiers = "sw700dp-w1280dp-h700dp-land-xhdpi")
	public void taggedLayoutIsResized() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals("sw600-land", main.findViewById(R.id.main).getTag());
		ViewGroup.LayoutParams params = main.findViewById(R.id.scrollview).getLayoutParams();
		// 1000 dp at density 2; the height is 0.92 of (1400 px less 170 dp).
		assertEquals(2000, params.width);
		// 1400 px less 340 px is 1060 px, and 0.92 of that is 975.2, which gives 975.
		assertEquals(975, params.height);
	}

	@Test
	public void tappingAListToggleSetsItsFlagWithSoundAndShadow() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ToggleButton list3_25 = toggle(main, R.id.toggleButton13);
		// The first click turns the toggle on, gives its text a radius-1 shadow in the app's
		// shadow colour and plays mup1. The second click turns it off, removes the shadow and
		// plays mup2.
		list3_25.performClick();
		assertTrue(list3_25.isChecked() && main.list3_25Done);
		assertEquals(1f, list3_25.getShadowRadius(), 0f);
		assertEquals(ColorUtil.getShadowColor(main), list3_25.getShadowColor());
		assertTrue(shadowOf(main.soundPool).wasResourcePlayed(R.raw.mup1));
		list3_25.performClick();
		assertFalse(main.list3_25Done);
		assertEquals(0f, list3_25.getShadowRadius(), 0f);
		assertTrue(shadowOf(main.soundPool).wasResourcePlayed(R.raw.mup2));
	}

	@Test
	public void eachListToggleDrivesItsOwnFlag() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		for (int i = 0; i < 20; i++) {
			boolean before = flag(main, i);
			toggle(main, LIST_IDS[i]).performClick();
			for (int other = 0; other < 20; other++) {
				// Flipping toggle i changes only flag i. Every other flag keeps its fresh-install
				// value, which is on for indices below 4. The second click below restores toggle i
				// before the next round.
				assertEquals("toggle " + i + ", flag " + other, other == i ? !before : other < 4, flag(main, other));
			}
			toggle(main, LIST_IDS[i]).performClick();
		}
	}

	@Test
	public void longPressOnARowSetsThenClearsThatRowOnly() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		for (int row = 0; row < 5; row++) {
			boolean on = row != 0;   // list1's row starts selected, so a long press clears it
			// A long press on a row's first toggle sets or clears that row's four lists and no
			// others. performLongClick returns true because the long press is handled.
			assertTrue(toggle(main, LIST_IDS[row * 4]).performLongClick());
			for (int i = 0; i < 20; i++) {
				boolean expected = i / 4 == row ? on : i < 4;
				assertEquals("row " + row + ", list " + i, expected, flag(main, i));
				assertEquals(expected, toggle(main, LIST_IDS[i]).isChecked());
			}
			// A second long press reverses the row, checked here through the row's last list.
			toggle(main, LIST_IDS[row * 4]).performLongClick();
			assertEquals(!on, flag(main, row * 4 + 3));
		}
	}

	@Test
	public void reviewIsRefusedWithoutMarkedWords() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ToggleButton review = toggle(main, R.id.toggleButton24);
		// With no marked words the review toggle shows the Select toast and stays off, and the
		// list selection is left as it was.
		review.performClick();
		assertEquals(main.getString(R.string.Select), ShadowToast.getTextOfLatestToast());
		assertFalse(review.isChecked() || main.reviewMode);
		assertTrue(main.list1_25Done);
	}

	@Test
	public void reviewSavesClearsAndRestoresTheSelectionAsItIs() throws Exception {
		saveMarks(5);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ToggleButton review = toggle(main, R.id.toggleButton24);
		// Turning review on clears all 20 flags and toggles. Turning it off brings back only the
		// first row, as it was before.
		review.performClick();
		assertTrue(main.reviewMode);
		for (int i = 0; i < 20; i++) assertFalse(flag(main, i) || toggle(main, LIST_IDS[i]).isChecked());
		review.performClick();
		assertFalse(main.reviewMode);
		for (int i = 0; i < 20; i++) assertEquals(i < 4, flag(main, i) && toggle(main, LIST_IDS[i]).isChecked());
		// A list turned off since that review stays off after the next one.
		toggle(main, R.id.toggleButton7).performClick();
		review.performClick();
		review.performClick();
		assertFalse(main.list1_25Done || toggle(main, R.id.toggleButton7).isChecked());
		assertTrue(main.list1_50Done);
	}

	@Test
	public void startOpensWordsWithTheListInOrder() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		// Start clears the end-sound flag, so a new game can play the end-of-list sound again.
		GlobalVars.endSoundPlayed = true;
		main.findViewById(R.id.button4).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Words.class.getName(), started.getComponent().getClassName());
		assertFalse(GlobalVars.endSoundPlayed);
		// The list is checked after Main pauses, the point at which Words would be created.
		controller.pause();
		assertEquals(100, GlobalVars.wordCount);
		// Each entry is a three-digit word number followed by the word. With list1 selected and
		// random order off, positions 1 to 100 hold words 1 to 100.
		assertEquals("001the", GlobalVars.wordList[1]);
		assertEquals("026or", GlobalVars.wordList[26]);
		assertEquals("100part", GlobalVars.wordList[100]);
	}

	@Test
	public void startIsRefusedWithNothingToShow() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// The long press clears list1's row, which leaves no list selected, so Start shows the
		// List toast.
		toggle(main, R.id.toggleButton7).performLongClick();
		main.findViewById(R.id.button4).performClick();
		assertEquals(main.getString(R.string.List), ShadowToast.getTextOfLatestToast());
		// Review mode forced on with no marks gives the Select toast instead, and neither press
		// starts an activity.
		main.reviewMode = true;
		main.findViewById(R.id.button4).performClick();
		assertEquals(main.getString(R.string.Select), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void buildWordListsDealsSelectedListsInOrderOrAtRandom() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Only list2_25 (words 101–125) and list4_100 (words 376–400) are set. The 50-word list
		// therefore has word 101 at position 1, 125 at 25, 376 at 26 and 400 at 50.
		main.list1_25Done = main.list1_50Done = main.list1_75Done = main.list1_100Done = false;
		main.list2_25Done = main.list4_100Done = true;
		main.buildWordLists();
		assertEquals(50, GlobalVars.wordCount);
		assertEquals("101over", GlobalVars.wordList[1]);
		assertEquals("125think", GlobalVars.wordList[25]);
		assertEquals("376farm", GlobalVars.wordList[26]);
		assertEquals("400upon", GlobalVars.wordList[50]);
		String[] inOrder = Arrays.copyOfRange(GlobalVars.wordList, 1, 51);

		// With random order the same 50 words come back in a different order, each of them once.
		main.randomOrder = true;
		main.buildWordLists();
		String[] drawn = Arrays.copyOfRange(GlobalVars.wordList, 1, 51);
		assertNotEquals(Arrays.asList(inOrder), Arrays.asList(drawn));
		Set<String> words = new HashSet<>(Arrays.asList(drawn));
		assertEquals(new HashSet<>(Arrays.asList(inOrder)), words);
		assertEquals(50, words.size());
	}

	@Test
	public void reviewHandsOverTheMarkedWordsInNumberOrder() {
		// Marks saved as 42, 3, 7 are handed over sorted as 3, 7, 42 when review mode is on.
		saveMarks(42, 3, 7);
		saved().putBoolean("review", true).commit();
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		controller.get().findViewById(R.id.button4).performClick();
		controller.pause();
		assertEquals(3, GlobalVars.wordCount);
		assertArrayEquals(new String[] {"003and", "007is", "042use"}, Arrays.copyOfRange(GlobalVars.wordList, 1, 4));
	}

	@Test
	public void menuDialogSettingsAndOkButton() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// button5 opens the menu dialog. check1, check2 and check3 toggle random order, looping
		// and animations, and the last two are also written to GlobalVars.
		main.findViewById(R.id.button5).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		CheckBox random = dialog.findViewById(R.id.check1);
		CheckBox loop = dialog.findViewById(R.id.check2);
		CheckBox anim = dialog.findViewById(R.id.check3);
		assertFalse(random.isChecked() || loop.isChecked());
		assertTrue(anim.isChecked());
		random.performClick();
		loop.performClick();
		anim.performClick();
		assertTrue(main.randomOrder && main.loopEnabled && GlobalVars.loopEnabled);
		assertFalse(main.animEnabled || GlobalVars.animEnabled);

		// The email button opens an alert showing the email message. OK closes the dialog and
		// starts an animation on the title view.
		dialog.findViewById(R.id.buttonEmail).performClick();
		AlertDialog email = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.email_popup_message), shadowOf(email).getMessage().toString());

		dialog.findViewById(R.id.buttonOK).performClick();
		assertFalse(dialog.isShowing());
		assertNotNull(main.findViewById(R.id.titleView).getAnimation());
	}

	@Test
	public void resetProgressClearsTheMarksAfterConfirming() {
		saveMarks(5, 9);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// With two marks the reset button text ends in "  (2 words)". Confirming the alert and
		// running the looper clears the marks and the count, removes the suffix and dims the
		// review toggle.
		main.findViewById(R.id.button5).performClick();
		TextView reset = ShadowDialog.getLatestDialog().findViewById(R.id.buttonReset);
		assertEquals(main.getString(R.string.Reset_Progress) + "  (2 words)", reset.getText().toString());
		reset.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, GlobalVars.reviewCount);
		assertFalse(GlobalVars.wordsChecked[5] || GlobalVars.wordsChecked[9]);
		assertEquals(main.getString(R.string.Reset_Progress), reset.getText().toString());
		assertEquals(0.5f, toggle(main, R.id.toggleButton24).getAlpha(), 0f);
	}

	@Test
	public void socialButtonsOpenTheAppPageOrElseTheBrowserPage() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.button5).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The first social button starts its app-page intent directly.
		dialog.findViewById(R.id.buttonTwitter).performClick();
		assertEquals(main.getString(R.string.twitter_url_app), shadowOf(main).getNextStartedActivity().getDataString());

		// With no app for the app page, the browser page opens.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// checkActivities(true) makes starting an intent that nothing resolves fail. Only the
		// browser page resolves here, so the second button has to fall back to it.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		String page = main.getString(R.string.facebook_url_browser);
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		dialog.findViewById(R.id.buttonFacebook).performClick();
		assertEquals(page, shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void selectionSettingsAndMarksPersistAcrossANewMain() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		// toggleButton6 turns list2_25 on and toggleButton9 turns list1_75 off. Marks 3 and 250 go
		// straight into GlobalVars.
		toggle(main, R.id.toggleButton6).performClick();
		toggle(main, R.id.toggleButton9).performClick();
		main.randomOrder = true;
		GlobalVars.wordsChecked[3] = GlobalVars.wordsChecked[250] = true;
		GlobalVars.reviewCount = 2;
		// Destroying Main sets mainDestroyed. resetGlobals then clears everything GlobalVars held,
		// as a new process would, so the new Main has to rebuild it all from preferences.
		controller.pause().stop().destroy();

		resetGlobals();
		Main again = Robolectric.buildActivity(Main.class).setup().get();
		assertTrue(again.list2_25Done && toggle(again, R.id.toggleButton6).isChecked());
		assertFalse(again.list1_75Done || toggle(again, R.id.toggleButton9).isChecked());
		assertTrue(again.randomOrder);
		assertTrue(GlobalVars.wordsChecked[3] && GlobalVars.wordsChecked[250]);
		assertEquals(2, GlobalVars.reviewCount);
		assertEquals(1f, toggle(again, R.id.toggleButton24).getAlpha(), 0f);
	}
}
