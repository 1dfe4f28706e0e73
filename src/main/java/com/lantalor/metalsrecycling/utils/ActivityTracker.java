package com.lantalor.metalsrecycling.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that have been created and not yet destroyed (BaseActivity registers each
 * one in onCreate and unregisters it in onDestroy).
 */
public final class ActivityTracker {

    private static final List<Activity> activities = new ArrayList<Activity>();

    private ActivityTracker() {
    }

    public static void register(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }
}
