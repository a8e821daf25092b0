/*
 * Sets up app-wide services when the application is created: it registers a leak watcher in the
 * app component's extras, then starts a utility library, Hawk storage and Bugly crash reporting.
 * The other two hooks do nothing.
 */
package wang.chihiro.smile.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;

import me.jessyan.art.base.delegate.AppLifecycles;
import me.jessyan.art.utils.ArtUtils;

public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        // The entry is keyed by the RefWatcher class name, so lookups by that key get the disabled
        // watcher.
        ArtUtils.obtainAppComponentFromContext(application)
                .extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);//这里可以换成自己项目使用的 RefWatcher
        Utils.init(application);
        Hawk.init(application).build();
        // The final false turns off Bugly's debug mode.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void onTerminate(Application application) {

    }
}
