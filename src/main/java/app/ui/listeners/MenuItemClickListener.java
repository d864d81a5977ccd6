/*
 * Drives the main menu. Mode 0 builds a full-screen settings dialog from R.layout.menu, fills its
 * checkboxes and reset label from Main and GlobalVars, and wires each control to another listener.
 * The dialog's social and email buttons get new MenuItemClickListener instances with modes 1, 2
 * and 3, so one class serves both the menu entry and the buttons inside it. Checkbox changes go to
 * SettingCheckedChangeListener, OK to StartGameClickListener and reset to
 * ResetConfirmClickListener, and each of them reads or writes the same Main instance.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldazo.fry_words.GlobalVars;
import com.weldazo.fry_words.Main;
import com.weldazo.fry_words.R;

import java.util.Locale;

/**
 * Menu actions chosen by mode. 0 opens the full-screen settings dialog, 1 and 2 open social pages,
 * and any other value shows the email popup.
 */
public final class MenuItemClickListener implements View.OnClickListener {
   /**
    * Picks the onClick branch. The dialog passes 3 for the email button, but any value outside 0
    * to 2 behaves the same.
    */
   public final int mode;
   public final Main activity;
   
   public MenuItemClickListener(Main main, int mode) {
      this.mode = mode;
      activity = main;
   }
   
   @Override
   public void onClick(View view) {
      switch (mode) {
         case 0: {
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            // A new Dialog is built on every click. The OK button's StartGameClickListener holds
            // it so that listener can dismiss it.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.menu);
            View okButton = dialog.findViewById(R.id.buttonOK);
            CheckBox randomCheck = dialog.findViewById(R.id.check1);
            CheckBox loopCheck = dialog.findViewById(R.id.check2);
            CheckBox animCheck = dialog.findViewById(R.id.check3);
            TextView resetButton = dialog.findViewById(R.id.buttonReset);
            Button facebookButton = dialog.findViewById(R.id.buttonFacebook);
            TextView emailButton = dialog.findViewById(R.id.buttonEmail);
            Button twitterButton = dialog.findViewById(R.id.buttonTwitter);
            // System click sounds are turned off so they do not play on top of the soundPool cues
            // that the buttons' listeners play.
            okButton.setSoundEffectsEnabled(false);
            facebookButton.setSoundEffectsEnabled(false);
            emailButton.setSoundEffectsEnabled(false);
            twitterButton.setSoundEffectsEnabled(false);
            // When the default language is Spanish, the facebookButton label is drawn at 80%
            // horizontal scale.
            if (Locale.getDefault().getLanguage().equals("es")) {
               facebookButton.setTextScaleX(0.8F);
            }
            // The reset label shows a count only when progress exists. With reviewCount 3 it
            // becomes the Reset_Progress text, two spaces, "(3 ", the List_Word text plus "s" and
            // ")". With a count of 1 no "s" is added.
            if (GlobalVars.reviewCount > 0) {
               String wordLabel = activity.getString(R.string.List_Word);
               if (GlobalVars.reviewCount > 1) {
                  wordLabel = wordLabel + "s";
               }
               resetButton.setText(activity.getString(R.string.Reset_Progress) + "  (" + GlobalVars.reviewCount + " " + wordLabel + ")");
            }
            // These calls run before the change listeners are attached below, so restoring the
            // saved state does not trigger SettingCheckedChangeListener or its sounds.
            if (activity.randomOrder) {
               randomCheck.setChecked(true);
            }
            if (activity.loopEnabled) {
               loopCheck.setChecked(true);
            }
            if (activity.animEnabled) {
               animCheck.setChecked(true);
            }
            // One Animation instance is shared by all three checkbox listeners.
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_in);
            // The result goes straight to ResetConfirmClickListener, which checks vibrator for
            // null before using it.
            Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
            dialog.findViewById(R.id.ladyBug).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ladybug));
            // Mode 1 makes StartGameClickListener dismiss this dialog instead of starting a game.
            okButton.setOnClickListener(new StartGameClickListener(activity, dialog, 1));
            randomCheck.setOnCheckedChangeListener(new SettingCheckedChangeListener(activity, randomCheck, animation, 0));
            loopCheck.setOnCheckedChangeListener(new SettingCheckedChangeListener(activity, loopCheck, animation, 1));
            animCheck.setOnCheckedChangeListener(new SettingCheckedChangeListener(activity, animCheck, animation, 2));
            // Mode 0 selects the reset-confirmation path. resetButton is kept so the confirm handler
            // can rewrite its label afterwards.
            resetButton.setOnClickListener(new ResetConfirmClickListener(activity, vibrator, resetButton, 0));
            facebookButton.setOnClickListener(new MenuItemClickListener(activity, 1));
            twitterButton.setOnClickListener(new MenuItemClickListener(activity, 2));
            emailButton.setOnClickListener(new MenuItemClickListener(activity, 3));
            dialog.show();
            break;
         }
         case 1: {
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            final String appUrl = activity.getString(R.string.facebook_url_app);
            final String browserUrl = activity.getString(R.string.facebook_url_browser);
            // Tries the app URI first. If no activity can handle it, ActivityNotFoundException
            // sends the user to the browser URL instead.
            try {
               activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
               break;
            }
            catch (ActivityNotFoundException ex) {
               activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl)));
            }
            break;
         }
         case 2: {
            if (activity.soundsEnabled) {
               activity.soundPool.play(activity.soundIds[2], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            final String appUrl = activity.getString(R.string.twitter_url_app);
            final String browserUrl = activity.getString(R.string.twitter_url_browser);
            // Uses the same app-first, browser-fallback pattern as mode 1, with the twitter string
            // resources.
            try {
               activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
               break;
            }
            catch (ActivityNotFoundException ex) {
               activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl)));
            }
            break;
         }
         default: {
            if (activity.soundsEnabled) {
               // The email popup plays soundIds[1] instead of the soundIds[2] cue used by the
               // other branches.
               activity.soundPool.play(activity.soundIds[1], 1.0F, 1.0F, 0, 0, 1.0F);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            builder.setTitle(R.string.email_popup_title);
            builder.setIcon(R.drawable.android_email);
            builder.setMessage(activity.getString(R.string.email_popup_message));
            // A null listener means OK only closes the popup.
            builder.setNeutralButton("OK", null);
            builder.create().show();
            break;
         }
      }
   }
}
