/*
 * Switches Main between normal list play and review mode, keeping the list toggles, Main's
 * list*Done flags and GlobalVars.listSelected in step. Turning review on copies the done flags
 * into listSelected, then unchecks every list toggle, clears its flag and removes its text shadow.
 * Turning it off restores the flags whose listSelected slot is true. When reviewCount is 0 the
 * toggle is forced back off and no mode or list state changes, so review mode cannot start without
 * reviewed words.
 */
package app.ui.listeners;

import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.weldazo.fry_words.GlobalVars;
import com.weldazo.fry_words.Main;
import com.weldazo.fry_words.R;

import util.ColorUtil;

/**
 * Click handler for the review toggle (reviewToggle). Turning it on stores which of the twenty list
 * toggles were on and clears them, and turning it off restores them. Each list toggle is named
 * after the list flag it shows: list1_25 for list1_25Done, through list5_100.
 */
public final class WordToggleClickListener implements View.OnClickListener {
   /**
    * The Main instance whose reviewMode and list*Done flags this listener reads and writes.
    */
   public final Main activity;
   /**
    * Its checked state at click time, which already reflects the click, picks between the on and
    * off branches.
    */
   public final ToggleButton reviewToggle;
   /**
    * May be null and is checked before vibrating.
    */
   public final Vibrator vibrator;
   /**
    * The list toggles run in list-then-quarter order, which matches listSelected indexes 1 through
    * 20.
    */
   public final ToggleButton list1_25;
   public final ToggleButton list1_50;
   public final ToggleButton list1_75;
   public final ToggleButton list1_100;
   public final ToggleButton list2_25;
   public final ToggleButton list2_50;
   public final ToggleButton list2_75;
   public final ToggleButton list2_100;
   public final ToggleButton list3_25;
   public final ToggleButton list3_50;
   public final ToggleButton list3_75;
   public final ToggleButton list3_100;
   public final ToggleButton list4_25;
   public final ToggleButton list4_50;
   public final ToggleButton list4_75;
   public final ToggleButton list4_100;
   public final ToggleButton list5_25;
   public final ToggleButton list5_50;
   public final ToggleButton list5_75;
   public final ToggleButton list5_100;
   
   /**
    * Arguments must come in field order: list1_25, list1_50, list1_75, list1_100, then the same
    * four for lists 2 to 5. Swapping two would tie a toggle to the wrong done flag.
    */
   public WordToggleClickListener(Main main, ToggleButton reviewToggle, Vibrator vibrator, ToggleButton list1_25, ToggleButton list1_50, ToggleButton list1_75, ToggleButton list1_100, ToggleButton list2_25,
                                  ToggleButton list2_50, ToggleButton list2_75, ToggleButton list2_100, ToggleButton list3_25, ToggleButton list3_50, ToggleButton list3_75, ToggleButton list3_100,
                                  ToggleButton list4_25, ToggleButton list4_50, ToggleButton list4_75, ToggleButton list4_100, ToggleButton list5_25, ToggleButton list5_50, ToggleButton list5_75,
                                  ToggleButton list5_100) {
      activity = main;
      this.reviewToggle = reviewToggle;
      this.vibrator = vibrator;
      this.list1_25 = list1_25;
      this.list1_50 = list1_50;
      this.list1_75 = list1_75;
      this.list1_100 = list1_100;
      this.list2_25 = list2_25;
      this.list2_50 = list2_50;
      this.list2_75 = list2_75;
      this.list2_100 = list2_100;
      this.list3_25 = list3_25;
      this.list3_50 = list3_50;
      this.list3_75 = list3_75;
      this.list3_100 = list3_100;
      this.list4_25 = list4_25;
      this.list4_50 = list4_50;
      this.list4_75 = list4_75;
      this.list4_100 = list4_100;
      this.list5_25 = list5_25;
      this.list5_50 = list5_50;
      this.list5_75 = list5_75;
      this.list5_100 = list5_100;
   }
   
   @Override
   public void onClick(View view) {
      // Tested before the toggle state, so with no reviewed words both turning on and turning off
      // end with the toggle unchecked and reviewMode unchanged.
      if (GlobalVars.reviewCount == 0) {
         Toast.makeText(activity, R.string.Select, Toast.LENGTH_SHORT).show();
         reviewToggle.setChecked(false);
         if (activity.soundsEnabled) {
            activity.soundPool.play(activity.soundIds[3], 1.0F, 1.0F, 0, 0, 1.0F);
         }
      }
      else if (reviewToggle.isChecked()) {
         // Vibrates only when keys are enabled. The -1 repeat index plays vibrationPattern
         // once.
         if (activity.keysEnabled && vibrator != null) {
            vibrator.vibrate(activity.vibrationPattern, -1);
         }
         // Turning on plays soundIds[0], and turning off plays soundIds[1].
         if (activity.soundsEnabled) {
            activity.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
         }
         // StartGameClickListener copies this value into GlobalVars when a game is launched.
         activity.reviewMode = true;
         // A 1 px shadow in ColorUtil's color marks the toggle as on. The off branch removes it
         // with radius 0.
         reviewToggle.setShadowLayer(1.0F, 1.0F, 1.0F, ColorUtil.getShadowColor(activity));
         
         // Writes listEnabled indexes 1 to 19. Index 0 and any higher index keep their values.
         for (int x = 1; x < 20; x += 1) {
            activity.listEnabled[x] = false;
         }
         // Saves each done flag into GlobalVars.listSelected at index (list - 1) * 4 + quarter.
         // For example, list3_50 gives (3 - 1) * 4 + 2 = 10. The earlier selection is cleared
         // first, so only the lists on now are restored later.
         java.util.Arrays.fill(GlobalVars.listSelected, false);
         // Each flag is tested on its own, so several lists can be saved at once. A false flag
         // leaves its slot false from the fill above.
         if (activity.list1_25Done) {
            GlobalVars.listSelected[1] = true;
         }
         if (activity.list1_50Done) {
            GlobalVars.listSelected[2] = true;
         }
         if (activity.list1_75Done) {
            GlobalVars. listSelected[3] = true;
         }
         if (activity.list1_100Done) {
            GlobalVars.listSelected[4] = true;
         }
         if (activity.list2_25Done) {
            GlobalVars.listSelected[5] = true;
         }
         if (activity.list2_50Done) {
            GlobalVars.listSelected[6] = true;
         }
         if (activity.list2_75Done) {
            GlobalVars.listSelected[7] = true;
         }
         if (activity.list2_100Done) {
            GlobalVars.listSelected[8] = true;
         }
         if (activity.list3_25Done) {
            GlobalVars.listSelected[9] = true;
         }
         if (activity.list3_50Done) {
            GlobalVars.listSelected[10] = true;
         }
         if (activity.list3_75Done) {
            GlobalVars.listSelected[11] = true;
         }
         if (activity.list3_100Done) {
            GlobalVars.listSelected[12] = true;
         }
         if (activity.list4_25Done) {
            GlobalVars.listSelected[13] = true;
         }
         if (activity.list4_50Done) {
            GlobalVars.listSelected[14] = true;
         }
         if (activity.list4_75Done) {
            GlobalVars.listSelected[15] = true;
         }
         if (activity.list4_100Done) {
            GlobalVars.listSelected[16] = true;
         }
         if (activity.list5_25Done) {
            GlobalVars.listSelected[17] = true;
         }
         if (activity.list5_50Done) {
            GlobalVars.listSelected[18] = true;
         }
         if (activity.list5_75Done) {
            GlobalVars.listSelected[19] = true;
         }
         if (activity.list5_100Done) {
            GlobalVars.listSelected[20] = true;
         }

         // Each toggle is unchecked and its flag cleared together, so the view and Main agree.
         // With every flag false, StartGameClickListener's no-list check then passes only because
         // reviewMode is true.
         list1_25.setChecked(false);
         activity.list1_25Done = false;
         list1_50.setChecked(false);
         activity.list1_50Done = false;
         list1_75.setChecked(false);
         activity.list1_75Done = false;
         list1_100.setChecked(false);
         activity.list1_100Done = false;
         list2_25.setChecked(false);
         activity.list2_25Done = false;
         list2_50.setChecked(false);
         activity.list2_50Done = false;
         list2_75.setChecked(false);
         activity.list2_75Done = false;
         list2_100.setChecked(false);
         activity.list2_100Done = false;
         list3_25.setChecked(false);
         activity.list3_25Done = false;
         list3_50.setChecked(false);
         activity.list3_50Done = false;
         list3_75.setChecked(false);
         activity.list3_75Done = false;
         list3_100.setChecked(false);
         activity.list3_100Done = false;
         list4_25.setChecked(false);
         activity.list4_25Done = false;
         list4_50.setChecked(false);
         activity.list4_50Done = false;
         list4_75.setChecked(false);
         activity.list4_75Done = false;
         list4_100.setChecked(false);
         activity.list4_100Done = false;
         list5_25.setChecked(false);
         activity.list5_25Done = false;
         list5_50.setChecked(false);
         activity.list5_50Done = false;
         list5_75.setChecked(false);
         activity.list5_75Done = false;
         list5_100.setChecked(false);
         activity.list5_100Done = false;

         // Radius 0 removes each list toggle's text shadow. The off branch does not put these
         // shadows back.
         list1_25.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list1_50.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list1_75.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list1_100.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list2_25.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list2_50.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list2_75.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list2_100.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list3_25.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list3_50.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list3_75.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list3_100.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list4_25.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list4_50.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list4_75.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list4_100.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list5_25.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list5_50.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list5_75.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         list5_100.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
      }
      else {
         // reviewCount is not changed here, so review can be turned on again later with the same
         // words.
         activity.reviewMode = false;
         // Radius 0 removes the on-state shadow set in the other branch.
         reviewToggle.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
         if (activity.soundsEnabled) {
            activity.soundPool.play(activity.soundIds[1], 1.0F, 1.0F, 0, 0, 1.0F);
         }
         // Index 1 maps to list1_25 and list1_25Done, through index 20 for list5_100.
         if (GlobalVars.listSelected[1]) {
            // Only true slots are restored, and a false slot leaves its flag and toggle as they
            // are. If only list2_75Done and list4_25Done were set when review started, slots 7 and
            // 13 bring back exactly those two. Each flag is set before its toggle is checked.
            activity.list1_25Done = true;
            list1_25.setChecked(true);
         }
         if (GlobalVars.listSelected[2]) {
            activity.list1_50Done = true;
            list1_50.setChecked(true);
         }
         if (GlobalVars.listSelected[3]) {
            activity.list1_75Done = true;
            list1_75.setChecked(true);
         }
         if (GlobalVars.listSelected[4]) {
            activity.list1_100Done = true;
            list1_100.setChecked(true);
         }
         if (GlobalVars.listSelected[5]) {
            activity.list2_25Done = true;
            list2_25.setChecked(true);
         }
         if (GlobalVars.listSelected[6]) {
            activity.list2_50Done = true;
            list2_50.setChecked(true);
         }
         if (GlobalVars.listSelected[7]) {
            activity.list2_75Done = true;
            list2_75.setChecked(true);
         }
         if (GlobalVars.listSelected[8]) {
            activity.list2_100Done = true;
            list2_100.setChecked(true);
         }
         if (GlobalVars.listSelected[9]) {
            activity.list3_25Done = true;
            list3_25.setChecked(true);
         }
         if (GlobalVars.listSelected[10]) {
            activity.list3_50Done = true;
            list3_50.setChecked(true);
         }
         if (GlobalVars.listSelected[11]) {
            activity.list3_75Done = true;
            list3_75.setChecked(true);
         }
         if (GlobalVars.listSelected[12]) {
            activity.list3_100Done = true;
            list3_100.setChecked(true);
         }
         if (GlobalVars.listSelected[13]) {
            activity.list4_25Done = true;
            list4_25.setChecked(true);
         }
         if (GlobalVars.listSelected[14]) {
            activity.list4_50Done = true;
            list4_50.setChecked(true);
         }
         if (GlobalVars.listSelected[15]) {
            activity.list4_75Done = true;
            list4_75.setChecked(true);
         }
         if (GlobalVars.listSelected[16]) {
            activity.list4_100Done = true;
            list4_100.setChecked(true);
         }
         if (GlobalVars.listSelected[17]) {
            activity.list5_25Done = true;
            list5_25.setChecked(true);
         }
         if (GlobalVars.listSelected[18]) {
            activity.list5_50Done = true;
            list5_50.setChecked(true);
         }
         if (GlobalVars.listSelected[19]) {
            activity.list5_75Done = true;
            list5_75.setChecked(true);
         }
         if (GlobalVars.listSelected[20]) {
            // Slot 20 is the highest index read, so listSelected needs at least 21 entries. Index
            // 0 is not read by this listener.
            activity.list5_100Done = true;
            list5_100.setChecked(true);
         }
      }
   }
}
