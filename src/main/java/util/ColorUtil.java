package util;

import android.content.Context;

import com.weldazo.fry_words.R;

/** The app's one shadow colour, as the colour resource gives it. */
public final class ColorUtil {
	private ColorUtil() {
	}

	public static int getShadowColor(Context context) {
		return context.getResources().getColor(R.color.shadow, context.getTheme());
	}
}
