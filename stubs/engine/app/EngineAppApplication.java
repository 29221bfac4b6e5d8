// Stand-in for the maker's ads library: its Application base class. With no ads SDK or server
// there is nothing to set up at start.
package engine.app;

import android.app.Application;
import android.util.Log;

public class EngineAppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("EngineAppApplication", "onCreate: no ads SDK to initialise");
    }
}
