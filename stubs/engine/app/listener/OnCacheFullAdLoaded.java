// Stand-in for the maker's ads library: the listener the splash full-ad caching reports to.
package engine.app.listener;

public interface OnCacheFullAdLoaded {

    void onCacheFullAd();

    void onCacheFullAdFailed();
}
