package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of an ad service that is not served here: a Throwable with the one
 * constructor that FutureFailure calls.
 */
public class dz extends Throwable {
	public dz(String message, int code) {
		super(message);
	}
}
