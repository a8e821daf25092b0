/*
 * Keyed cache contract with a maximum size and operations to look up, insert, remove and clear
 * entries; a nested factory builds one per CacheType.
 */
package me.jessyan.art.integration.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Cache<K, V> {
    void clear();

    boolean containsKey(K k);

    @Nullable
    V get(K k);

    int getMaxSize();

    @Nullable
    V put(K k, V v);

    @Nullable
    V remove(K k);

    int size();

    public interface Factory {
        @NonNull
        Cache build(CacheType cacheType);
    }
}
