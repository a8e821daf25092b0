// Stand-in for RxErrorHandler: logs the errors of requests.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public class RxErrorHandler {
    public void handleError(Throwable t) {
        // This stub only logs, whereas the library's RxErrorHandler passes each error through its
        // ErrorHandlerFactory to the ResponseErrorListener it was built with.
        Log.e("RxErrorHandler", "request failed", t);
    }
}
