// Stand-in for MVPArt's LruCache.
package me.jessyan.art.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> extends LinkedHashMap<K, V> implements Cache<K, V> {
    private final int mMaxSize;

    public LruCache(int maxSize) {
        super(16, 0.75f, true);
        mMaxSize = maxSize;
    }

    @Override
    public int getMaxSize() {
        return mMaxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > mMaxSize;
    }
}
