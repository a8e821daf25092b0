// Stand-in for RxCache's EvictProvider.
package io.rx_cache2;

public class EvictProvider {
    private final boolean mEvict;

    public EvictProvider(boolean evict) {
        mEvict = evict;
    }

    public boolean toEvict() {
        return mEvict;
    }
}
