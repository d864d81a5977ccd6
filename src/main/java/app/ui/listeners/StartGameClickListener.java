/*
 * Starts a game from Main or closes the settings dialog. Before launching Words it resets
 * GlobalVars.endSoundPlayed, copies reviewMode into GlobalVars and sets launchMode to 1, so the
 * state the next screen can read sits in those statics. The launch is refused with a toast in two
 * cases: no list is chosen outside review mode, or review mode is on with nothing marked for
 * review.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.weldazo.fry_words.GlobalVars;
import com.weldazo.fry_words.Main;
import com.weldazo.fry_words.R;
import com.weldazo.fry_words.Words;

/**
 * One listener class used in two roles, chosen by mode. When mode is 0, target is a Vibrator and
 * the click starts the game. Any other mode means target is the settings Dialog to close.
 */
public final class StartGameClickListener implements View.OnClickListener {
   public final int mode;
   public final Main activity;
   /**
    * Holds a Vibrator in mode 0 and the settings Dialog otherwise. It is cast only at click time.
    */
   public final Object target;
   
   public StartGameClickListener(Main main, Object target, int mode) {
      this.mode = mode;
      activity = main;
      this.target = target;
   }
   
   @Override
   public void onClick(View view) {
      switch (mode) {
         case 0: {
            if (activity.keysEnabled) {
               // The cast happens only when keysEnabled is true. A null target is allowed and just
               // skips vibration.
               Vibrator vibrator = (Vibrator)target;
               if (vibrator != null) {
                  vibrator.vibrate(activity.vibrationPattern, -1);
               }
            }
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // These globals are written before the checks below, so they change even when the
            // launch is refused.
            GlobalVars.endSoundPlayed = false;
            GlobalVars.reviewMode = activity.reviewMode;
            // The launch is refused only when all twenty list flags are false and reviewMode is
            // off. Any one set flag, or review mode, lets it through. On refusal soundIds[3] plays
            // and the List toast shows.
            if (!activity.list1_25Done && !activity.list1_50Done && !activity.list1_75Done && !activity.list1_100Done && !activity.list2_25Done &&
               !activity.list2_50Done && !activity.list2_75Done && !activity.list2_100Done && !activity.list3_25Done && !activity.list3_50Done && 
               !activity.list3_75Done && !activity.list3_100Done && !activity.list4_25Done && !activity.list4_50Done && !activity.list4_75Done &&
               !activity.list4_100Done && !activity.list5_25Done && !activity.list5_50Done && !activity.list5_75Done && !activity.list5_100Done &&
               !activity.reviewMode) {
                  if (activity.soundsEnabled) {
                     activity.soundPool.play(activity.soundIds[3], 1.0F, 1.0F, 0, 0, 1.0F);
                  }
                  Toast.makeText(activity, R.string.List, Toast.LENGTH_SHORT).show();
                  return;
               }
            // Review mode with reviewCount 0 is refused with the Select toast and without the
            // soundIds[3] cue used above.
            if (activity.reviewMode && GlobalVars.reviewCount == 0) {
               Toast.makeText(activity, R.string.Select, Toast.LENGTH_SHORT).show();
               return;
            }
            // Set right before startActivity on the only path that launches Words.
            GlobalVars.launchMode = 1;
            final Intent intent = new Intent();
            intent.setClass(activity, Words.class);
            activity.startActivity(intent);
            break;
         }
         default: {
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            ((Dialog)target).dismiss();
            // The title animation runs on Main after the dialog is dismissed.
            activity.findViewById(R.id.titleView).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.title_click));
            break;
         }
      }
   }
}
