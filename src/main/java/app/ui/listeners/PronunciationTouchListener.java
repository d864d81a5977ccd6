package app.ui.listeners;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldazo.fry_words.R;
import com.weldazo.fry_words.Words;

/* 
 * Listener that can be used to detect touch events on the word' pictures, namely the 
 * ability to swipe and click.
 */
public final class PronunciationTouchListener implements View.OnTouchListener {
	
	/* A reference to the GestureDetector to determine if the touch event was a swipe */
	public final GestureDetector gestureDetector;
	
	/* A reference to the primary activity instance */
	public final Words words;
	
	/* Button references that are needed to be references in this listener */
	public final Button startButton;
	public final Button endButton;
	
	/* A reference to the system vibration service */
	public final Vibrator vibrator;
	
	/* Constructor for new listener instance */
	public PronunciationTouchListener(Words words, Button start, Button end, Vibrator vibrator) {
	
		/* Store the reference to the words instance */
		this.words = words;
		
		/* Save the button references for later use */
		startButton = start;
		endButton = end;
		
		/* Save the reference to the system vibrator */
		this.vibrator = vibrator;
		
		/* Create references to the gesture detector and then bind this listener to it */
		gestureDetector = new GestureDetector(new PageSwipeGestureListener(this));
	}
	
	/* Method that can be used to speak the current word */
	public final void speakWord() {
	
		/* Check if vibration is enabled */
		if (words.vibrationOn && vibrator != null) {
	
			vibrator.vibrate(words.vibrationPattern, -1);
		}
						
		/* See if we can apply the wobble effect */
		if (words.soundOn) {
		
			/* Indeed we can, load and apply the animation */
			final Animation wobbleAnimation = AnimationUtils.loadAnimation(words, R.anim.box_wobble_anim);
			// The wobble, the flash and the pronunciation all depend on soundOn, not on any
			// separate animation setting.
			final RelativeLayout layout = words.findViewById(R.id.background_layout);
			layout.startAnimation(wobbleAnimation);				
		}
						
		/* Check if the word field's color should be flashed */
		if (words.soundOn) {
		
			/* We can proceed, flash the color by capturing the textview */
			final TextView textview = words.findViewById(R.id.second_word_field);
			// Purple for 275 ms, then black.
			final int color = Color.parseColor("#cc33ff");
							
			/* Change the color of the text in response */
			textview.setTextColor(color);
			
			/* Turn the color back to black after a delay */
			final Handler handler = new Handler();
			// Mode 2 falls to the default case of TextColorTask, which sets black.
			handler.postDelayed(new TextColorTask(textview, 2), 275);		
		}
						
		/* Pronounce the current word */
		if (words.soundOn) {
		
			// Word number. Unshuffled, it comes from the first three characters of the entry, so
			// "042…" gives 42. Shuffled, it comes from shuffledNumbers.
			int wordNumber;
		
			/* Check if the words are shuffled, determining which value to use */
			if (!words.shuffled) {
			
				/* Extract the first three digits from the current word to store the correct number */
				final String number = words.wordList[words.position].substring(0, 3);
				// Throws NumberFormatException if those three characters are not digits.
				wordNumber = Integer.parseInt(number);
			}
			
			else { wordNumber = words.shuffledNumbers[words.position]; }
			
			/* Words 111 and 169 get an extra color flash */
			if (wordNumber == 111 || wordNumber == 169) {
				// Both delays count from now: purple at 1375 ms, black at 1650 ms, 275 ms apart.
				if (words.soundOn) {
		
					/* This is it, we can proceed */
					final TextView textview = words.findViewById(R.id.second_word_field);
								
					/* We are using a delayed handler to remove extra code hell */
					final Handler handler = new Handler();
								
					/* Highlight the text after 1.375 seconds */
					handler.postDelayed(new TextColorTask(textview, 0), 1375);
								
					/* And turn it back to black 0.275 seconds later */
					handler.postDelayed(new TextColorTask(textview, 1), 1650);
				}
			}
						
			/* Clip name storage */
			final StringBuilder nameBuilder = new StringBuilder();
			// The number is zero-padded to three digits: 7 gives "vox_007", 42 gives "vox_042",
			// 169 gives "vox_169". It names a raw resource.
			String clipName;
						
			/* Check if the current word number has leading zeros and append if so */
			if (wordNumber < 10) nameBuilder.append("vox_00");
			else if (wordNumber < 100) nameBuilder.append("vox_0");
			else nameBuilder.append("vox_");
			
			/* Append the actual word number onto the file (non-extension) name */
			nameBuilder.append(wordNumber);
						
			/* Get the clip name as a string now */
			clipName = nameBuilder.toString();
						
			/* An extra player is created here and released at once, unused */
			new MediaPlayer().release();
			
			/* Load the audio clip into a media player for pronunciation */
			final MediaPlayer clip = MediaPlayer.create(
				words, words.getResources().getIdentifier(clipName, "raw", words.getPackageName())
			);
			clip.start();
			// The completion listener resets and releases the clip, so nothing here keeps a
			// reference to it.
			clip.setOnCompletionListener(new PlaybackCompletionListener());	
		}				
	}

	/**
	 * Every touch goes to the gesture detector. Its result decides whether the event counts as
	 * consumed.
	 */
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) { return(gestureDetector.onTouchEvent(event)); }
}
