// Stand-in for RxCache: providers answered from memory, or from their loader when not kept or evicted.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RxCache {
    /**
     * Records live only in this map; RxCache also keeps them in a disk folder set on its Builder.
     */
    private final Map<String, Object[]> mRecords = new ConcurrentHashMap<>(); // {data, time kept}

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            String provider = method.getName() + "$";
            String key = provider;
            Observable<Object> loader = null;
            EvictProvider evict = new EvictProvider(false);
            for (Object arg : args) {
                if (arg instanceof Observable) {
                    loader = (Observable<Object>) arg;
                } else if (arg instanceof DynamicKey) {
                    key += ((DynamicKey) arg).getDynamicKey();
                } else if (arg instanceof EvictProvider) {
                    evict = (EvictProvider) arg;
                }
            }
            String id = key;
            if (evict instanceof EvictDynamicKey && evict.toEvict()) {
                mRecords.remove(id);
            } else if (evict.toEvict()) {
                mRecords.keySet().removeIf(k -> k.startsWith(provider));
            }
            Object[] record = mRecords.get(id);
            LifeCache life = method.getAnnotation(LifeCache.class);
            if (record != null && (life == null
                    || System.currentTimeMillis() - (long) record[1] < life.timeUnit().toMillis(life.duration()))) {
                // The reply carries only the data; RxCache's Reply also tells its source.
                return Observable.just(new Reply<>(record[0]));
            }
            return loader.map(data -> {
                mRecords.put(id, new Object[]{data, System.currentTimeMillis()});
                return new Reply<>(data);
            });
        });
    }
}
