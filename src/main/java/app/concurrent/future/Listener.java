package app.concurrent.future;

/** An entry of a future's listener list. */
public final class Listener {
}
