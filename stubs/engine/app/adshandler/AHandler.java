// Stand-in for the maker's ads library: ads never load. Ad views are plain "Ad" placeholders, the
// splash ad callbacks report failure, and full-screen ads show nothing.
package engine.app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.inapp.BillingListActivityGrid;
import engine.app.listener.OnBannerAdsIdLoaded;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.server.v2.DataHubPreference;
import engine.app.serviceprovider.Utils;

public class AHandler {
    private static final String TAG = "AHandler";
    private static AHandler instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AHandler() {
    }

    public static synchronized AHandler getInstance() {
        if (instance == null) {
            instance = new AHandler();
        }
        return instance;
    }

    /**
     * A grey "Ad" box of the given height in dp. Null when there is no context to build it in.
     */
    private View placeholder(Context context, int heightDp) {
        if (context == null) {
            return null;
        }
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        int height = (int) (heightDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public View getBannerHeader(Activity activity) {
        return placeholder(activity, 50);
    }

    /**
     * The banner never loads: listener.onBannerFailToLoad() is posted on the main looper.
     */
    public View getBannerFooter(Activity activity, OnBannerAdsIdLoaded listener) {
        if (listener != null) {
            mainHandler.post(listener::onBannerFailToLoad);
        }
        return placeholder(activity, 50);
    }

    public View getBannerRectangle(Activity activity) {
        return placeholder(activity, 250);
    }

    public View getNativeMedium(Activity activity) {
        return placeholder(activity, 150);
    }

    public View getNativeLarge(Activity activity) {
        return placeholder(activity, 300);
    }

    public View getNativeRectangle(Activity activity) {
        return placeholder(activity, 250);
    }

    public void showFullAds(Activity activity, boolean isForced) {
        Log.d(TAG, "showFullAds: no ad loaded, nothing shown");
    }

    /**
     * The full ad never caches: listener.onCacheFullAdFailed() is posted on the main looper.
     */
    public void v2CallOnSplash(Activity activity, OnCacheFullAdLoaded listener) {
        if (listener != null) {
            mainHandler.post(listener::onCacheFullAdFailed);
        }
    }

    public void v2CallonAppLaunch(Activity activity) {
        Log.d(TAG, "v2CallonAppLaunch: no prompt server, nothing shown");
    }

    /**
     * Opens the exit sheet.
     */
    public void v2ManageAppExit(Activity activity, View view) {
        Intent intent = new Intent(activity, ExitAdsType2Activity.class);
        intent.putExtra(EngineAnalyticsConstant.Companion.getExitPageType(), "exit_type_2");
        activity.startActivity(intent);
    }

    public void callingForDeeplinking(Activity activity, String value) {
        if (value == null) {
            return;
        }
        switch (value) {
            case "gcm_moreapp":
                new Utils().moreApps(activity);
                break;
            case "gcm_rateapp":
                new PromptHander().rateUsDialog(true, activity);
                break;
            case "gcm_shareapp":
                new Utils().shareUrl(activity);
                break;
            case "gcm_feedback":
                new Utils().sendFeedback(activity);
                break;
            case "gcm_removeads":
                showRemoveAdsPrompt(activity);
                break;
            case "gcm_force_appUpdate":
                PromptHander.openStorePage(activity);
                break;
            default:
                Log.d(TAG, "callingForDeeplinking: unknown value " + value);
        }
    }

    /**
     * Opens the billing page.
     */
    public void showRemoveAdsPrompt(Context context) {
        Intent intent = new Intent(context, BillingListActivityGrid.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void showAboutUs(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "showAboutUs: " + e.getMessage());
        }
        String appName = new DataHubPreference(activity).getAppname();
        new AlertDialog.Builder(activity)
                .setTitle("About us")
                .setMessage(appName + "\nVersion " + (version != null ? version : ""))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
