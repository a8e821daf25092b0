// Stand-in for RxErrorHandler's RetryWithDelay: retries maxRetries times, retryDelaySecond s apart.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int mMaxRetries;
    private final int mRetryDelaySecond;
    private int mRetryCount;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        mMaxRetries = maxRetries;
        mRetryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(t -> ++mRetryCount <= mMaxRetries
                ? Observable.timer(mRetryDelaySecond, TimeUnit.SECONDS) : Observable.error(t));
    }
}
