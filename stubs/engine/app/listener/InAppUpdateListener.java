// Stand-in for the maker's ads library: the listener its in-app update check reports to.
package engine.app.listener;

public interface InAppUpdateListener {

    void onUpdateAvailable();

    void onUpdateNotAvailable();
}
