// Stand-in for the maker's ads library: its server calls. There is no server, so requests are
// only logged.
package engine.app.adshandler;

import android.content.Context;
import android.util.Log;

public class EngineHandler {

    public EngineHandler(Context context) {
    }

    public void doInAppSuccessRequest(String productId) {
        Log.d("EngineHandler", "doInAppSuccessRequest " + productId + ": no server, not sent");
    }
}
