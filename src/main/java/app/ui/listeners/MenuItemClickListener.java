package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldazo.fry_words.GlobalVars;
import com.weldazo.fry_words.Main;
import com.weldazo.fry_words.R;

import java.util.Locale;

/**
 * Menu actions chosen by n. 0 opens the full-screen settings dialog, 1 and 2 open social pages,
 * and any other value shows the email popup.
 */
public final class MenuItemClickListener implements View.OnClickListener {
   public final int n;
   public final Main activity;
   
   public MenuItemClickListener(Main main, int n) {
      this.n = n;
      activity = main;
   }
   
   @Override
   public void onClick(View view) {
      switch (n) {
         case 0: {
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.menu);
            View okButton = dialog.findViewById(R.id.buttonOK);
            CheckBox checkBox1 = (CheckBox)dialog.findViewById(R.id.check1);
            CheckBox checkBox2 = (CheckBox)dialog.findViewById(R.id.check2);
            CheckBox checkBox3 = (CheckBox)dialog.findViewById(R.id.check3);
            TextView textView1 = (TextView)dialog.findViewById(R.id.buttonReset);
            Button button1 = (Button)dialog.findViewById(R.id.buttonFacebook);
            TextView textView2 = (TextView)dialog.findViewById(R.id.buttonEmail);
            Button button2 = (Button)dialog.findViewById(R.id.buttonTwitter);
            // System click sounds are turned off so they don't play alongside the app's own
            // soundPool effects.
            okButton.setSoundEffectsEnabled(false);
            button1.setSoundEffectsEnabled(false);
            textView2.setSoundEffectsEnabled(false);
            button2.setSoundEffectsEnabled(false);
            // Spanish text squeezed to 80% width for this button.
            if (Locale.getDefault().getLanguage().equals("es")) {
               button1.setTextScaleX(0.8F);
            }
            // When progress exists, the reset label shows the count. For example, a reviewCount of
            // 3 gives the label, two spaces, then "(3 " + the List_Word string + "s)". The "s" is
            // added only when the count is above 1.
            if (GlobalVars.reviewCount > 0) {
               String string = activity.getString(R.string.List_Word);
               if (GlobalVars.reviewCount > 1) {
                  string = string + "s";
               }
               textView1.setText(activity.getString(R.string.Reset_Progress) + "  (" + GlobalVars.reviewCount + " " + string + ")");
            }
            // Initial states are set before the change listeners are attached below. This way,
            // opening the dialog plays no sounds or animations and changes no settings.
            if (activity.randomOrder) {
               checkBox1.setChecked(true);
            }
            if (activity.loopEnabled) {
               checkBox2.setChecked(true);
            }
            if (activity.animEnabled) {
               checkBox3.setChecked(true);
            }
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_in);
            // This may be null. ResetConfirmClickListener checks for null before vibrating.
            Vibrator vibrator = (Vibrator)activity.getSystemService("vibrator");
            ((ImageView)dialog.findViewById(R.id.ladyBug)).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ladybug));
            // n = 1 makes StartGameClickListener dismiss this dialog instead of starting a game.
            okButton.setOnClickListener(new StartGameClickListener(activity, dialog, 1));
            checkBox1.setOnCheckedChangeListener(new SettingCheckedChangeListener(activity, checkBox1, animation, 0));
            checkBox2.setOnCheckedChangeListener(new SettingCheckedChangeListener(activity, checkBox2, animation, 1));
            checkBox3.setOnCheckedChangeListener(new SettingCheckedChangeListener(activity, checkBox3, animation, 2));
            // n = 0 selects the reset-confirmation path. textView1 is kept so the confirm handler
            // can rewrite its label afterwards.
            textView1.setOnClickListener(new ResetConfirmClickListener(activity, vibrator, (View)textView1, 0));
            button1.setOnClickListener(new MenuItemClickListener(activity, 1));
            button2.setOnClickListener(new MenuItemClickListener(activity, 2));
            textView2.setOnClickListener(new MenuItemClickListener(activity, 3));
            dialog.show();
            break;
         }
         case 1: {
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            final String string1 = activity.getString(R.string.facebook_url_app);
            final String string2 = activity.getString(R.string.facebook_url_browser);
            try {
               // Tries the app URL first. If no activity can handle it, the browser URL is used
               // instead.
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string1)));
               break;
            }
            catch (ActivityNotFoundException ex) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string2)));
            }
            break;
         }
         case 2: {
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            final String string3 = activity.getString(R.string.twitter_url_app);
            final String string4 = activity.getString(R.string.twitter_url_browser);
            try {
               // Same fallback as case 1: app URL first, then the browser URL.
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string3)));
               break;
            }
            catch (ActivityNotFoundException ex) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string4)));
            }
            break;
         }
         default: {
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[1], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // Information popup only. The OK button has no listener, so it just closes the dialog.
            AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(activity, 5);
            alertDialog$Builder.setTitle(R.string.email_popup_title);
            alertDialog$Builder.setIcon(R.drawable.android_email);
            alertDialog$Builder.setMessage((CharSequence)activity.getString(R.string.email_popup_message));
            alertDialog$Builder.setNeutralButton("OK", (DialogInterface.OnClickListener)null);
            alertDialog$Builder.create().show();
            break;
         }
      }
   }
}
