// Stand-in for MVPArt's ArtUtils.
package me.jessyan.art.utils;

import android.content.Context;

import me.jessyan.art.base.BaseApplication;
import me.jessyan.art.di.component.AppComponent;

public final class ArtUtils {
    private ArtUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // If the application is not a BaseApplication, this cast fails with a ClassCastException,
        // whereas MVPArt's ArtUtils checks first and throws an IllegalStateException.
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }
}
