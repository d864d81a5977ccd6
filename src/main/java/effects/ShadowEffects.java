package effects;

import android.content.Context;
import android.widget.TextView;

import util.ColorUtil;

/** Draws a text shadow in the app's shadow colour. */
public final class ShadowEffects {
	private ShadowEffects() {
	}

	public static void applyShadow(Context context, TextView view, float radius, float dx, float dy) {
		view.setShadowLayer(radius, dx, dy, ColorUtil.getShadowColor(context));
	}
}
