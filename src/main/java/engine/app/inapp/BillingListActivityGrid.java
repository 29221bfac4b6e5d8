/*
 * Shows a grid of billing plans taken from the shared billing response and lets the user buy one
 * through InAppBillingManager, with this activity acting as the billing listener. Tapping a grid
 * item records its position, fills the pricing line and refreshes the subscribe button through
 * callINAppPurclick. Pressing the button calls the same method with the purchase flag set, which
 * goes through setPurchaseClick to onClickPurchase. Plan tiers rank pro, yearly, halfYear,
 * quarterly, monthly, weekly, and a tier can be bought only while no tier at its level or above is
 * set in the static Slave flags. On success the matching tier is saved in BillingPreference,
 * copied into Slave and confirmed in a dialog that can restart the app; on failure the tier flags
 * of every listed plan are cleared.
 */
package engine.app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.pnd.adshandler.R;

import com.android.billingclient.api.Purchase;

import engine.app.adapter.BillingListAdapterGrid;
import engine.app.adshandler.EngineHandler;
import engine.app.analytics.AppAnalyticsKt;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.fcm.GCMPreferences;
import engine.app.listener.InAppBillingListener;
import engine.app.listener.RecyclerViewClickListener;
import engine.app.openads.AppOpenAdsHandler;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the grid's click listener, the handler for its own buttons and the target of billing
 * results, so all three paths share mBillingList, inPosition and productName.
 */
public class BillingListActivityGrid extends Activity implements RecyclerViewClickListener, View.OnClickListener, InAppBillingListener {

    /**
     * Plan list from BillingResponseHandler; when it is null or empty no adapter is set and
     * callINAppPurclick returns at once.
     */
    private ArrayList<Billing> mBillingList;
    private BillingListAdapterGrid billingListAdapter;

    private ImageView backArrow;
    private AppCompatTextView textViewManageSubs, textViewManagePricingDetails;

    private TextView textViewWithADs;
    private GCMPreferences gcmPreference;
    /**
     * Static, and overwritten from getPackageName on every onCreate before any package check reads
     * it.
     */
    private static String mPackageName;
    /**
     * String extra that is compared case-insensitively with "true" to decide whether the splash
     * exit links are shown.
     */
    private String fromSplash;
    private boolean isShowBackArrow;
    private InAppBillingManager inAppBillingManager;
    private BillingPreference mPreference;
    private ImageView purchaseBillingIcon;
    /**
     * Offer text of the plan last handled by callINAppPurclick or setPurchaseClick;
     * showPurchaseDialog prints it, so the dialog names whichever plan was selected last.
     */
    private String productName;
    private Button buttonSubs;
    /**
     * Grid position of the selected plan; it starts at 0 to match the preselection at the end of
     * onCreate, and the subscribe button acts on the plan at this index.
     */
    private int inPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_list_grid_layout);

        AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_OPEN");

        mPackageName = getPackageName();
        if (getIntent() != null) {
            isShowBackArrow = getIntent().getBooleanExtra("isShowBackArrow", false);
            fromSplash = getIntent().getStringExtra(BillingListActivityNew.FromSplash);
        }
        gcmPreference = new GCMPreferences(this);
        mPreference = new BillingPreference(this);

        // The same handler list is looped over again in setPurchaseData and setExpirePurchaseData,
        // so all three work on one set of plans.
        mBillingList = BillingResponseHandler.getInstance().getBillingResponse();

        backArrow = findViewById(R.id.iv_cross);
        textViewManageSubs = findViewById(R.id.manange_subs);
        textViewManagePricingDetails = findViewById(R.id.manage_subs_details);

        AppCompatTextView title = findViewById(R.id.title);
        AppCompatTextView subscribe_title = findViewById(R.id.subscribe_title);
        AppCompatImageView imageViewMadel = findViewById(R.id.imageViewMadel);

        // Billing results come back through onPurchaseSuccess and onPurchaseFailed because this
        // activity is passed as the listener.
        inAppBillingManager = new InAppBillingManager(this, this);
        buttonSubs = findViewById(R.id.subs_now);
        TextView textWithAds = findViewById(R.id.conti_with_ads);
        textViewWithADs = textWithAds;
        textWithAds.setPaintFlags(textWithAds.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        onSetProBillingIconUiWithPackage();
        // Must run after backArrow is looked up, since it shows the arrow once any plan is bought;
        // the splash check further down then sets the arrow's final visibility.
        onSetUiAfterPurchase();
        title.setText(Slave.INAPP_TOP_TITLE);
        subscribe_title.setText(Slave.INAPP_BENEFIT_TITLE);

        buttonSubs.setOnClickListener(this);
        textViewWithADs.setOnClickListener(this);
        backArrow.setOnClickListener(this);
        textViewManageSubs.setOnClickListener(this);

        RecyclerView recyclerViewItem = findViewById(R.id.mRecyclerView);
        // The adapter is created only for a non-empty list, and onClick checks it for null, so
        // with no plans the subscribe button does nothing.
        if (mBillingList != null && mBillingList.size() > 0) {
            billingListAdapter = new BillingListAdapterGrid(this, mBillingList, this);
            recyclerViewItem.setAdapter(billingListAdapter);
        }
        TextView dontShowButton = findViewById(R.id.dont_show);
        dontShowButton.setPaintFlags(textViewWithADs.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Only when the page came from splash and the remote flag equals "true" is the close arrow
        // hidden and the two exit links shown; in every other case the arrow stays visible and
        // both links are removed.
        if ("true".equalsIgnoreCase(fromSplash) && Slave.INAPP_IS_DONTSHOW_BUTTON.equals("true")) {
            backArrow.setVisibility(View.INVISIBLE);
            dontShowButton.setVisibility(View.VISIBLE);
            textViewWithADs.setVisibility(View.VISIBLE);
        } else {
            backArrow.setVisibility(View.VISIBLE);
            textViewWithADs.setVisibility(View.GONE);
            dontShowButton.setVisibility(View.GONE);
        }
        // Stores the do-not-show choice as the string "true" and then closes with RESULT_OK like
        // the other exits.
        dontShowButton.setOnClickListener(v -> {
            gcmPreference.setDoNotShow("true");
            finishPage();
        });
        // Preselects the first plan with the purchase flag off, so the button gets its text and
        // background without starting a purchase.
        callINAppPurclick(0, false);
    }

    /**
     * Returns true as soon as the package name contains "quantum" or equals any quantumList entry;
     * with an empty list the loop never runs and the result is false.
     */
    private boolean getAccountQU() {
        for (String v : DataHubConstant.quantumList) {
            if (mPackageName.contains("quantum") || mPackageName.equalsIgnoreCase(v)) {
                return true;
            }
        }
        return false;
    }


    private void onSetProBillingIconUiWithPackage() {
        if (mPackageName == null || !mPackageName.contains("m24apps") && !mPackageName.contains("m24")) {
            if ((mPackageName == null || !mPackageName.contains("q4u"))
                    && !mPackageName.equalsIgnoreCase("com.pnd.shareall")
                    && !mPackageName.equalsIgnoreCase("app.phone2location")
                    && !mPackageName.equalsIgnoreCase("com.pnd.fourgspeed")) {
                mPackageName.equalsIgnoreCase("com.q4u.qrscanner");
            }
        }
    }

    private void onSetProBillingIconAfterPuchase() {
        if (mPackageName != null && !mPackageName.contains("m24apps")
                && !mPackageName.contains("m24")
                && !mPackageName.contains("q4u")
                && !mPackageName.equalsIgnoreCase("com.pnd.shareall")
                && !mPackageName.equalsIgnoreCase("app.phone2location")
                && !mPackageName.equalsIgnoreCase("com.pnd.fourgspeed")) {
            mPackageName.equalsIgnoreCase("com.q4u.qrscanner");
        }
    }

    private void onSetUiAfterPurchase() {
        if (Slave.hasPurchased(this)) {
            backArrow.setVisibility(View.VISIBLE);
            onSetProBillingIconAfterPuchase();
        }
    }

    /**
     * Grid tap: remembers the position for the subscribe button, updates the pricing line, and
     * refreshes the button without buying anything.
     */
    @Override
    public void onViewClicked(View view, int position) {
        AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_PURCHASE_BUTTON_CLICK");
        inPosition = position;
        Billing v = mBillingList.get(position);
        setPlanDetails(v);
        // Only the seven known types refresh the button; an unknown type still updates inPosition
        // and the pricing line.
        switch (v.billing_type) {
            case "free":
            case "weekly":
            case "monthly":
            case "halfYear":
            case "quarterly":
            case "yearly":
            case "pro":
                onButtonText(position, v);
                break;
        }
    }

    /**
     * For every type except pro, callINAppPurclick sets the button text again, so the text set
     * here stays only for pro plans.
     */
    private void onButtonText(int position, Billing item) {
        if (!Slave.hasPurchased(this))
            buttonSubs.setText(item.button_text);
        callINAppPurclick(position, false);
    }

    /**
     * Builds the pricing line by putting the plan price in place of the part from "#" up to the
     * first "/"; for example "7 days free, then #/year" with price "$9.99" gives "7 days free,
     * then " + "$9.99" + "/year".
     */
    private void setPlanDetails(Billing item) {
        String iap_trial_des = item.iap_trial_des;
        Log.d("BillingListActivity ", "setPlanDetails A13 :" + iap_trial_des);
        // A blank description or one missing either marker leaves the previous pricing text
        // unchanged.
        if (!iap_trial_des.trim().isEmpty() && iap_trial_des.contains("#") && iap_trial_des.contains("/")) {
            String mainStr = iap_trial_des.substring(0, iap_trial_des.indexOf("#"));
            String finalStr = iap_trial_des.substring(iap_trial_des.indexOf("/"));
            // The price is read through Html.fromHtml, so markup or entities in product_price
            // become plain text.
            String price = Html.fromHtml(item.product_price).toString();
            String finalPlanDetails = mainStr + price + (finalStr);
            textViewManagePricingDetails.setText(finalPlanDetails);
        }
    }

    /**
     * Starts a purchase only if no tier at the chosen level or above is active; for example with
     * IS_MONTHLY set, quarterly, halfYear, yearly and pro can still be bought, but weekly and
     * monthly are skipped.
     */
    private void setPurchaseClick(int position) {
        Billing item = mBillingList.get(position);
        productName = item.product_offer_text;

        Log.d("BillingListActivity", "Test onViewClicked...." + item.billing_type);

        switch (item.billing_type) {
            case "pro":
                if (!Slave.IS_PRO) {
                    onClickPurchase(item);
                }
                break;
            case "weekly":
                // Weekly is the lowest tier, so any active subscription or pro blocks it.
                if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY || Slave.IS_WEEKLY)) {
                    onClickPurchase(item);
                }
                break;
            case "quarterly":
                if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY)) {
                    onClickPurchase(item);
                }
                break;
            case "monthly":
                if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY)) {
                    onClickPurchase(item);
                }
                break;
            case "halfYear":
                if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY)) {
                    onClickPurchase(item);
                }
                break;
            case "yearly":
                if (!(Slave.IS_PRO || Slave.IS_YEARLY)) {
                    onClickPurchase(item);
                }
                break;
            // Free plans are checked against the combined purchase state instead of a single tier
            // flag.
            case "free":
                if (!Slave.hasPurchased(this)) {
                    onClickPurchase(item);
                }
                break;
        }
    }

    /**
     * Pro is bought as a one-time "inapp" product and every other type as a "subs" subscription,
     * each time as a single-item product list.
     */
    private void onClickPurchase(Billing item) {
        if (item.billing_type.equalsIgnoreCase("pro")) {
            List<String> productsID = new ArrayList<>();
            productsID.add(item.product_id);
            inAppBillingManager.initBilling("inapp", productsID, false);
        } else {
            List<String> productsID = new ArrayList<>();
            productsID.add(item.product_id);
            inAppBillingManager.initBilling("subs", productsID, false);
        }
    }

    /**
     * Redirect to playstore -> subscriptions
     */
    private void openPlayStoreAccount() {
        // Clears the app-open ad flag before leaving the app; if no activity can handle the view
        // intent, the exception is caught and only logged.
        try {
            AppOpenAdsHandler.fromActivity = false;
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Exception e) {
            Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.getMessage());
        }
    }

    /**
     * Dispatches by view id: the subscribe button buys the selected plan, while both the
     * continue-with-ads link and the close arrow end the page with RESULT_OK.
     */
    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.subs_now) {
            if (billingListAdapter != null) {
                AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_PURCHASE_BUTTON_CLICK");
                // Passing true makes callINAppPurclick go on to setPurchaseClick for the plan at
                // inPosition when that tier is still open.
                callINAppPurclick(inPosition, true);
            }
        } else if (viewID == R.id.conti_with_ads) {
            finishPage();
        } else if (viewID == R.id.manange_subs) {
            openPlayStoreAccount();
        } else if (viewID == R.id.iv_cross) {
            finishPage();
        }
    }

    /**
     * Each purchase has its SKUs matched against the plan list, and then each SKU is reported
     * separately as a successful purchase.
     */
    @Override
    public void onPurchaseSuccess(ArrayList<Purchase> purchases) {
        for (Purchase v : purchases) {
            setPurchaseData(v.getSkus());
            for (String vv : v.getSkus()) {
                // A new EngineHandler is built for every SKU rather than shared across the loop.
                final EngineHandler mEngineHandler = new EngineHandler(this);
                mEngineHandler.doInAppSuccessRequest(vv);
            }
        }
    }

    /**
     * Any failure report clears the tier flags for all plans, whatever product ids are passed in.
     */
    @Override
    public void onPurchaseFailed(List<String> purchases) {
        setExpirePurchaseData();
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener ");
    }

    /**
     * Sets the flag of each plan whose product id is among the bought SKUs; free plans are not
     * handled, and every matching plan opens its own dialog, so one SKU shared by two plans shows
     * two dialogs.
     */
    private void setPurchaseData(ArrayList<String> productsID) {
        for (Billing v : BillingResponseHandler.getInstance().getBillingResponse()) {
            switch (v.billing_type) {
                case "pro":
                    if (productsID.contains(v.product_id)) {
                        mPreference.setPro(true);
                        // The flag is read back from the preference, so Slave holds the stored
                        // value and not just the literal true.
                        Slave.IS_PRO = mPreference.isPro();
                        showPurchaseDialog(v.product_id);
                    }
                    break;
                case "weekly":
                    if (productsID.contains(v.product_id)) {
                        mPreference.setWeekly(true);
                        Slave.IS_WEEKLY = mPreference.isWeekly();
                        showPurchaseDialog(v.product_id);
                    }
                    break;
                case "monthly":
                    if (productsID.contains(v.product_id)) {
                        mPreference.setMonthly(true);
                        Slave.IS_MONTHLY = mPreference.isMonthly();
                        showPurchaseDialog(v.product_id);
                    }
                    break;
                case "quarterly":
                    if (productsID.contains(v.product_id)) {
                        mPreference.setQuarterly(true);
                        Slave.IS_QUARTERLY = mPreference.isQuarterly();
                        showPurchaseDialog(v.product_id);
                    }
                    break;
                case "halfYear":
                    if (productsID.contains(v.product_id)) {
                        mPreference.setHalfYearly(true);
                        Slave.IS_HALFYEARLY = mPreference.isHalfYearly();
                        showPurchaseDialog(v.product_id);
                    }
                    break;
                case "yearly":
                    if (productsID.contains(v.product_id)) {
                        mPreference.setYearly(true);
                        Slave.IS_YEARLY = mPreference.isYearly();
                        showPurchaseDialog(v.product_id);
                    }
                    break;
            }
        }
    }

    /**
     * Clears the tier of each plan type present in the list; a tier with no plan in the list keeps
     * its current flag.
     */
    private void setExpirePurchaseData() {
        for (Billing v : BillingResponseHandler.getInstance().getBillingResponse()) {
            switch (v.billing_type) {
                case "pro":
                    mPreference.setPro(false);
                    Slave.IS_PRO = mPreference.isPro();
                    break;
                case "weekly":
                    mPreference.setWeekly(false);
                    Slave.IS_WEEKLY = mPreference.isWeekly();
                    break;
                case "monthly":
                    mPreference.setMonthly(false);
                    Slave.IS_MONTHLY = mPreference.isMonthly();
                    break;
                case "quarterly":
                    mPreference.setQuarterly(false);
                    Slave.IS_QUARTERLY = mPreference.isQuarterly();
                    break;
                case "halfYear":
                    mPreference.setHalfYearly(false);
                    Slave.IS_HALFYEARLY = mPreference.isHalfYearly();
                    break;
                case "yearly":
                    mPreference.setYearly(false);
                    Slave.IS_YEARLY = mPreference.isYearly();
                    break;
            }
        }
    }

    /**
     * Confirmation shown after each matched purchase; it logs an analytics event whose name ends
     * with the product id.
     */
    private void showPurchaseDialog(String productId) {
        final Dialog dialog = new Dialog(this, R.style.BaseTheme);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot dismiss it and the user has to pick one
        // of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.purchase_ok);

        AppAnalyticsKt.logGAEvents(this, EngineAnalyticsConstant.Companion.getFIREBASE_BILLING_PURCHASE_EVENT() + (productId));

        TextView tv_head = dialog.findViewById(R.id.tv_header);
        TextView tv_des = dialog.findViewById(R.id.tv_description);

        String strAppname = new DataHubPreference(this).getAppname();
        // Every "#" is removed from the stored app name before it is shown in bold in the
        // greeting.
        if (strAppname.contains("#")) {
            strAppname = strAppname.replace("#", "");
        }
        String strStartDate = "<b>" + (strAppname) + "</b>";

        tv_head.setText(Html.fromHtml(strStartDate + " User,"));
        // productName comes from the last selected plan, not from productId.
        String des = "You have been upgraded to <b>" + (productName) + "</b> successfully.";
        tv_des.setText(Html.fromHtml(des));

        LinearLayout restartLater = dialog.findViewById(R.id.restartLater);
        LinearLayout restartNow = dialog.findViewById(R.id.restartNow);
        // Later closes the dialog and the activity without setting RESULT_OK.
        restartLater.setOnClickListener(v -> {
            dialog.cancel();
            finish();
        });

        restartNow.setOnClickListener(v -> restartApplication());
        dialog.show();
    }

    /**
     * Marks the first run as done in both preference forms, then relaunches the app's launcher
     * activity in a fresh task.
     */
    private void restartApplication() {
        gcmPreference.setFirsttime(false);
        gcmPreference.setFirsttimeString("false");

        Intent intent = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());
        // If the package has no launch intent nothing happens and the dialog stays open.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Ends the process right after starting the new task, so static state such as the
            // Slave flags does not carry over from this run.
            System.exit(0);
        }
    }


    /**
     * Every exit path returns RESULT_OK with the launching intent, whether or not a plan was
     * bought.
     */
    private void finishPage() {
        Log.d("BillingListActivity ", "finishPage A13 : 1234567");
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * finishPage sets the result and calls finish before super runs its own back handling.
     */
    @Override
    public void onBackPressed() {
        finishPage();
        super.onBackPressed();
    }

    /**
     * Refreshes the subscribe button for the plan at position and, when isTrue, tries to buy it;
     * the button reads "Subscribed" with the inactive background if that tier or a higher one is
     * active, and otherwise shows the plan's text or "Upgrade Subscription" when only a lower tier
     * is held.
     */
    private void callINAppPurclick(int position, boolean isTrue) {
        if (mBillingList == null || mBillingList.size() == 0) {
            return;
        }
        // Position must be inside the list; callers pass inPosition, 0 from onCreate, or an
        // adapter position.
        Billing item = mBillingList.get(position);
        productName = item.product_offer_text;
        switch (item.billing_type) {
            case "free": {
                if (!Slave.hasPurchased(this)) {
                    AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Free");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    buttonSubs.setText(item.button_text);
                    if (isTrue) {
                        setPurchaseClick(position);
                    }
                } else {
                    buttonSubs.setText("Subscribed");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            }
            case "weekly": {
                if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY || Slave.IS_WEEKLY)) {
                    AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Weekly");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    buttonSubs.setText(item.button_text);
                    if (isTrue) {
                        setPurchaseClick(position);
                    }
                } else {
                    buttonSubs.setText("Subscribed");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            }
            case "monthly": {
                if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY)) {
                    AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Monthly");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    // Example: with only IS_WEEKLY set, a monthly plan shows "Upgrade
                    // Subscription" and can still be bought.
                    if (Slave.IS_WEEKLY) {
                        buttonSubs.setText("Upgrade Subscription");
                    } else {
                        buttonSubs.setText(item.button_text);
                    }

                    if (isTrue) {
                        setPurchaseClick(position);
                    }
                } else {
                    buttonSubs.setText("Subscribed");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            }
            case "quarterly": {
                if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY)) {
                    AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Quarterly");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    if (Slave.IS_MONTHLY || Slave.IS_WEEKLY) {
                        buttonSubs.setText("Upgrade Subscription");
                    } else {
                        buttonSubs.setText(item.button_text);
                    }

                    if (isTrue) {
                        setPurchaseClick(position);
                    }
                } else {
                    buttonSubs.setText("Subscribed");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            }
            case "halfYear": {
                if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY)) {
                    AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_HalfYear");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    if (Slave.IS_QUARTERLY || Slave.IS_MONTHLY || Slave.IS_WEEKLY) {
                        buttonSubs.setText("Upgrade Subscription");
                    } else {
                        buttonSubs.setText(item.button_text);
                    }

                    if (isTrue) {
                        setPurchaseClick(position);
                    }
                } else {
                    buttonSubs.setText("Subscribed");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            }
            case "yearly": {
                if (!(Slave.IS_PRO || Slave.IS_YEARLY)) {
                    AppAnalyticsKt.logGAEvents(this, "INAPP_PAGE_PURCHASE_ITEM_SELECTED_Billing_Yearly");
                    // The background here is set after the text, unlike the other tiers, and the
                    // result is the same.
                    if (Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY || Slave.IS_WEEKLY) {
                        buttonSubs.setText("Upgrade Subscription");
                    } else {
                        buttonSubs.setText(item.button_text);
                    }
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_sub_btn));
                    if (isTrue) {
                        setPurchaseClick(position);
                    }
                } else {
                    buttonSubs.setText("Subscribed");
                    buttonSubs.setBackground(getResources().getDrawable(R.drawable.inapp_unsub_btn));
                }
                break;
            }
            // Pro leaves the button text and background as they were and only starts a purchase
            // when isTrue and pro is not yet owned.
            case "pro": {
                if (!Slave.IS_PRO) {
                    if (isTrue) {
                        setPurchaseClick(position);
                    }
                }
                break;
            }
        }
    }

    /**
     * Left empty; this screen acts on grid taps through onViewClicked(View, int).
     */
    @Override
    public void onListItemClicked(View view, String product_id) {

    }

    /**
     * Left empty for the same reason; nothing on this screen depends on it.
     */
    @Override
    public void onViewClicked(int position) {

    }
}
