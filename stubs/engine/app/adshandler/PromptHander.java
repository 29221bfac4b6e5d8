// Stand-in for the maker's ads library: its rate-us prompt, as a plain dialog.
package engine.app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import engine.app.openads.AppOpenAdsHandler;

public class PromptHander {

    /**
     * Asks the user to rate the app; "Rate now" opens the app's store page.
     */
    public void rateUsDialog(boolean fromUser, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setMessage("Enjoying the app? Please take a moment to rate it.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    dialog.dismiss();
                    openStorePage(activity);
                })
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Opens market://details?id=<package>.
     */
    static void openStorePage(Context context) {
        AppOpenAdsHandler.fromActivity = false;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("PromptHander", "openStorePage: no store app " + e.getMessage());
        }
    }
}
