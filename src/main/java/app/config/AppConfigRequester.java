package app.config;

import net.http.request.HttpRequester;

/**
 * Runs the app-config request of the splash screen.
 */
public class AppConfigRequester extends HttpRequester {
}
