/*
 * Small local replacement for the analytics agent (com.d.a.b_2 in the obfuscated build this app was
 * written against: page and session statistics). The agent is not served here; this one records each
 * call in memory and sends nothing.
 */
package com.d.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records session, page and event calls, in call order, as "kind name" entries.
 */
public class b_2 {
    private static final List<String> entries = new ArrayList<>();

    private b_2() {
    }

    /**
     * An activity was resumed.
     */
    public static void b(Context context) {
        record("resume", context.getClass().getName());
    }

    /**
     * An activity was paused.
     */
    public static void a(Context context) {
        record("pause", context.getClass().getName());
    }

    /**
     * A page was shown.
     */
    public static void a(String page) {
        record("pageStart", page);
    }

    /**
     * A page was left.
     */
    public static void b(String page) {
        record("pageEnd", page);
    }

    /**
     * An event happened.
     */
    public static void a(Context context, String event) {
        record("event", event);
    }

    private static synchronized void record(String kind, String name) {
        entries.add(kind + " " + name);
    }
}
