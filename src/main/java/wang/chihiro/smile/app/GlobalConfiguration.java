/*
 * Gives the framework its API base URL, read from the smile.api property on every call and
 * Api.APP_DOMAIN when it is unset, and adds one AppLifecyclesImpl to the app lifecycle callbacks
 * it runs.
 */
package wang.chihiro.smile.app;

import android.content.Context;

import java.util.List;

import me.jessyan.art.base.delegate.AppLifecycles;
import me.jessyan.art.integration.ConfigModule;

import wang.chihiro.smile.mvp.model.api.Api;

/**
 * Named in the manifest's meta-data. The system property smile.api points the app at another jokes server.
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public String baseUrl(Context context) {
        return System.getProperty("smile.api", Api.APP_DOMAIN);
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }
}
