package app.ui.listeners;

import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldazo.fry_words.GlobalVars;
import com.weldazo.fry_words.R;
import com.weldazo.fry_words.Words;

/* Listener that jumps to the last or the first word on a long click */
public final class WordNavigationLongClickListener implements View.OnLongClickListener {

	/* Integer storing the code for the listener's current mode */
	public final int mode;

	/* A reference to the activity showing the words */
	public final Words words;
	
	/* A reference to the system vibration service */
	public final Vibrator vibrator;
	
	/* Constructor for new listener */
	public WordNavigationLongClickListener(Words words, Vibrator vibrator, int mode) {
	
		/* Save the listener's mode for later use */
		this.mode = mode;
		
		/* Save a reference to the words instance */
		this.words = words;
		
		/* Save a reference to the vibration service */
		this.vibrator = vibrator;
	}

	/**
	 * Mode 0 jumps to the last word and any other value to the first. Returning true consumes the
	 * long press, so no click follows it.
	 */
	@Override
	public final boolean onLongClick(View view) {
		
		/* Manage the operation the user has requested */
		switch (mode) {
			
			case 0: { /* <- Jump to the last word */
				
				/* Vibrate the phone if it is enabled */
				if (words.vibrationOn) { if (vibrator != null) vibrator.vibrate(words.vibrationPattern, -1); }
		
				/* Jump to the end of the words and check if that value has not been set already */
				final int previousWord = words.position;
				// previousWord was captured before position changes so the animation can show the
				// outgoing word. On the last word already, only the vibration happens.
				if (words.position != words.lastPosition) {
		    
					/* Set this as the new word and play the button's sound */
					words.position = words.lastPosition;
					if (words.soundOn) { 
			
						words.soundPool.play(words.soundIds[4], 1.0f, 1.0f, 0, 0, 1.0f); 
						// Jumping to the end counts as the end sound being played, so the
						// next-button path won't play its end sound later. This happens only with
						// sound on.
						if (!GlobalVars.endSoundPlayed) GlobalVars.endSoundPlayed = true; 
					}
		
					/* Update the words display... checking if the user has turned on animations */
					if (words.animationsOn) {
			
						/* Animations are on, play them */
						final Animation animation = AnimationUtils.loadAnimation(words, R.anim.forwards_anim);
						final RelativeLayout layout = words.findViewById(R.id.background_layout);
						layout.startAnimation(animation);
		
						/* Grab the screen to display the previous word on */
						final TextView screen = words.findViewById(R.id.first_word_field);
						String word;
				
						// The field shows the outgoing word at previousWord, as in the forward
						// step. showWord() then displays the last word.
						if (!words.shuffled) {
					
							/* Get a reference to this word for easy usage */
							word = words.wordList[previousWord].substring(3);
							screen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, words.textSizeFor(word));
							screen.setText(word);
						}
				
						else {
					
							/* Get a reference to this word for easy usage */
							words.currentWordId = words.shuffledNumbers[words.position];
							word = words.shuffledWordList[previousWord].substring(3);
							screen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, words.textSizeFor(word));
							screen.setText(word);
						}
					}
			
					/* Display the end word */
					words.showWord();
				}
				
				/* Return true to notify the system that this event has been handled */
				return(true);
			}
			
			default: { /* <- Jump to the first word */
				
				/* Vibrate the phone if needed */
				if (words.vibrationOn) { if (vibrator != null) vibrator.vibrate(words.vibrationPattern, -1); }
		
				/* Jump to the start of the words and check if that value has already been set */
				if (words.position != 1) {
		    
					/* Set this as the new word and play the button's sound */
					words.position = 1;
					// Nothing but vibration happens when the first word is already shown.
					if (words.soundOn) words.soundPool.play(words.soundIds[5], 1.0f, 1.0f, 0, 0, 1.0f);
		
					/* Update the words display... checking if the user has turned on animations */
					if (words.animationsOn) {
			
						/* Animations are on, play them */
						final TextView screen = words.findViewById(R.id.first_word_field);
				
						String word;
						// As in the previous-word step, the incoming word is written at once.
						// DelayedSwitchTask with code 17 completes the switch after 275 ms.
						if (!words.shuffled) {
					
							/* Get a reference to this word for easy usage */
							word = words.wordList[words.position].substring(3);
							screen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, words.textSizeFor(word));
							screen.setText(word);
						}
				
						else {
					
							/* Get a reference to this word for easy usage */
							words.currentWordId = words.shuffledNumbers[words.position];
							word = words.shuffledWordList[words.position].substring(3);
							screen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, words.textSizeFor(word));
							screen.setText(word);
						}
				
						/* Animate the word field's background */
						final Animation animation = AnimationUtils.loadAnimation(words, R.anim.backwards_anim);
						final RelativeLayout layout = words.findViewById(R.id.background_layout);
						layout.startAnimation(animation);
				
						/* Finish the switch after the animation delay */
						new Handler().postDelayed(new tasks.DelayedSwitchTask(this, 17), 275L);
					}
			
					else {
				
						/* The animation mode is off, no need to delay the writing of the word to the screen */
						words.showWord();
					}
				}
				
				/* Return true to notify the system that this event has been handled */
				return(true);
			}
		}
	}
}
