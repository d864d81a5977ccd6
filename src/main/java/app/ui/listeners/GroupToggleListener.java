/*
 * Implements a long-press handler that flips a group of four toggles and the four matching boolean
 * progress flags on Main together, in one direction chosen by the first toggle. The mode given at
 * construction selects which set of listN flags is written: 0 to 3 pick lists 1 to 4, and every
 * other value falls through to list 5. On each press the handler may vibrate, then either clears
 * all four flags and toggles with sound soundIds[0] and no shadow, or sets them all with sound
 * soundIds[1] and a small shadow. Main is shared, mutable state: the handler reads its
 * keysEnabled, soundsEnabled, soundPool, soundIds and vibrationPattern, and writes its list flags
 * directly.
 */
package app.ui.listeners;

import android.os.Vibrator;
import android.view.View;
import android.widget.ToggleButton;

import com.weldazo.fry_words.Main;

import effects.ShadowEffects;
import util.ColorUtil;

// Long press on a list's first toggle checks or clears all four progress toggles of that list at once.
public final class GroupToggleListener implements View.OnLongClickListener {
    /**
     * May be null; the vibration step checks for that before use.
     */
    public final Vibrator vibrator;
    /**
     * Its checked state alone decides whether a press clears or sets the group; the other three
     * toggles are only written, never read.
     */
    public final ToggleButton firstToggle;
    public final ToggleButton secondToggle;
    public final ToggleButton thirdToggle;
    public final ToggleButton fourthToggle;
    /**
     * Must be non-null, since every press reads main.keysEnabled before anything else.
     */
    public final Main main;
    /**
     * Values 0 to 3 address lists 1 to 4, and anything else, negatives included, addresses list 5.
     */
    public final int mode;

    /**
     * mode picks which list's progress flags this listener rewrites. The four
     * toggles must belong to that same list.
     */
    public GroupToggleListener(Main main, Vibrator vibrator, ToggleButton firstToggle, ToggleButton secondToggle,
                               ToggleButton thirdToggle, ToggleButton fourthToggle, int mode) {
        // Plain assignments with no checks, so a null toggle is accepted here and only throws
        // NullPointerException once a long press dereferences it.
        this.mode = mode;
        this.main = main;
        this.vibrator = vibrator;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Vibration needs key feedback switched on and a vibrator; a null vibrator just skips it.
        // The -1 repeat index plays vibrationPattern once without looping.
        if (main.keysEnabled && vibrator != null) vibrator.vibrate(main.vibrationPattern, -1);
        // Each case body is identical apart from which listN flags it writes, so a change in
        // behaviour has to be repeated in all five branches to keep the lists consistent; for
        // example, mode 7 lands in default and edits the list5 flags.
        switch (mode) {
            case 0 -> {
                // The first toggle decides the direction for all four: if it is checked,
                // everything is cleared; otherwise everything is set. A mixed group, such as first
                // off and fourth on, ends fully checked after one press, and first on with the
                // rest off ends fully cleared.
                if (firstToggle.isChecked()) {
                    // soundIds[0] marks clearing and soundIds[1] marks setting. play uses full
                    // left and right volume, priority 0, no loop and normal rate, and is skipped
                    // when sounds are off.
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[0], 1, 1, 0, 0, 1);
                    // The flags on Main carry the progress state, and the toggle and shadow calls
                    // that follow bring the views in line with them.
                    main.list1_25Done = false;
                    main.list1_50Done = false;
                    main.list1_75Done = false;
                    main.list1_100Done = false;
                    // setChecked also notifies any check-change listener attached to a toggle, so
                    // such code sees the flags already cleared in this branch.
                    firstToggle.setChecked(false);
                    secondToggle.setChecked(false);
                    thirdToggle.setChecked(false);
                    fourthToggle.setChecked(false);
                    // A shadow radius of 0 removes the text shadow, so the colour argument has no
                    // visible effect here, though ColorUtil is still called once per toggle.
                    firstToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    fourthToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                } else {
                    // The setting branch, reached whenever the first toggle is unchecked,
                    // regardless of the other three.
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[1], 1, 1, 0, 0, 1);
                    // Here the views are checked before the flags are set, the reverse of the
                    // clearing branch, so check-change code on the toggles sees the old flag
                    // values.
                    firstToggle.setChecked(true);
                    secondToggle.setChecked(true);
                    thirdToggle.setChecked(true);
                    fourthToggle.setChecked(true);
                    main.list1_25Done = true;
                    main.list1_50Done = true;
                    main.list1_75Done = true;
                    main.list1_100Done = true;
                    // Radius 1 with offset (1, 1) draws a shadow down and to the right, in the
                    // colour ColorUtil returns for main.
                    firstToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    // The fourth toggle gets its shadow through ShadowEffects.applyShadow with the
                    // same 1, 1, 1 numbers, instead of a direct setShadowLayer call.
                    ShadowEffects.applyShadow(main, fourthToggle, 1, 1, 1);
                }
            }
            // Same steps as mode 0, writing the list2 flags.
            case 1 -> {
                if (firstToggle.isChecked()) {
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[0], 1, 1, 0, 0, 1);
                    main.list2_25Done = false;
                    main.list2_50Done = false;
                    main.list2_75Done = false;
                    main.list2_100Done = false;
                    firstToggle.setChecked(false);
                    secondToggle.setChecked(false);
                    thirdToggle.setChecked(false);
                    fourthToggle.setChecked(false);
                    firstToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    fourthToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                } else {
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[1], 1, 1, 0, 0, 1);
                    firstToggle.setChecked(true);
                    secondToggle.setChecked(true);
                    thirdToggle.setChecked(true);
                    fourthToggle.setChecked(true);
                    main.list2_25Done = true;
                    main.list2_50Done = true;
                    main.list2_75Done = true;
                    main.list2_100Done = true;
                    firstToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    ShadowEffects.applyShadow(main, fourthToggle, 1, 1, 1);
                }
            }
            // Same steps as mode 0, writing the list3 flags.
            case 2 -> {
                if (firstToggle.isChecked()) {
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[0], 1, 1, 0, 0, 1);
                    main.list3_25Done = false;
                    main.list3_50Done = false;
                    main.list3_75Done = false;
                    main.list3_100Done = false;
                    firstToggle.setChecked(false);
                    secondToggle.setChecked(false);
                    thirdToggle.setChecked(false);
                    fourthToggle.setChecked(false);
                    firstToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    fourthToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                } else {
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[1], 1, 1, 0, 0, 1);
                    firstToggle.setChecked(true);
                    secondToggle.setChecked(true);
                    thirdToggle.setChecked(true);
                    fourthToggle.setChecked(true);
                    main.list3_25Done = true;
                    main.list3_50Done = true;
                    main.list3_75Done = true;
                    main.list3_100Done = true;
                    firstToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    ShadowEffects.applyShadow(main, fourthToggle, 1, 1, 1);
                }
            }
            // Same steps as mode 0, writing the list4 flags.
            case 3 -> {
                if (firstToggle.isChecked()) {
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[0], 1, 1, 0, 0, 1);
                    main.list4_25Done = false;
                    main.list4_50Done = false;
                    main.list4_75Done = false;
                    main.list4_100Done = false;
                    firstToggle.setChecked(false);
                    secondToggle.setChecked(false);
                    thirdToggle.setChecked(false);
                    fourthToggle.setChecked(false);
                    firstToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    fourthToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                } else {
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[1], 1, 1, 0, 0, 1);
                    firstToggle.setChecked(true);
                    secondToggle.setChecked(true);
                    thirdToggle.setChecked(true);
                    fourthToggle.setChecked(true);
                    main.list4_25Done = true;
                    main.list4_50Done = true;
                    main.list4_75Done = true;
                    main.list4_100Done = true;
                    firstToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    ShadowEffects.applyShadow(main, fourthToggle, 1, 1, 1);
                }
            }
            // Catches mode 4 and every other value outside 0 to 3, writing the list5 flags.
            default -> {
                if (firstToggle.isChecked()) {
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[0], 1, 1, 0, 0, 1);
                    main.list5_25Done = false;
                    main.list5_50Done = false;
                    main.list5_75Done = false;
                    main.list5_100Done = false;
                    firstToggle.setChecked(false);
                    secondToggle.setChecked(false);
                    thirdToggle.setChecked(false);
                    fourthToggle.setChecked(false);
                    firstToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                    fourthToggle.setShadowLayer(0, 0, 0, ColorUtil.getShadowColor(main));
                } else {
                    if (main.soundsEnabled)
                        main.soundPool.play(main.soundIds[1], 1, 1, 0, 0, 1);
                    firstToggle.setChecked(true);
                    secondToggle.setChecked(true);
                    thirdToggle.setChecked(true);
                    fourthToggle.setChecked(true);
                    main.list5_25Done = true;
                    main.list5_50Done = true;
                    main.list5_75Done = true;
                    main.list5_100Done = true;
                    firstToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    secondToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    thirdToggle.setShadowLayer(1, 1, 1, ColorUtil.getShadowColor(main));
                    ShadowEffects.applyShadow(main, fourthToggle, 1, 1, 1);
                }
            }
        }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click for the same touch.
        return true;
    }
}
