/*
 * Loads joke pages for a JokeContract.View. Each request evicts the cache and refetches, retrying
 * on error. Page 1 drives the view's main loading indicator, and later pages drive its load-more
 * indicator. Successful items go to loadData, and a failed result code shows the server message.
 */
package wang.chihiro.smile.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

import wang.chihiro.smile.mvp.contract.JokeContract;
import wang.chihiro.smile.mvp.model.JokeModel;
import wang.chihiro.smile.mvp.model.entity.ApiResponse;
import wang.chihiro.smile.mvp.model.entity.Joke;
import wang.chihiro.smile.mvp.model.entity.ResponseBody;

public class JokePresenter extends BasePresenter<JokeModel> implements JokeContract.Presenter{
    private JokeContract.View mView;
    private RxErrorHandler mErrorHandler;

    public JokePresenter(AppComponent appComponent, JokeContract.View v) {
        // The model comes from the repository manager and the error handler from the app
        // component, so both share app-wide instances.
        super(appComponent.repositoryManager().createRepository(JokeModel.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
        this.mView = v;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        Timber.d("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is cleared after the base teardown, so any later request would build its subscriber
        // with a null handler.
        this.mErrorHandler = null;
    }

    @Override
    public void requestJokes(String type,int page) {
        // Passing true evicts this page's cache entry, so every call goes to the network.
        mModel.getJokes(type,page,true)
              .subscribeOn(Schedulers.io())
              .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
              .doOnSubscribe(disposable -> {
                  // The subscription is handed over before any view call. Because the later
                  // subscribeOn(mainThread) applies to it, this block runs on the main thread.
                  addDispose(disposable);
                  if(page == 1) {
                      mView.showLoading();
                  }else{
                      mView.startLoadMore();
                  }
              }).subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .doFinally(() -> {
                  // This runs on the main thread after completion, error or disposal, and undoes
                  // the matching indicator started on subscribe.
                  if(page == 1) {
                      mView.hideLoading();
                  }else{
                      mView.endLoadMore();
                  }
              })
              .subscribe(new ErrorHandleSubscriber<ApiResponse<ResponseBody<Joke>>>(mErrorHandler) {
                  @Override
                  public void onNext(ApiResponse<ResponseBody<Joke>> response) {
                      // An OK HTTP reply can still carry a failing result code, which is shown as
                      // a message instead of being loaded.
                      if(response.isSuccess()){
                          List<Joke> list = response.data.contentList;
                          mView.loadData(list);
                      }else{
                          mView.showMessage(response.msg);
                      }

                  }
              });
    }
}
