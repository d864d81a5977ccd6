package app.concurrent.future;

import com.google.android.gms.internal.ads.dz;

/*
 * Holds the cause of a failed future.
 */
public final class FutureFailure {

	/* Builds a failure instance when the class is loaded */
	static {
	
		/* Create the failure instance */
		new FutureFailure(new dz("Failure occurred while trying to finish a future.", 1));
	}

	/* The cause of the failure */
	public final Throwable cause;

	/* Constructs the internal state for the object */
	public FutureFailure(final Throwable cause) {

		// A null cause throws NullPointerException before any field is set, so cause is never null
		// on a built instance.
		super();
		
		/* Read the future's static flag */
		final boolean flag = FutureBase.flag;
		
		/* Reject a null cause */
		cause.getClass();
		
		/* Save the underlying cause of the exception for analysis */
		this.cause = cause;
	}
}
