// Stand-in for the maker's billing library: there is no billing service, so every request is
// answered as unpaid and no purchase is ever reported.
package engine.app.inapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import engine.app.listener.InAppBillingListener;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingManager {
    private static final String TAG = "InAppBillingManager";

    private final InAppBillingListener listener;

    public InAppBillingManager(Context context, InAppBillingListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main looper with onPurchaseFailed(productIds), as a service would answer
     * asynchronously.
     */
    public void initBilling(String type, List<String> productIds, boolean isConsumable) {
        Log.d(TAG, "initBilling " + type + " " + productIds + ": no billing service, unpaid");
        final List<String> ids = productIds != null ? productIds : new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPurchaseFailed(ids);
            }
        });
    }
}
