/*
 * Handles two unrelated clicks in one class. In mode 0 it plays feedback on Main and shows a
 * confirmation AlertDialog whose OK button holds a DialogConfirmClickListener built with this
 * listener. That listener later reads activity and view from here to clear progress and relabel
 * the button. In other modes it drives the Words screen: feedback, a pointer animation, a wrapping
 * animIndex step and a call to words.advance().
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weldazo.fry_words.Main;
import com.weldazo.fry_words.R;
import com.weldazo.fry_words.Words;

/**
 * Click handler chosen by mode. 0 asks for confirmation before a progress reset on Main. Any other
 * value advances the Words screen, and there `view` is the pointer ImageView.
 */
public final class ResetConfirmClickListener implements View.OnClickListener {
   public final int mode;
   public final Activity activity;
   public final Vibrator vibrator;
   /**
    * The view stored at construction, not the clicked one. The confirm dialog relabels it in mode
    * 0, and other modes animate it.
    */
   public final View view;
   
   public ResetConfirmClickListener(Activity activity, Vibrator vibrator, View view, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.vibrator = vibrator;
      this.view = view;
   }
   
   @Override
   public void onClick(View view) {
      switch (mode) {
         case 0: {
            final Main mainActivity = (Main)activity;
            if (mainActivity.soundsEnabled) {
               mainActivity.soundPool.play(mainActivity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // vibrator may be null. The -1 repeat index plays the pattern once.
            if (mainActivity.keysEnabled && vibrator != null) {
               vibrator.vibrate(mainActivity.vibrationPattern, -1);
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setMessage(R.string.List_Reset);
            builder.setNegativeButton(R.string.Cancel, null);
            // Passes this so that DialogConfirmClickListener mode 0 can reach activity and view
            // when OK is pressed.
            builder.setPositiveButton(R.string.Ok, new DialogConfirmClickListener(this, 0));
            builder.create().show();
            break;
         }
         default: {
            final Words words = (Words)activity;
            if (words.vibrationOn && vibrator != null) {
               vibrator.vibrate(words.vibrationPattern, -1);
            }
            final Animation anim = AnimationUtils.loadAnimation(words, R.anim.pointer_click);
            this.view.startAnimation(anim);
            // cycles through six positions
            if (++words.animIndex > 5) {
               words.animIndex = 0;
            }
            words.advance();
            if (words.soundOn) {
               words.soundPool.play(words.soundIds[6], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            break;
         }
      }
   }
}
