package atomic;

import app.concurrent.future.FutureBase;
import app.concurrent.future.Listener;
import app.concurrent.future.Waiter;

/** The atomic writes a future makes on its waiters, listeners and value. */
public abstract class AtomicHelper {
	public abstract void setNext(Waiter waiter, Waiter next);

	public abstract void setThread(Waiter waiter, Thread thread);

	public abstract boolean casListeners(FutureBase future, Listener expect, Listener update);

	public abstract boolean casValue(FutureBase future, Object expect, Object update);

	public abstract boolean casWaiters(FutureBase future, Waiter expect, Waiter update);
}
