/*
 * Keeps one process-wide list of activities, created lazily under a private lock. Callers register
 * an activity with add and drop it with remove, and the list holds each reference until remove is
 * called.
 */
package com.lanretec.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static final Object LOCK = new Object();
    private static ActivityStack instance;
    private List<Activity> activities;

    private ActivityStack() {
        activities = new ArrayList<>();
    }

    public static ActivityStack getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ActivityStack();
            }
            return instance;
        }
    }

    public void remove(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }

    public void add(Activity activity) {
        synchronized (activities) {
            // Duplicate adds are ignored, so one remove always takes the activity out.
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }
}
