package core;

import helpers.UrlLauncher;

/** The app's shared services. */
public final class AppComponents {
	public static final AppComponents services = new AppComponents();

	public final UrlLauncher urlLauncher = new UrlLauncher();
}
