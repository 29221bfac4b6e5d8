// Stand-in for the maker's ads library: its share / feedback / more-apps / privacy helpers, done
// with plain intents.
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;

public class Utils {
    private static final String TAG = "Utils";
    private static final String PUBLISHER = "Zennolin";

    private void start(Activity activity, Intent intent) {
        AppOpenAdsHandler.fromActivity = false;
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "no app for " + intent + ": " + e.getMessage());
        }
    }

    /**
     * Shares the app's store link as text/plain through the chooser.
     */
    public void shareUrl(Activity activity) {
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, new DataHubPreference(activity).getAppname());
        send.putExtra(Intent.EXTRA_TEXT, "Try this app: " + link);
        start(activity, Intent.createChooser(send, "Share via"));
    }

    /**
     * Opens a mail app with a feedback subject.
     */
    public void sendFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + new DataHubPreference(activity).getAppname());
        start(activity, intent);
    }

    /**
     * Opens the publisher's page in the store.
     */
    public void moreApps(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + PUBLISHER)));
    }

    /**
     * Shows the privacy-policy row on a first launch only; a tap opens the policy page.
     */
    public void showPrivacyPolicy(Activity activity, LinearLayout layout, boolean firstTime) {
        if (layout == null) {
            return;
        }
        layout.setVisibility(firstTime ? View.VISIBLE : View.GONE);
        layout.setOnClickListener(v ->
                start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(Slave.ABOUTDETAIL_PRIVACYPOLICY))));
    }
}
