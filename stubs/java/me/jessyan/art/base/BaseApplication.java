// Stand-in for MVPArt's BaseApplication: runs the ConfigModules that the manifest names.
package me.jessyan.art.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.delegate.AppLifecycles;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.integration.ConfigModule;

/**
 * onTerminate is not overridden, so AppLifecycles.onTerminate is never called in this stub, unlike
 * MVPArt, whose BaseApplication passes onTerminate on to every AppLifecycles.
 */
public class BaseApplication extends Application {
    private final List<AppLifecycles> mLifecycles = new ArrayList<>();
    private String mBaseUrl;
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            Bundle metaData = base.getPackageManager()
                    .getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA).metaData;
            for (String name : metaData.keySet()) {
                if ("ConfigModule".equals(metaData.get(name))) {
                    ConfigModule module = (ConfigModule) Class.forName(name).newInstance();
                    mBaseUrl = module.baseUrl(base);
                    module.injectAppLifecycle(base, mLifecycles);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (AppLifecycles lifecycles : mLifecycles) {
            lifecycles.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = new AppComponent(mBaseUrl);
        for (AppLifecycles lifecycles : mLifecycles) {
            lifecycles.onCreate(this);
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
