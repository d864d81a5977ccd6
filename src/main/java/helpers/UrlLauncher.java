package helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a page in whatever app views it. */
public final class UrlLauncher {
	public static void open(Context context, Uri uri) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
