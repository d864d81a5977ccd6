package helpers;

/** An action that a dialog's caller hands in, run when its button is pressed. */
public interface ActionRunner {
	void run();
}
