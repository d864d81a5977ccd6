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

import core.AppComponents;
import helpers.ActionRunner;
import helpers.UrlLauncher;

/**
 * Dialog button handler chosen by n. 0 resets progress with object0 as a
 * ResetConfirmClickListener. 1 stores the button index in an AtomicInteger. 2 runs an
 * ActionRunner. Any other value treats object0 as a Context and opens a page.
 */
public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
   public final int n;
   public final Object object0;
   
   public DialogConfirmClickListener(Object o, int n) {
      this.n = n;
      object0 = o;
   }
   
   @Override
   public void onClick(DialogInterface dialogInterface, int which) {
      switch (n) {
         case 0: {
            Main main = (Main)((ResetConfirmClickListener)object0).activity;
            // The sound plays only if there was progress. The check has to come before reviewCount
            // is zeroed below.
            if (main.soundsEnabled && GlobalVars.reviewCount != 0) {
               main.soundPool.play(main.soundIds[3], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // Clears wordsChecked[1] through [500]. Index 0 is not touched.
            for (int x = 1; x < 501; x += 1) {
               GlobalVars.wordsChecked[x] = false;
            }
            GlobalVars.reviewCount = 0;
            ((Main)((ResetConfirmClickListener)object0).activity).reviewMode = false;
            ((TextView)((ResetConfirmClickListener)object0).view).setText(((Main)((ResetConfirmClickListener)object0).activity).getString(R.string.Reset_Progress));
            // setChecked does not call the toggle's OnClickListener. So WordToggleClickListener's
            // off branch never runs here, and reviewMode is cleared directly instead. Alpha 0.5
            // dims the toggle.
            ToggleButton reviewToggle = (ToggleButton)((Main)((ResetConfirmClickListener)object0).activity).findViewById(R.id.toggleButton24);
            reviewToggle.setAlpha(0.5F);
            reviewToggle.setChecked(false);
            ((Main)((ResetConfirmClickListener)object0).activity).reviewMode = false;
            break;
         }
         case 2: {
            ((ActionRunner)object0).run();
            break;
         }
         case 1: {
            ((AtomicInteger)object0).set(which);
            break;
         }
         default: {
            UrlLauncher urlLauncher = AppComponents.services.urlLauncher;
            UrlLauncher.open((Context)object0, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
            break;
         }
      }
   }
}
