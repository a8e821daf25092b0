// Stand-in for MVPArt's IPresenter, a lifecycle observer.
package me.jessyan.art.mvp;

import android.arch.lifecycle.LifecycleObserver;

public interface IPresenter extends LifecycleObserver {
    void onDestroy();
}
