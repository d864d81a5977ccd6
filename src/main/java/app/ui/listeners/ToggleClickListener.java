/*
 * Handles clicks on one completion toggle. Each click may vibrate, then reads the button's new
 * checked state, plays one of two sounds, stores that state in a boolean field on the shared Main
 * activity, and adds or removes a text shadow on the button. The constructor fixes which field is
 * written through slot, so one class serves many toggles, each with its own instance. The switch
 * in onClick maps slot to a field, and every branch runs the same steps in the same order,
 * differing only in the field it assigns. The keysEnabled and soundsEnabled settings are read from
 * the activity on each click, so later changes to them apply without rebuilding the listener.
 */
package app.ui.listeners;

import android.os.Vibrator;
import android.view.View;
import android.widget.ToggleButton;

import com.weldazo.fry_words.Main;

import effects.ShadowEffects;
import util.ColorUtil;

/**
 * Holds only four final fields. Everything a click changes lives on the activity or on the button,
 * so one instance can be reused across any number of clicks without reset.
 */
public final class ToggleClickListener implements View.OnClickListener {
    // Selects which completion flag of the activity this toggle controls.
    public final int slot;
    /**
     * Source of the settings, the SoundPool, the sound ids and the vibration pattern, and target
     * of the completion flag; all are reached through its public fields on every click.
     */
    public final Main activity;
    /**
     * May be null. onClick checks it before each use, and a null value skips only the vibration
     * step while sound, flag and shadow still run.
     */
    public final Vibrator vibrator;
    /**
     * onClick reads the checked state from this field and styles it, ignoring its own View
     * argument, so the listener always acts on this button whichever view reports the click.
     */
    public final ToggleButton toggleButton;

    /**
     * Stores the arguments as given with no check on slot, so a value outside 0 to 18 is accepted
     * here and later handled by the default branch.
     */
    public ToggleClickListener(Main activity, Vibrator vibrator, ToggleButton toggleButton, int slot) {
        this.slot = slot;
        this.activity = activity;
        this.vibrator = vibrator;
        this.toggleButton = toggleButton;
    }

    /**
     * A ToggleButton flips its own checked state before calling its click listener, so isChecked
     * below returns the state the user just chose, not the one before the click.
     */
    @Override
    public final void onClick(View v) {
        // Slot to flag: 0 to 3 give list3 25, 50, 75 and 100; 4 to 7 give list4 in the same order;
        // 8 gives list1_25; 9 to 12 give list5; 13 to 15 give list1 50, 75 and 100; 16 to 18 give
        // list2 25, 50 and 75; any other value gives list2_100.
        switch (slot){
            case 0: {
                // Vibration depends on keysEnabled, not soundsEnabled, and runs before the checked
                // test, so it fires on both check and uncheck when a vibrator exists.
                if (activity.keysEnabled) {
                    // The null check lets the listener work when no Vibrator was supplied; only
                    // the haptic feedback is lost.
                    if (vibrator != null) {
                        // A repeat index of -1 plays vibrationPattern once instead of
                        // looping.
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                // Checked branch: plays soundIds[0], sets the flag true and adds the shadow. The
                // flag is assigned whether or not sound is enabled, so muting never changes saved
                // progress.
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        // SoundPool.play arguments are full left and right volume, priority 0,
                        // loop 0 (play once) and rate 1 (normal speed). soundIds needs at least
                        // two entries, or index 1 in the other branch throws
                        // ArrayIndexOutOfBoundsException.
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    // Example: with slot 0, a click that checks the button sets list3_25Done to
                    // true; the next click unchecks it and the else branch sets it back to false.
                    activity.list3_25Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    // Unchecked branch: soundIds[1] gives a sound distinct from the check sound,
                    // so the user can hear which way the toggle went.
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list3_25Done = false;
                    // A shadow radius of 0 removes the shadow layer, so the offsets and colour
                    // passed here do not show; this undoes the shadow added when the button was
                    // checked.
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            // Without break, control would fall into slot 1's block, writing a second flag and
            // replaying vibration and sound on the same click.
            break;
            // Slot 1 repeats slot 0's steps but writes list3_50Done.
            case 1: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list3_50Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list3_50Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 2 writes list3_75Done with the same vibrate, sound, flag and shadow steps.
            case 2: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list3_75Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list3_75Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 3 writes list3_100Done, the last of the four list3 flags.
            case 3: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list3_100Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list3_100Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slots 4 to 7 cover list4 in the same 25, 50, 75, 100 order as slots 0 to 3; this one
            // writes list4_25Done.
            case 4: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list4_25Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list4_25Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 5 writes list4_50Done.
            case 5: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list4_50Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list4_50Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 6 writes list4_75Done.
            case 6: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list4_75Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list4_75Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 7 writes list4_100Done, the last of the list4 flags.
            case 7: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list4_100Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list4_100Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 8 writes list1_25Done, outside the numeric order of the lists; the other three
            // list1 flags sit at slots 13 to 15, so renumbering slots must keep this mapping in
            // mind.
            case 8: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list1_25Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list1_25Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slots 9 to 12 cover list5 in 25, 50, 75, 100 order; this one writes list5_25Done.
            case 9: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list5_25Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list5_25Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 10 writes list5_50Done.
            case 10: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list5_50Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list5_50Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 11 writes list5_75Done.
            case 11: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list5_75Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list5_75Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 12 writes list5_100Done.
            case 12: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list5_100Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list5_100Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 13 resumes list1 with list1_50Done, following list1_25Done at slot 8.
            case 13: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list1_50Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list1_50Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 14 writes list1_75Done.
            case 14: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list1_75Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list1_75Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 15 writes list1_100Done, completing the list1 set.
            case 15: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list1_100Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list1_100Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slots 16 to 18 cover list2 at 25, 50 and 75; the list2 100 flag has no numbered case
            // and is reached only through default.
            case 16: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list2_25Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list2_25Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 17 writes list2_50Done.
            case 17: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list2_50Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list2_50Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Slot 18 writes list2_75Done, the highest slot with its own case.
            case 18: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    activity.list2_75Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list2_75Done = false;
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            break;
            // Any slot not matched above runs here. For example, 19, 42 and -1 all set or clear
            // list2_100Done, so no slot value leaves every flag untouched.
            default: {
                if (activity.keysEnabled) {
                    if (vibrator != null) {
                        vibrator.vibrate(activity.vibrationPattern, -1);
                    }
                }
                if (toggleButton.isChecked()) {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                    }
                    // As in every branch, the flag ends up equal to the button's checked state
                    // after the click.
                    activity.list2_100Done = true;
                    ShadowEffects.applyShadow(activity, toggleButton, 1, 1, 1);
                } else {
                    if (activity.soundsEnabled) {
                        activity.soundPool.play(activity.soundIds[1], 1, 1, 0, 0, 1);
                    }
                    activity.list2_100Done = false;
                    // With the matching step in the checked branch, the button has its shadow
                    // exactly while list2_100Done is true, as long as only this listener changes
                    // either one.
                    toggleButton.setShadowLayer(0f, 0f, 0f, ColorUtil.getShadowColor(activity));
                }
            }
            // Since default is the last label, the switch would end here even without this break.
            break;
        }
    }
}
