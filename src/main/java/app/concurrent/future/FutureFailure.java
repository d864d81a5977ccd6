package app.concurrent.future;

import java.util.Objects;

/*
 * Holds the cause of a failed future.
 */
public final class FutureFailure {

	/* Builds a failure instance when the class is loaded */
	static {
	
		/* Create the failure instance */
		new FutureFailure(new Throwable("Failure occurred while trying to finish a future."));
	}

	/* The cause of the failure */
	public final Throwable cause;

	/* Constructs the internal state for the object */
	public FutureFailure(final Throwable cause) {

		// A null cause throws NullPointerException before any field is set, so cause is never null
		// on a built instance.
		super();
		
		/* Reject a null cause */
		Objects.requireNonNull(cause);
		
		/* Save the underlying cause of the exception for analysis */
		this.cause = cause;
	}
}
