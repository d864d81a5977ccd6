package app.ui.listeners;

import android.media.MediaPlayer;

/* 
 * Listener that cleans up the MediaPlayer after the clip has finished playing,
 * so that the player does not leak.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	@Override
	public final void onCompletion(final MediaPlayer player) {
	
		/* Clean up the clip properly */
		player.reset();
		// Reset comes before release; the player must not be touched after this call.
		player.release();
	}
}
