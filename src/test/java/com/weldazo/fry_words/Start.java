/*
 * Launches the app the way Android does, from the package's launch intent. It then walks the
 * launcher activity's view tree and prints each toggle's text, its on/off state and whether it is
 * dimmed, and each other button's text.
 */
package com.weldazo.fry_words;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host: the launcher activity that the manifest names, as
 * Android does, then prints what its screen shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.weldazo.fry_words");
		// The launcher's class is looked up by name, so the test follows whatever activity the
		// launch intent names.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Screen of " + launcher.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// ToggleButton is tested before Button because it is a Button subclass; in the other
		// order, toggles would print as plain buttons. Views that are neither are searched for
		// children.
		if (view instanceof ToggleButton) {
			ToggleButton toggle = (ToggleButton) view;
			System.out.println("  toggle " + toggle.getText() + ": " + (toggle.isChecked() ? "on" : "off")
					+ (toggle.getAlpha() < 1f ? " (dimmed)" : ""));
		} else if (view instanceof Button) {
			System.out.println("  button " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
