package wang.chihiro.smile.mvp.model;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import me.jessyan.art.mvp.IRepositoryManager;

import wang.chihiro.smile.mvp.contract.JokeContract;
import wang.chihiro.smile.mvp.model.api.cache.CommonCache;
import wang.chihiro.smile.mvp.model.api.service.CommonService;
import wang.chihiro.smile.mvp.model.entity.ApiResponse;
import wang.chihiro.smile.mvp.model.entity.Joke;
import wang.chihiro.smile.mvp.model.entity.ResponseBody;

public class JokeModel implements JokeContract.Model {

    private IRepositoryManager mManager;

    public JokeModel(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public Observable<ApiResponse<ResponseBody<Joke>>> getJokes(String type, int page, boolean update) {
        // The Retrofit call is only built here, not run; RxCache subscribes to it when the cache
        // for DynamicKey(page) is empty or evicted. With update true that entry is dropped first,
        // forcing a network fetch. Reply::getData removes RxCache's wrapper.
        return Observable.just(mManager.createRetrofitService(CommonService.class).getJokes(type, page))
                .flatMap(observable -> mManager.createCacheService(CommonCache.class)
                .getJokes(observable,new DynamicKey(page),new EvictDynamicKey(update)).map(Reply::getData));
    }

    @Override
    public void onDestroy() {

    }
}
