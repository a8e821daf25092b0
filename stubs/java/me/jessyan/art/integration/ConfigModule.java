// Stand-in for MVPArt's ConfigModule, named in the manifest's meta-data.
package me.jessyan.art.integration;

import android.content.Context;

import java.util.List;

import me.jessyan.art.base.delegate.AppLifecycles;

/**
 * MVPArt's ConfigModule sets the base URL through applyOptions and a GlobalConfigModule builder,
 * not through a baseUrl method like this one.
 */
public interface ConfigModule {
    /** The base URL of the app's Retrofit services. */
    String baseUrl(Context context);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);
}
