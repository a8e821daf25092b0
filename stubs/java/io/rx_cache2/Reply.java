// Stand-in for RxCache's Reply.
package io.rx_cache2;

public class Reply<T> {
    private final T mData;

    public Reply(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }
}
