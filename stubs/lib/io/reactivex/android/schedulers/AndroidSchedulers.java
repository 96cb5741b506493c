// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2, AAR-only): a
// Scheduler that runs work on the main looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {

    /**
     * Posts every task to the main looper; a new Handler per post, so a replaced main looper is
     * picked up.
     */
    private static final Scheduler MAIN_THREAD =
            Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
