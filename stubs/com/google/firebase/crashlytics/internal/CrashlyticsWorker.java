// Stand-in for com.google.firebase.crashlytics.internal.CrashlyticsWorker (firebase-crashlytics, not
// served here): only f(), the completion step that the app posts as a task. Crash reporting is not
// part of this build, so there is no queued work to finish and it returns at once.
package com.google.firebase.crashlytics.internal;

public final class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static void f() {
    }
}
