// Stand-in for MVPArt's BasePresenter.
package me.jessyan.art.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends IModel> implements IPresenter {
    protected M mModel;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model) {
        mModel = model;
    }

    public void addDispose(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
        // There is no null check here, so a second onDestroy throws a NullPointerException,
        // whereas MVPArt's BasePresenter skips the model once it is null.
        mModel.onDestroy();
        mModel = null;
    }
}
