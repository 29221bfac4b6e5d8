// Stand-in for the maker's ads library: app details it would keep from its server.
package engine.app.server.v2;

import android.content.Context;

public class DataHubPreference {
    private final Context context;

    public DataHubPreference(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The app's label from its ApplicationInfo.
     */
    public String getAppname() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
