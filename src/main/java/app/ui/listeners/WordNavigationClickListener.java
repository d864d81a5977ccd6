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

/* 
 * Listener that implements onClick() for buttons on the main screen: toggling the
 * learned mark and moving to the previous or next word. It will handle potential
 * vibration of the device when the user takes action, if needed.
 */
public final class WordNavigationClickListener implements View.OnClickListener {
	
	/* Integer storing the code for the listener's current mode */
	public final int mode;
	
	/* A reference to the activity showing the words */
	public final Words words;
	
	/* A reference to the system vibration service */
	public final Vibrator vibrator;
	
	/* Constructor for new listener */
	public WordNavigationClickListener(Words words, Vibrator vibrator, int mode) {
	
		/* Save the listener's mode for later use */
		this.mode = mode;
		
		/* Save a reference to the words instance */
		this.words = words;
		
		/* Save a reference to the vibration service */
		this.vibrator = vibrator;
	}

	/**
	 * Mode 0 toggles the learned mark, 1 steps back and any other value steps forward. Positions
	 * run from 1 to lastPosition, with wrapping only when looping is on.
	 */
	@Override
	public final void onClick(View view) {
		
		/* Manage the operation the user has requested */
		switch (mode) {
		
			case 0: { /* <- Toggle the learned mark of the current word */
				
				/* Check if phone vibration is enabled */
				if (words.vibrationOn) {
			
					// A repeat index of -1 plays the pattern once. A null vibrator skips
					// vibration.
					if (vibrator != null) vibrator.vibrate(words.vibrationPattern, -1);
				}
		
				/* Play the toggle sound */
				if (words.soundOn) words.soundPool.play(words.soundIds[3], 1.0f, 1.0f, 0, 0, 1.0f);
		
				/* Animate the learned check */
				final Animation animation = AnimationUtils.loadAnimation(words, R.anim.multiplication_anim);
				// The check animates on every toggle, in either direction.
				words.learnedCheck.startAnimation(animation);
		
				/* Mark the word as learned/not learned depending on the current word's status */
				if (words.learned[words.currentWordId]) {
			
					/* Decrement the number and mark the word as now being incomplete */
					words.learnedCheck.setChecked(false);
					// learned[] and learnedCount change together, so the count stays equal to the
					// number of true entries.
					words.learned[words.currentWordId] = false;
					--words.learnedCount;
				}
		
				else {
			
					/* Increment the number and mark the word as now being complete */
					words.learnedCheck.setChecked(true);
					words.learned[words.currentWordId] = true;
					++words.learnedCount;
				}
				break;
			}
				
			case 1: { /* <- Move to the previous word */
				
				/* Vibrate the phone if it is enabled */
				if (words.vibrationOn) { if (vibrator != null) vibrator.vibrate(words.vibrationPattern, -1); }
		
				/* Step back to the previous word number */
				--words.position;
				// Without looping, position stays at 1 and nothing more happens: no sound and no
				// redraw.
				if (words.position < 1 && !words.looping) words.position = 1;
				else {
			
					/* If looping is on, return to the end of the words */
					if (words.position < 1 && words.looping) words.position = words.lastPosition;
		
					/* Play the previous button sound */
					if (words.soundOn) words.soundPool.play(words.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
		
					/* Display the new word in the desired manner */
					if (words.animationsOn) {
				
						/* The animation mode is turned on */
						final TextView screen = words.findViewById(R.id.first_word_field);
						// The incoming word is written at once. DelayedSwitchTask with code 16
						// finishes the switch after 275 ms.
						if (!words.shuffled) { 
						
							/* Get a reference to this word for easy usage, properly formatting the word */
							final String word = words.wordList[words.position].substring(3);
							// The first three characters hold the word number, which
							// PronunciationTouchListener parses. Only the text after them is
							// shown.
							screen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, words.textSizeFor(word));
							screen.setText(word);
						}
				
						else { 
						
							/* Get a reference to this word for easy usage, properly formatting the word */
							final String word = words.shuffledWordList[words.position].substring(3);
							screen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, words.textSizeFor(word));
							screen.setText(word);
						}
					
						/* Animate the word field's background, adding an "I'm moving!" effect */
						final Animation animation = AnimationUtils.loadAnimation(words, R.anim.backwards_anim);
						final RelativeLayout layout = words.findViewById(R.id.background_layout);
						layout.startAnimation(animation);
				
						/* Finish the switch after the animation delay */
						new Handler().postDelayed(new tasks.DelayedSwitchTask(this, 16), 275L);
					}
			
					else {
				
						/* The animation mode is off, no need to delay the writing of the word to the screen */
						words.showWord();
					}
				}
				break;
			}
				
			default: { /* <- Move to the next word */
				
				/* Vibrate the phone if needed */
				if (words.vibrationOn) { if (vibrator != null) vibrator.vibrate(words.vibrationPattern, -1); }
		
				/* Advance the current word number and determine if the number is larger than the last one */
				++words.position;
				// Without looping, position stays at lastPosition, and sound, previousPosition and
				// display are left unchanged.
				if (words.position > words.lastPosition && !words.looping) words.position = words.lastPosition;
		
				else {
				
					/* Check if the new word should loop back to start */
					words.previousPosition = words.position - 1;
					// Wrapping past the end shows the last word as outgoing. With lastPosition
					// 100, position 101 becomes 1 and previousPosition becomes 100.
					if (words.position > words.lastPosition && words.looping) { words.position = 1; words.previousPosition = words.lastPosition; }
		
					/* Play the next button sound */
					if (words.soundOn) words.soundPool.play(words.soundIds[1], 1.0f, 1.0f, 0, 0, 1.0f);
		
					/* Check if we're at the end of the words, if so.. play */
					if (words.position == words.lastPosition && words.soundOn)
						if (!GlobalVars.endSoundPlayed) { words.soundPool.play(words.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f); GlobalVars.endSoundPlayed = true; }
		
					/* Display the new word in the desired manner */
					if (words.animationsOn) {
				
						/* The animation mode is turned on */
						final Animation animation = AnimationUtils.loadAnimation(words, R.anim.forwards_anim);
						final RelativeLayout layout = words.findViewById(R.id.background_layout);
						layout.startAnimation(animation);
				
						/* Show the previous word in the word field */
						final TextView screen = words.findViewById(R.id.first_word_field);
						// The field shows the outgoing word at previousPosition while the
						// background animates. showWord() then shows the new one.
						if (!words.shuffled) { 
						
							/* Get a reference to this word for easy usage, properly formatting the word */
							final String word = words.wordList[words.previousPosition].substring(3);
							screen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, words.textSizeFor(word));
							screen.setText(word);
						}
				
						else { 
					
							/* Get a reference to this word for easy usage, properly formatting the word */
							words.currentWordId = words.shuffledNumbers[words.position];
							final String word = words.shuffledWordList[words.previousPosition].substring(3);
							screen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, words.textSizeFor(word));
							screen.setText(word);
						}
					}
				
					/* Display the word */
					words.showWord();
				}
				break;
			}
		}
	}
}
