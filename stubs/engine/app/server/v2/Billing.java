// Stand-in for the maker's ads library: one billing plan as its server would describe it.
package engine.app.server.v2;

/**
 * Plain holder. Text fields start empty (never null) so callers can read their length; only
 * product_offer_src starts null, meaning "no offer image".
 */
public class Billing {
    public String billing_type = "";
    public String product_id = "";
    public String product_price = "";
    public String product_offer_text = "";
    public String product_offer_sub_text = "";
    public String details_description = "";
    public String product_offer_src = null;
    public String iap_trial_des = "";
    public String iap_product_trial_des = "";
    public String button_text = "";
    public boolean product_offer_status = false;
}
