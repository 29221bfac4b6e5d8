// Stand-in for the maker's billing library: only the intent-extra key its billing pages share.
package engine.app.inapp;

public final class BillingListActivityNew {
    /**
     * Extra key; the value "true" means the billing page was opened from the splash screen.
     */
    public static final String FromSplash = "FromSplash";

    private BillingListActivityNew() {
    }
}
