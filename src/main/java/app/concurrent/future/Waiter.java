package app.concurrent.future;

/**
 * The no-argument constructor records the creating thread through the helper. The int constructor
 * leaves thread null, as the sentinel uses.
 */
public final class Waiter {

	/* Sentinel waiter */
	public static final Waiter sentinel = new Waiter(0);

	/* The thread associated with the current waiter */
	public volatile Thread thread;

	/* The next pointer for implementing the stack */
	public volatile Waiter next;

	/* Constructor for the object */
	public Waiter() {

		/* Call the parent version */
		super(); 
		
		/* Set the thread to the current thread */
		FutureBase.ATOMIC_HELPER.setThread(this, Thread.currentThread());
	}
	
	/* Constructor for sentinel(s) */
	public Waiter(final int dummy) {super(); }
	
}
