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
 * Click handler for the review toggle (toggleFirst). Turning it on stores which of the twenty list
 * toggles were on and clears them, and turning it off restores them. The other twenty-one toggles
 * map in order to the list flags: toggleSecond is list1_25, toggleTwentyFirst is list5_100.
 */
public final class WordToggleClickListener implements View.OnClickListener {
   public final Main activity;
   public final ToggleButton toggleFirst;
   public final Vibrator vibrator;
   public final ToggleButton toggleSecond;
   public final ToggleButton toggleThird;
   public final ToggleButton toggleFourth;
   public final ToggleButton toggleFifth;
   public final ToggleButton toggleSixth;
   public final ToggleButton toggleSeventh;
   public final ToggleButton toggleEighth;
   public final ToggleButton toggleNinth;
   public final ToggleButton toggleTenth;
   public final ToggleButton toggleEleventh;
   public final ToggleButton toggleTwelfth;
   public final ToggleButton toggleThirteenth;
   public final ToggleButton toggleFourteenth;
   public final ToggleButton toggleFifteenth;
   public final ToggleButton toggleSixteenth;
   public final ToggleButton toggleSeventeenth;
   public final ToggleButton toggleEighteenth;
   public final ToggleButton toggleNineteenth;
   public final ToggleButton toggleTwentieth;
   public final ToggleButton toggleTwentyFirst;
   
   /**
    * All toggles are dereferenced unguarded in onClick, so none may be null. Vibrator may be null,
    * because every use checks it first.
    */
   public WordToggleClickListener(Main main, ToggleButton toggleFirst, Vibrator vibrator, ToggleButton toggleSecond, ToggleButton toggleThird, ToggleButton toggleFourth, ToggleButton toggleFifth, ToggleButton toggleSixth,
                                  ToggleButton toggleSeventh, ToggleButton toggleEighth, ToggleButton toggleNinth, ToggleButton toggleTenth, ToggleButton toggleEleventh, ToggleButton toggleTwelfth, ToggleButton toggleThirteenth,
                                  ToggleButton toggleFourteenth, ToggleButton toggleFifteenth, ToggleButton toggleSixteenth, ToggleButton toggleSeventeenth, ToggleButton toggleEighteenth, ToggleButton toggleNineteenth, ToggleButton toggleTwentieth,
                                  ToggleButton toggleTwentyFirst) {
      activity = main;
      this.toggleFirst = toggleFirst;
      this.vibrator = vibrator;
      this.toggleSecond = toggleSecond;
      this.toggleThird = toggleThird;
      this.toggleFourth = toggleFourth;
      this.toggleFifth = toggleFifth;
      this.toggleSixth = toggleSixth;
      this.toggleSeventh = toggleSeventh;
      this.toggleEighth = toggleEighth;
      this.toggleNinth = toggleNinth;
      this.toggleTenth = toggleTenth;
      this.toggleEleventh = toggleEleventh;
      this.toggleTwelfth = toggleTwelfth;
      this.toggleThirteenth = toggleThirteenth;
      this.toggleFourteenth = toggleFourteenth;
      this.toggleFifteenth = toggleFifteenth;
      this.toggleSixteenth = toggleSixteenth;
      this.toggleSeventeenth = toggleSeventeenth;
      this.toggleEighteenth = toggleEighteenth;
      this.toggleNineteenth = toggleNineteenth;
      this.toggleTwentieth = toggleTwentieth;
      this.toggleTwentyFirst = toggleTwentyFirst;
   }
   
   @Override
   public void onClick(View view) {
      // ToggleButton flips its own checked state before onClick runs. Review needs at least one
      // reviewed word, so a refused click has to undo that flip by unchecking.
      if (GlobalVars.reviewCount == 0) {
         Toast.makeText(activity, R.string.Select, Toast.LENGTH_SHORT).show();
         // Unchecking here leaves reviewMode and the list flags as they were. No state was changed
         // on this path.
         toggleFirst.setChecked(false);
         if (activity.soundsEnabled) {
            activity.soundPool.play(activity.soundIds[3], 1.0F, 1.0F, 0, 0, 1.0F);
         }
      }
      else if (toggleFirst.isChecked()) {
         // Vibrates only when keys are enabled. The -1 repeat index plays vibrationPattern
         // once.
         if (activity.keysEnabled && vibrator != null) {
            vibrator.vibrate(activity.vibrationPattern, -1);
         }
         if (activity.soundsEnabled) {
            activity.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
         }
         // Review mode and list selection are exclusive. The steps below save, then clear, every
         // list selection.
         activity.reviewMode = true;
         // A radius of 1 draws the shadow as the "on" highlight, and a radius of 0 elsewhere
         // removes it.
         toggleFirst.setShadowLayer(1.0F, 1.0F, 1.0F, ColorUtil.getShadowColor(activity));
         
         // Clears listEnabled[1] through [19]. Index 0 and anything above 19 are left as they are.
         for (int x = 1; x < 20; x += 1) {
            activity.listEnabled[x] = false;
         }
         // Saves each done flag into GlobalVars.listSelected at index (list - 1) * 4 + quarter.
         // For example, list3_50 gives (3 - 1) * 4 + 2 = 10. The earlier selection is cleared
         // first, so only the lists on now are restored later.
         java.util.Arrays.fill(GlobalVars.listSelected, false);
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

         // This must run after the save above. Clearing first would lose the selection that the
         // else branch restores.
         toggleSecond.setChecked(false);
         activity.list1_25Done = false;
         toggleThird.setChecked(false);
         activity.list1_50Done = false;
         toggleFourth.setChecked(false);
         activity.list1_75Done = false;
         toggleFifth.setChecked(false);
         activity.list1_100Done = false;
         toggleSixth.setChecked(false);
         activity.list2_25Done = false;
         toggleSeventh.setChecked(false);
         activity.list2_50Done = false;
         toggleEighth.setChecked(false);
         activity.list2_75Done = false;
         toggleNinth.setChecked(false);
         activity.list2_100Done = false;
         toggleTenth.setChecked(false);
         activity.list3_25Done = false;
         toggleEleventh.setChecked(false);
         activity.list3_50Done = false;
         toggleTwelfth.setChecked(false);
         activity.list3_75Done = false;
         toggleThirteenth.setChecked(false);
         activity.list3_100Done = false;
         toggleFourteenth.setChecked(false);
         activity.list4_25Done = false;
         toggleFifteenth.setChecked(false);
         activity.list4_50Done = false;
         toggleSixteenth.setChecked(false);
         activity.list4_75Done = false;
         toggleSeventeenth.setChecked(false);
         activity.list4_100Done = false;
         toggleEighteenth.setChecked(false);
         activity.list5_25Done = false;
         toggleNineteenth.setChecked(false);
         activity.list5_50Done = false;
         toggleTwentieth.setChecked(false);
         activity.list5_75Done = false;
         toggleTwentyFirst.setChecked(false);
         activity.list5_100Done = false;

         // Each toggle keeps its color but with zero radius, so no list toggle shows the "on"
         // shadow while reviewing.
         toggleSecond.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleThird.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleFourth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleFifth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleSixth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleSeventh.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleEighth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleNinth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleTenth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleEleventh.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleTwelfth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleThirteenth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleFourteenth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleFifteenth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleSixteenth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleSeventeenth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleEighteenth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleNineteenth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleTwentieth.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
         toggleTwentyFirst.setShadowLayer(0.0F, 0.0F, 0.0F, ColorUtil.getShadowColor(activity));
      }
      else {
         // Restores from listSelected without resetting it. Every true index rechecks its toggle
         // and sets its done flag again.
         activity.reviewMode = false;
         // The shadow color is 0 here, unlike the colored zero-radius shadows used for the list
         // toggles.
         toggleFirst.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
         if (activity.soundsEnabled) {
            activity.soundPool.play(activity.soundIds[1], 1.0F, 1.0F, 0, 0, 1.0F);
         }
         // Index k maps to the toggle in position k + 1. For example, index 1 maps to toggleSecond
         // and list1_25.
         if (GlobalVars.listSelected[1]) {
            activity.list1_25Done = true;
            toggleSecond.setChecked(true);
         }
         if (GlobalVars.listSelected[2]) {
            activity.list1_50Done = true;
            toggleThird.setChecked(true);
         }
         if (GlobalVars.listSelected[3]) {
            activity.list1_75Done = true;
            toggleFourth.setChecked(true);
         }
         if (GlobalVars.listSelected[4]) {
            activity.list1_100Done = true;
            toggleFifth.setChecked(true);
         }
         if (GlobalVars.listSelected[5]) {
            activity.list2_25Done = true;
            toggleSixth.setChecked(true);
         }
         if (GlobalVars.listSelected[6]) {
            activity.list2_50Done = true;
            toggleSeventh.setChecked(true);
         }
         if (GlobalVars.listSelected[7]) {
            activity.list2_75Done = true;
            toggleEighth.setChecked(true);
         }
         if (GlobalVars.listSelected[8]) {
            activity.list2_100Done = true;
            toggleNinth.setChecked(true);
         }
         if (GlobalVars.listSelected[9]) {
            activity.list3_25Done = true;
            toggleTenth.setChecked(true);
         }
         if (GlobalVars.listSelected[10]) {
            activity.list3_50Done = true;
            toggleEleventh.setChecked(true);
         }
         if (GlobalVars.listSelected[11]) {
            activity.list3_75Done = true;
            toggleTwelfth.setChecked(true);
         }
         if (GlobalVars.listSelected[12]) {
            activity.list3_100Done = true;
            toggleThirteenth.setChecked(true);
         }
         if (GlobalVars.listSelected[13]) {
            activity.list4_25Done = true;
            toggleFourteenth.setChecked(true);
         }
         if (GlobalVars.listSelected[14]) {
            activity.list4_50Done = true;
            toggleFifteenth.setChecked(true);
         }
         if (GlobalVars.listSelected[15]) {
            activity.list4_75Done = true;
            toggleSixteenth.setChecked(true);
         }
         if (GlobalVars.listSelected[16]) {
            activity.list4_100Done = true;
            toggleSeventeenth.setChecked(true);
         }
         if (GlobalVars.listSelected[17]) {
            activity.list5_25Done = true;
            toggleEighteenth.setChecked(true);
         }
         if (GlobalVars.listSelected[18]) {
            activity.list5_50Done = true;
            toggleNineteenth.setChecked(true);
         }
         if (GlobalVars.listSelected[19]) {
            activity.list5_75Done = true;
            toggleTwentieth.setChecked(true);
         }
         if (GlobalVars.listSelected[20]) {
            activity.list5_100Done = true;
            toggleTwentyFirst.setChecked(true);
         }
      }
   }
}
