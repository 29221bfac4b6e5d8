// Stand-in for the maker's billing library: the owned-plan flags, kept in SharedPreferences.
package engine.app.inapp;

import android.content.Context;
import android.content.SharedPreferences;

public class BillingPreference {
    private static final String PREF_NAME = "BillingPreference";

    private final SharedPreferences preferences;

    public BillingPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private boolean get(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setPro(boolean value) {
        put("pro", value);
    }

    public boolean isPro() {
        return get("pro");
    }

    public void setWeekly(boolean value) {
        put("weekly", value);
    }

    public boolean isWeekly() {
        return get("weekly");
    }

    public void setMonthly(boolean value) {
        put("monthly", value);
    }

    public boolean isMonthly() {
        return get("monthly");
    }

    public void setQuarterly(boolean value) {
        put("quarterly", value);
    }

    public boolean isQuarterly() {
        return get("quarterly");
    }

    public void setHalfYearly(boolean value) {
        put("halfYearly", value);
    }

    public boolean isHalfYearly() {
        return get("halfYearly");
    }

    public void setYearly(boolean value) {
        put("yearly", value);
    }

    public boolean isYearly() {
        return get("yearly");
    }
}
