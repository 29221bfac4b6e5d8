// Stand-in for the maker's ads library: the container that holds a footer banner. It is a plain
// LinearLayout; the banner itself reports to the listener (see AHandler.getBannerFooter).
package engine.util;

import android.content.Context;
import android.widget.LinearLayout;

import engine.app.listener.OnBannerAdsIdLoaded;

public class LinearLayoutBannerAdsContainer extends LinearLayout {

    public LinearLayoutBannerAdsContainer(Context context, OnBannerAdsIdLoaded listener) {
        super(context);
        setOrientation(VERTICAL);
    }
}
