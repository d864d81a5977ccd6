package app.concurrent.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Each updater must target the field its name gives, on Waiter or FutureBase, and with matching
 * types; otherwise the calls throw at runtime.
 */
public final class UpdaterAtomicHelper extends atomic.AtomicHelper {

	/* References to updaters for all listed fields */
	public final AtomicReferenceFieldUpdater threadUpdater, nextUpdater, waitersUpdater,
		listenersUpdater, valueUpdater;
	
	/* Default constructor for the object */
	public UpdaterAtomicHelper(
		final AtomicReferenceFieldUpdater threadUpdater,
		final AtomicReferenceFieldUpdater nextUpdater,
		final AtomicReferenceFieldUpdater waitersUpdater,
		final AtomicReferenceFieldUpdater listenersUpdater,
		final AtomicReferenceFieldUpdater valueUpdater) {

		/* Call the parent constructor */
		super();
		
		/* Save the updater references */
		this.threadUpdater = threadUpdater;
		this.nextUpdater = nextUpdater;
		this.waitersUpdater = waitersUpdater;
		this.listenersUpdater = listenersUpdater;
		this.valueUpdater = valueUpdater;
	}

	/**
	 * lazySet is an ordered write. Other threads may see it later than a plain volatile write
	 * would show them.
	 */
	@Override
	public final void setNext(final Waiter waiter, final Waiter next) {
	
		/* Set next on the target updater */
		nextUpdater.lazySet(waiter, next);	
	}
	
	@Override
	public final void setThread(final Waiter waiter, final Thread thread) {
	
		/* Set thread on the target updater */
		threadUpdater.lazySet(waiter, thread);	
	}

	/**
	 * The loop retries only while the field still holds expect. It returns false once the field
	 * holds a different reference, and comparison is by identity.
	 */
	@Override
	public final boolean casListeners(
		final FutureBase future, 
		final Listener expect, 
		final Listener update) {
	
		/* Retry flag */
		boolean retry;
	
		/* Run until success or failure occurs */
		do {
			/* Compare the two objects */
			if (listenersUpdater.compareAndSet(
				future, expect, update)) return(true);
				
			/* Retry while the field still holds the expected value */
			retry = listenersUpdater.get(future) == expect;
		
		} while (retry);
			
		/* CAS has failed */
		return(false);
	}

	/**
	 * The same retry rule as casListeners, applied to the value field.
	 */
	@Override
	public final boolean casValue(
		final FutureBase future, 
		final Object expect, 
		final Object update) {
	
		/* Retry flag */
		boolean retry;
	
		/* Run until success or failure occurs */
		do {
			/* Compare the two objects */
			if (valueUpdater.compareAndSet(
				future, expect, update)) return(true);
				
			/* Retry while the field still holds the expected value */
			retry = valueUpdater.get(future) == expect;
		
		} while (retry);
			
		/* CAS has failed */
		return(false);
	}

	/**
	 * The same retry rule as casListeners, applied to the waiters stack head.
	 */
	@Override
	public final boolean casWaiters(
		final FutureBase future, 
		final Waiter expect, 
		final Waiter update) {
	
		/* Retry flag */
		boolean retry;
	
		/* Run until success or failure occurs */
		do {
			/* Compare the two objects */
			if (waitersUpdater.compareAndSet(
				future, expect, update)) return(true);
				
			/* Retry while the field still holds the expected value */
			retry = waitersUpdater.get(future) == expect;
		
		} while (retry);
			
		/* CAS has failed */
		return(false);
	}
}
