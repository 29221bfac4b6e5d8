// Stand-in for the maker's ads library: its launch preferences, kept in SharedPreferences.
package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

public class GCMPreferences {
    private static final String PREF_NAME = "GCMPreferences";
    private static final String KEY_FIRST_TIME_STRING = "first_time_string";
    private static final String KEY_FIRST_TIME = "first_time";
    private static final String KEY_DO_NOT_SHOW = "do_not_show";

    private final SharedPreferences preferences;

    public GCMPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "true" on a fresh install.
     */
    public String getFirsttimeString() {
        return preferences.getString(KEY_FIRST_TIME_STRING, "true");
    }

    public void setFirsttimeString(String value) {
        preferences.edit().putString(KEY_FIRST_TIME_STRING, value).apply();
    }

    public boolean isFirsttime() {
        return preferences.getBoolean(KEY_FIRST_TIME, true);
    }

    public void setFirsttime(boolean value) {
        preferences.edit().putBoolean(KEY_FIRST_TIME, value).apply();
    }

    public void setDoNotShow(String value) {
        preferences.edit().putString(KEY_DO_NOT_SHOW, value).apply();
    }
}
