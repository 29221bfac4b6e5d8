// Stand-in for the maker's ads library: there is no store, so no update is ever available.
package engine.app.inapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import engine.app.listener.InAppUpdateListener;

public class InAppUpdateManager {
    private static final String TAG = "InAppUpdateManager";

    public InAppUpdateManager(Activity activity) {
    }

    /**
     * Answers onUpdateNotAvailable() on the main looper.
     */
    public void checkForAppUpdate(InAppUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onUpdateNotAvailable();
            }
        });
    }

    public void checkNewAppVersionState() {
        Log.d(TAG, "checkNewAppVersionState: no store, nothing to resume");
    }

    public void unregisterInstallStateUpdListener() {
        Log.d(TAG, "unregisterInstallStateUpdListener: nothing registered");
    }
}
