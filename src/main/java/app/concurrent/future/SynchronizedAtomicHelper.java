package app.concurrent.future;

/**
 * Every compare-and-set locks the future's own monitor. That makes these updates atomic only with
 * respect to other calls on this helper.
 */
public final class SynchronizedAtomicHelper extends atomic.AtomicHelper {

	/**
	 * Plain writes to volatile fields, made without the lock.
	 */
	@Override
	public final void setNext(final Waiter waiter, final Waiter next) {
	
		/* Set next on the target waiter */
		waiter.next = next;	
	}
	
	@Override
	public final void setThread(final Waiter waiter, final Thread thread) {
	
		/* Set thread on the target waiter */
		waiter.thread = thread;	
	}

	/**
	 * The comparison is by reference identity, not equals().
	 */
	@Override
	public final boolean casListeners(
		final FutureBase future, 
		final Listener expect, 
		final Listener update) {
	
		/* Synchronize on the future itself */
		synchronized (future) {
			
			/* Perform CAS if possible */
			if (future.listeners == expect) {

				/* Set listeners */
				future.listeners = update; return(true);
			}
		}
			
		/* CAS has failed */
		return(false);
	}

	@Override
	public final boolean casValue(
		final FutureBase future, 
		final Object expect, 
		final Object update) {
	
		/* Synchronize on the future itself */
		synchronized (future) {
			
			/* Perform CAS if possible */
			if (future.value == expect) {

				/* Set value */
				future.value = update; return(true);
			}
		}
			
		/* CAS has failed */
		return(false);
	}

	@Override
	public final boolean casWaiters(
		final FutureBase future, 
		final Waiter expect, 
		final Waiter update) {
	
		/* Synchronize on the future itself */
		synchronized (future) {
			
			/* Perform CAS if possible */
			if (future.waiters == expect) {

				/* Set waiters */
				future.waiters = update; return(true);
			}
		}
			
		/* CAS has failed */
		return(false);
	}
}
