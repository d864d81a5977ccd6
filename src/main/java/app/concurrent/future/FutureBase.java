package app.concurrent.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import atomic.AtomicHelper;

/**
 * The state of a future: its waiters stack, its listeners and its value, each changed through
 * ATOMIC_HELPER.
 */
public class FutureBase {

	/* The helper for every compare-and-set on a future and its waiters */
	public static final AtomicHelper ATOMIC_HELPER;

	static {
		AtomicHelper helper;
		try {
			/* Updaters of exactly the fields that UpdaterAtomicHelper names */
			helper = new UpdaterAtomicHelper(
				AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
				AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
				AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Waiter.class, "waiters"),
				AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Listener.class, "listeners"),
				AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value"));
		} catch (Throwable e) {
			/* The updaters can't be made here: lock the future instead */
			helper = new SynchronizedAtomicHelper();
		}
		ATOMIC_HELPER = helper;
	}

	public volatile Waiter waiters;
	public volatile Listener listeners;
	public volatile Object value;
}
