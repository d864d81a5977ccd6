/*
 * Checks the future support code and the dialog click listener under Robolectric: each atomic
 * helper's compare-and-set and set operations on a FutureBase and its Waiter, the thread a new
 * Waiter records, FutureFailure's cause, and the three things DialogConfirmClickListener does
 * depending on the number it is built with.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.concurrent.future.FutureBase;
import app.concurrent.future.FutureFailure;
import app.concurrent.future.Listener;
import app.concurrent.future.SynchronizedAtomicHelper;
import app.concurrent.future.UpdaterAtomicHelper;
import app.concurrent.future.Waiter;
import app.ui.listeners.DialogConfirmClickListener;
import atomic.AtomicHelper;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void compareAndSetSucceedsThenFailsOnEachFieldThroughBothHelpers() {
		// In this runtime the updaters can be built, so FutureBase's static block keeps the
		// updater helper and does not fall back to the locking one.
		assertTrue(FutureBase.ATOMIC_HELPER instanceof UpdaterAtomicHelper);
		// The same sequence runs on both helpers, so they must agree: a swap from null succeeds
		// once, and a second swap that still expects null fails because the field now holds the
		// first value.
		for (AtomicHelper helper : new AtomicHelper[] {FutureBase.ATOMIC_HELPER, new SynchronizedAtomicHelper()}) {
			FutureBase future = new FutureBase();
			Waiter waiter = new Waiter(0);
			Listener listener = new Listener();
			Object value = "done";
			assertTrue(helper.casWaiters(future, null, waiter));
			assertFalse(helper.casWaiters(future, null, new Waiter(0)));
			assertTrue(helper.casListeners(future, null, listener));
			assertFalse(helper.casListeners(future, null, new Listener()));
			assertTrue(helper.casValue(future, null, value));
			assertFalse(helper.casValue(future, null, "other"));
			assertSame(waiter, future.waiters);
			assertSame(listener, future.listeners);
			assertSame(value, future.value);
			helper.setNext(waiter, Waiter.sentinel);
			assertSame(Waiter.sentinel, waiter.next);
		}
	}

	@Test
	public void aNewWaiterRecordsItsThread() {
		// The no-argument constructor captures the calling thread, while the shared sentinel holds
		// no thread.
		assertSame(Thread.currentThread(), new Waiter().thread);
		assertEquals(null, Waiter.sentinel.thread);
	}

	@Test
	public void futureFailureKeepsANonNullCause() {
		Throwable cause = new IllegalStateException();
		assertSame(cause, new FutureFailure(cause).cause);
		assertThrows(NullPointerException.class, () -> new FutureFailure(null));
	}

	@Test
	public void dialogHandlerStoresTheButtonRunsTheActionOrOpensItsPage() {
		AtomicInteger pressed = new AtomicInteger();
		// With 1 the listener only stores the pressed button in the AtomicInteger. With 2 it runs
		// the ActionRunner. With 3 it opens a page through a view intent, checked here by its
		// action and its https scheme.
		new DialogConfirmClickListener(pressed, 1).onClick(null, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(DialogInterface.BUTTON_NEGATIVE, pressed.get());

		AtomicBoolean ran = new AtomicBoolean();
		new DialogConfirmClickListener((helpers.ActionRunner) () -> ran.set(true), 2).onClick(null, 0);
		assertTrue(ran.get());

		Application app = RuntimeEnvironment.getApplication();
		new DialogConfirmClickListener(app, 3).onClick(null, 0);
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https", page.getData().getScheme());
	}
}
