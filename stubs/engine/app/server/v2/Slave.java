// Stand-in for the maker's ads library: the server-driven flags and texts. There is no server, so
// these are fixed defaults; nothing here marks a purchase.
package engine.app.server.v2;

import android.content.Context;

public class Slave {
    public static boolean IS_PRO = false;
    public static boolean IS_YEARLY = false;
    public static boolean IS_HALFYEARLY = false;
    public static boolean IS_QUARTERLY = false;
    public static boolean IS_MONTHLY = false;
    public static boolean IS_WEEKLY = false;

    public static String ETC_1 = "0";
    public static String ABOUTDETAIL_PRIVACYPOLICY = "https://example.com/privacy";
    public static String ABOUTDETAIL_TERM_AND_COND = "https://example.com/terms";
    public static String INAPP_TOP_TITLE = "Go Premium";
    public static String INAPP_BENEFIT_TITLE = "Remove ads and enjoy the app without interruptions";
    public static String INAPP_IS_DONTSHOW_BUTTON = "true";

    /**
     * True when any plan flag is set; only reads the flags.
     */
    public static boolean hasPurchased(Context context) {
        return IS_PRO || IS_YEARLY || IS_HALFYEARLY || IS_QUARTERLY || IS_MONTHLY || IS_WEEKLY;
    }
}
