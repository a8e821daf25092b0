/*
 * RxCache provider for joke pages. Each page number is a separate cache entry, and an entry is
 * kept for seven days unless the evict provider drops it.
 */
package wang.chihiro.smile.mvp.model.api.cache;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

import wang.chihiro.smile.mvp.model.entity.ApiResponse;
import wang.chihiro.smile.mvp.model.entity.Joke;
import wang.chihiro.smile.mvp.model.entity.ResponseBody;

public interface CommonCache {
    /**
     * The source observable is subscribed only when the entry for this key is missing, expired or
     * evicted.
     */
    @LifeCache(duration = 7, timeUnit = TimeUnit.DAYS)
    Observable<Reply<ApiResponse<ResponseBody<Joke>>>> getJokes(Observable<ApiResponse<ResponseBody<Joke>>> jokes, DynamicKey page,EvictProvider evictProvider);
}
