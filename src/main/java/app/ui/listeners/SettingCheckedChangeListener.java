/*
 * Applies a settings checkbox change to Main. For the loop and animation settings it also writes
 * GlobalVars, so the choice is visible outside Main's own fields. Each branch animates the box
 * with the shared Animation, plays a cue when sounds are on, and writes the new value. The
 * branches differ only in which fields they write, and randomOrder is stored on Main alone.
 */
package app.ui.listeners;

import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.weldazo.fry_words.GlobalVars;
import com.weldazo.fry_words.Main;

/**
 * Settings checkbox listener chosen by mode. 0 controls random order, 1 controls looping, and any
 * other value controls animation. Off plays soundIds[0] and on plays soundIds[1].
 */
public final class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final Main activity;
   /**
    * The box to animate. MenuItemClickListener passes the same box this listener is attached to,
    * so it matches compoundButton.
    */
   public final CheckBox checkBox;
   public final Animation animation;
   
   public SettingCheckedChangeListener(Main main, CheckBox checkBox, Animation animation, int mode) {
      this.mode = mode;
      activity = main;
      this.checkBox = checkBox;
      this.animation = animation;
   }
   
   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
      switch (mode) {
         case 0: {
            checkBox.startAnimation(animation);
            // The unchecked path writes false and then returns at the second !checked test, so the
            // checked-path sound and the true write are skipped.
            if (!checked) {
               if (activity.soundsEnabled) {
                  activity.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
               }
               activity.randomOrder = false;
            }
            if (!checked) {
               return;
            }
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[1], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            activity.randomOrder = true;
            break;
         }
         case 1: {
            checkBox.startAnimation(animation);
            // Main.loopEnabled and GlobalVars.loopEnabled are written together, so both hold the
            // same value after every change made here.
            if (!checked) {
               if (activity.soundsEnabled) {
                  activity.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
               }
               activity.loopEnabled = false;
               GlobalVars.loopEnabled = false;
            }
            if (!checked) {
               return;
            }
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[1], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            activity.loopEnabled = true;
            GlobalVars.loopEnabled = true;
            break;
         }
         default: {
            checkBox.startAnimation(animation);
            // Uses the same off-then-return pattern as the other branches and keeps animEnabled
            // equal in Main and GlobalVars.
            if (!checked) {
               if (activity.soundsEnabled) {
                  activity.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
               }
               activity.animEnabled = false;
               GlobalVars.animEnabled = false;
            }
            if (!checked) {
               return;
            }
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[1], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            activity.animEnabled = true;
            GlobalVars.animEnabled = true;
            break;
         }
      }
   }
}
