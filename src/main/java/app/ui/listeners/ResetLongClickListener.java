package app.ui.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.weldazo.fry_words.R;
import com.weldazo.fry_words.Words;

/* Listener that resets the progress when the image is long clicked */
public final class ResetLongClickListener implements View.OnLongClickListener {

	/* A reference to the activity showing the words */
	public final Words words;
	
	/* A reference to the system vibration service */
	public final Vibrator vibrator;
	
	/* A reference to the image that's being animated */
	public final ImageView image;
	
	/* Constructor for new listener */
	public ResetLongClickListener(Words words, Vibrator vibrator, ImageView image) {
	
		/* Take note of the configured words instance */
		this.words = words;
		
		/* Save the system vibration service for later use */
		this.vibrator = vibrator;
		
		/* Store the reference to the current image */
		this.image = image;
	}

	/**
	 * This always vibrates if enabled, animates the image, clears progress and reloads. It returns
	 * true so the long press is consumed.
	 */
	@Override
	public final boolean onLongClick(View view) {
	
		/* Vibrate the phone if needed */
		if (words.vibrationOn) { if (vibrator != null) vibrator.vibrate(words.vibrationPattern, -1); }
		    
		/* Animate the pressed image */
		final Animation animation = AnimationUtils.loadAnimation(words, R.anim.multiplication_anim);
		// The image animates whatever the vibration and sound settings.
		image.startAnimation(animation);
		    
		/* Reset the progress and reload the words */
		words.progress = 0;
		// Order matters: progress is already zero when reload() runs.
		words.reload();
		
		/* Return true to notify the system that this event has been handled */
		return(true);
	}
}
