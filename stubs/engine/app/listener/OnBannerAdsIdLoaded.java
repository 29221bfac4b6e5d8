// Stand-in for the maker's ads library: the listener a footer banner reports to.
package engine.app.listener;

public interface OnBannerAdsIdLoaded {

    void onBannerFailToLoad();

    void loadandshowBannerAds();
}
