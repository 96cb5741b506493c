// Stand-in for com.trello.rxlifecycle2.android.ActivityEvent (rxlifecycle-android 2.2.2, AAR-only).
package com.trello.rxlifecycle2.android;

/**
 * Lifecycle events of an activity.
 */
public enum ActivityEvent {

    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY

}
