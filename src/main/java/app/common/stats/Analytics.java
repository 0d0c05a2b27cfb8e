/*
 * Sends a named event to Umeng through MobclickAgent.onEvent. logEvent, onEvent, trackEvent,
 * trackPage and report only call track.
 */
package app.common.stats;

import com.umeng.analytics.MobclickAgent;

import lib.base.kit.config.AppConfig;

/**
 * Fire-and-forget event tracking through Umeng. Every name the screens call records one event.
 */
public class Analytics {

    public static void track(String event) {
        // Before AppConfig.context is set, the event is dropped without error.
        if (AppConfig.context != null) {
            MobclickAgent.onEvent(AppConfig.context, event);
        }
    }

    public static void logEvent(String event) {
        track(event);
    }

    public static void onEvent(String event) {
        track(event);
    }

    public static void trackEvent(String event) {
        track(event);
    }

    public static void trackPage(String event) {
        track(event);
    }

    public static void report(String event) {
        track(event);
    }
}
