/*
 * Handles a positive or list-item click on an AlertDialog. The constant passed at construction
 * decides what target is cast to and what the click does. ResetConfirmClickListener builds it with
 * mode 0 and itself as target, so the reset branch reaches Main and the label view through that
 * listener's fields. A target whose type does not match the mode fails with ClassCastException at
 * click time.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.weldazo.fry_words.GlobalVars;
import com.weldazo.fry_words.Main;
import com.weldazo.fry_words.R;

import java.util.concurrent.atomic.AtomicInteger;

import helpers.ActionRunner;
import helpers.UrlLauncher;

/**
 * Dialog button handler chosen by mode. 0 resets progress with target as a
 * ResetConfirmClickListener. 1 stores the button index in an AtomicInteger. 2 runs an
 * ActionRunner. Any other value treats target as a Context and opens a page.
 */
public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
   /**
    * Fixed at construction and picks the onClick branch. Nothing checks that it agrees with the
    * runtime type of target.
    */
   public final int mode;
   public final Object target;
   
   public DialogConfirmClickListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }
   
   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      switch (mode) {
         case 0: {
            // Main is read from the reset listener's activity field, so that listener must have
            // been built with a Main.
            Main main = (Main)((ResetConfirmClickListener)target).activity;
            // Sound soundIds[3] plays only when there was progress to clear. With reviewCount
            // already 0 the reset is silent.
            if (main.soundsEnabled && GlobalVars.reviewCount != 0) {
               main.soundPool.play(main.soundIds[3], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // Clears the checked flags at indexes 1 through 500. Index 0 is not written.
            for (int x = 1; x < 501; x += 1) {
               GlobalVars.wordsChecked[x] = false;
            }
            GlobalVars.reviewCount = 0;
            main.reviewMode = false;
            ((TextView)((ResetConfirmClickListener)target).view).setText(main.getString(R.string.Reset_Progress));
            // The review toggle is dimmed and unchecked so the screen matches the reviewMode value
            // set just above.
            ToggleButton reviewToggle = main.findViewById(R.id.toggleButton24);
            reviewToggle.setAlpha(0.5F);
            reviewToggle.setChecked(false);
            main.reviewMode = false;
            break;
         }
         case 2: {
            ((ActionRunner)target).run();
            break;
         }
         // which is the button or item index the dialog reports. Any caller holding the same
         // AtomicInteger can read it later.
         case 1: {
            ((AtomicInteger)target).set(which);
            break;
         }
         default: {
            // Reached for any mode other than 0, 1 or 2, and target must then be a Context for
            // UrlLauncher to open the fixed page.
            UrlLauncher.open((Context)target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
            break;
         }
      }
   }
}
