// Stand-in for MVPArt's AppComponent (a Dagger component there), with its repository manager.
package me.jessyan.art.di.component;

import io.rx_cache2.internal.RxCache;

import me.jessyan.art.integration.cache.Cache;
import me.jessyan.art.integration.cache.LruCache;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppComponent {
    private final RxErrorHandler mRxErrorHandler = new RxErrorHandler();
    private final Cache<String, Object> mExtras = new LruCache<>(150);
    private final IRepositoryManager mRepositoryManager;

    public AppComponent(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        RxCache rxCache = new RxCache();
        mRepositoryManager = new IRepositoryManager() {
            @Override
            public <T> T createRepository(Class<T> repository) {
                try {
                    // Builds and returns a new repository on every call, whereas MVPArt's
                    // repository manager keeps one instance per class in a cache and hands that
                    // back on later calls.
                    return repository.getConstructor(IRepositoryManager.class).newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public <T> T createRetrofitService(Class<T> service) {
                return retrofit.create(service);
            }

            @Override
            public <T> T createCacheService(Class<T> cache) {
                return rxCache.using(cache);
            }
        };
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public Cache<String, Object> extras() {
        return mExtras;
    }
}
