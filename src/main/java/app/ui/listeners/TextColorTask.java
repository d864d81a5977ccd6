package app.ui.listeners;

import android.graphics.Color;
import android.widget.TextView;

/* 
 * Task run within a handler to change the color of the current word's textview.
 * It either highlights the text in purple or sets it back to black.
 */
public final class TextColorTask implements Runnable {
	
	/* Integer storing the code for the operation to be undertaken */
	public final int mode;
	
	/* A reference to the TextView that will have it's color modified */
	public final TextView view;
	
	/* Constructor for new task (takes a reference to the relevent TextView) */
	public TextColorTask(TextView view, int mode) {
		
		/* Save operating mode for later use */
		this.mode = mode;
		
		/* Store the reference to the relevant TextView */
		this.view = view;
	}

	/**
	 * Runs on the handler's thread. Mode 0 sets purple; 1 and any other value set black.
	 */
	@Override
	public final void run() {
		
		/* Manage the operation the user has requested */
		switch (mode) {
			case 0: { /* <- Highlight the text in purple */
			
				// The same purple that PronunciationTouchListener flashes, so a later task in mode
				// 1 or 2 returns the text to black.
				final int color = Color.parseColor("#cc33ff");
				view.setTextColor(color);
				break;
			}
			
			case 1: { /* <- Change to black */
			
				final int color = Color.rgb(0, 0, 0);
				view.setTextColor(color);
				break;
			}
			
			// Any unlisted mode lands here. PronunciationTouchListener passes 2 to end its flash.
			default: { /* <- Change colour back to black */
			
				final int color = Color.rgb(0, 0, 0);
				view.setTextColor(color);
				break;
			}
		}
	}
}
