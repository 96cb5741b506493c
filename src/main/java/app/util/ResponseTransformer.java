package app.util;

import org.reactivestreams.Publisher;

import app.rx.RxHelper;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Runs a request on the io thread and delivers its answer on the main thread.
 */
public class ResponseTransformer<T> implements FlowableTransformer<T, T> {

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return RxHelper.applySchedulers(upstream);
    }
}
