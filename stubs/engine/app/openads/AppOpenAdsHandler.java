// Stand-in for the maker's ads library: only the flag the app sets before leaving for another
// app; app-open ads never show.
package engine.app.openads;

public class AppOpenAdsHandler {
    public static boolean fromActivity = false;
}
