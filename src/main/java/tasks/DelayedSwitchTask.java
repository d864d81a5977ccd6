package tasks;

import app.ui.listeners.WordNavigationClickListener;
import app.ui.listeners.WordNavigationLongClickListener;

/**
 * Finishes a word switch once its animation has run: code 16 for a step back
 * (WordNavigationClickListener), code 17 for a jump to the first word
 * (WordNavigationLongClickListener).
 */
public final class DelayedSwitchTask implements Runnable {
	public final Object listener;
	public final int code;

	public DelayedSwitchTask(Object listener, int code) {
		this.listener = listener;
		this.code = code;
	}

	@Override
	public void run() {
		switch (code) {
			case 16: ((WordNavigationClickListener) listener).words.showWord(); break;
			case 17: ((WordNavigationLongClickListener) listener).words.showWord(); break;
			default: break;
		}
	}
}
