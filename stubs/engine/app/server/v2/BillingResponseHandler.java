// Stand-in for the maker's ads library: holds the plan list; with no server it is whatever the
// app hands it, empty by default.
package engine.app.server.v2;

import java.util.ArrayList;

public class BillingResponseHandler {
    private static BillingResponseHandler instance;

    private ArrayList<Billing> billingResponse = new ArrayList<>();

    private BillingResponseHandler() {
    }

    public static synchronized BillingResponseHandler getInstance() {
        if (instance == null) {
            instance = new BillingResponseHandler();
        }
        return instance;
    }

    /**
     * Never null.
     */
    public ArrayList<Billing> getBillingResponse() {
        return billingResponse;
    }

    /**
     * A null list is stored as an empty one.
     */
    public void setBillingResponse(ArrayList<Billing> billingResponse) {
        this.billingResponse = billingResponse != null ? billingResponse : new ArrayList<>();
    }
}
