/*
 * Drives the billing pages and the exit sheet through Robolectric as a user would: opening the
 * plan page from Settings, tapping plans and buttons, then reading back texts, visibility, started
 * intents, toasts, dialogs, log lines and stored preferences. Plans come from a list each test
 * hands to BillingResponseHandler before a page opens; openFromSettings keeps that order.
 * Ownership is set through Slave's flags before a page or adapter is built, and AppTest resets
 * them before each test. Images records which offer images Picasso is asked for, so one test can
 * check which plans request one.
 */
package com.dorvitra.project

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.View.MeasureSpec
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.R
import com.android.billingclient.api.Purchase
import com.dorvitra.project.ui.activities.HomeActivity
import com.dorvitra.project.ui.activities.SettingsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import engine.app.adapter.BillingListAdapterNew
import engine.app.exitapp.ExitAdsType2Activity
import engine.app.inapp.BillingListActivityGrid
import engine.app.inapp.BillingListActivityNew
import engine.app.inapp.BillingPreference
import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.Collections

/**
 * On Android, Picasso gets its context from the manifest's PicassoProvider; Robolectric creates no
 * content providers, so the test does the host's part and gives Picasso the context (once per
 * process, as Picasso allows) with a request handler that records the images asked for.
 */
private object Images {
    /**
     * Synchronized because Picasso runs the request handler on its own worker threads while the
     * test thread reads and clears the list.
     */
    val loaded: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private var installed = false

    fun install(context: Context) {
        // Picasso.setSingletonInstance throws when a singleton already exists, so this guard lets
        // every test call install safely within one process.
        if (installed) return
        installed = true
        // Accepts every request and answers with a 1×1 bitmap, so no network or file is touched
        // and any made-up uri loads.
        Picasso.setSingletonInstance(Picasso.Builder(context).addRequestHandler(object : RequestHandler() {
            override fun canHandleRequest(data: Request) = true
            override fun load(request: Request, networkPolicy: Int): Result {
                loaded += request.uri.toString()
                return Result(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.MEMORY)
            }
        }).build())
    }
}

class BillingTest : AppTest() {

    /**
     * Every text derives from the type and period, so a row can be traced back: plan("monthly",
     * "<b>$2.99</b>", "month") gives title "Monthly", button "Start monthly" and detail "Just
     * #price/month", which the page shows as "Just $2.99/month".
     */
    private fun plan(type: String, price: String, per: String) = Billing().apply {
        billing_type = type
        // The id is what the billing log line and the purchase JSON in the tests refer to, such as
        // monthly_id and yearly_id.
        product_id = "${type}_id"
        product_price = price
        product_offer_text = type.replaceFirstChar { it.uppercase() }
        product_offer_sub_text = per
        button_text = "Start $type"
        iap_trial_des = "Just #price/$per"
        iap_product_trial_des = "Billed every $per"
        details_description = "Billed every $per"
    }

    /**
     * The monthly price carries HTML bold tags and the row shows "$2.99", so the price is checked
     * to be rendered as HTML, not shown raw.
     */
    private fun plans() = arrayListOf(plan("weekly", "$0.99", "week"), plan("monthly", "<b>$2.99</b>", "month"),
        plan("yearly", "$19.99", "year"))

    /**
     * RecyclerView creates view holders only during layout, so rows are unreachable until this
     * runs, and it must run again after a tap that rebinds rows; the unspecified height lets all
     * three rows be laid out.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    /**
     * Throws through !! when the position has no holder, as happens when layOut was not run after
     * the last change.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The four texts in order: title, price, period and billed text.
     */
    private fun View.planTexts() =
        listOf(R.id.tv_pro_title, R.id.tv_price_pro, R.id.tv_pro_subtitle, R.id.tv_price_subs).map { text(it) }
    /**
     * isShown is false also when an ancestor is hidden or the view is detached, so it is stricter
     * than the view's own visibility.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown

    /** Opens the billing page as the app does, from Settings' "Try it free", and lays out its plans. */
    private fun openFromSettings(plans: ArrayList<Billing> = plans()): BillingListActivityGrid {
        BillingResponseHandler.getInstance().setBillingResponse(plans)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(app, SettingsActivity::class.java)).setup().get()
        settings.findViewById<View>(R.id.tryItFreeBtn).performClick()
        // Robolectric does not start activities: the tap on tryItFreeBtn only records an intent,
        // from which the page is built by hand.
        val page = Robolectric.buildActivity(BillingListActivityGrid::class.java,
            shadowOf(settings).nextStartedActivity).setup().get()
        layOut(page.findViewById(R.id.mRecyclerView))
        return page
    }

    @Test
    fun `the billing page lists the plans with yearly preselected, and a chosen plan is asked of billing, unpaid`() {
        val page = openFromSettings()
        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        val button = page.findViewById<TextView>(R.id.subs_now)
        val details = page.findViewById<TextView>(R.id.manage_subs_details)
        // Three plans in, three rows; row 1 is monthly, whose price shows without its tags.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listOf("Monthly", "$2.99", "/month", "Billed every month"), list.row(1).planTexts())
        // Before any tap, the button and detail texts belong to yearly, the last of the three
        // plans.
        assertEquals("Start yearly", button.text.toString())
        assertEquals("Just $19.99/year", details.text.toString())
        // Opened from Settings, the close cross shows and the two splash-only buttons stay hidden.
        assertTrue(page.shown(R.id.iv_cross))
        assertFalse(page.shown(R.id.conti_with_ads) || page.shown(R.id.dont_show))

        list.row(1).findViewById<View>(R.id.rl_parentPro).performClick()
        // The tap rebinds the rows, so the list is laid out again before the texts are read.
        layOut(list)
        assertEquals("Start monthly", button.text.toString())
        assertEquals("Just $2.99/month", details.text.toString())
        button.performClick()
        // Runs the main-looper work the purchase request posted before the log is read.
        idle()
        // The billing stand-in logs what it was asked for, and answers unpaid.
        assertTrue(ShadowLog.getLogsForTag("InAppBillingManager").any { it.msg.contains("subs [monthly_id]") })
        // No purchase is recorded, the monthly preference stays unset, and the page remains open.
        assertFalse(Slave.hasPurchased(app) || BillingPreference(app).isMonthly)
        assertFalse(page.isFinishing)
    }

    @Test
    fun `an offer image is loaded only for a plan that has one`() {
        // Installed before the page opens, so the adapter's image loads reach the recording
        // handler.
        Images.install(app)
        Images.loaded.clear()
        val plans = plans()
        plans[1].product_offer_status = true
        // Monthly has the offer flag with an empty source; yearly has the flag and a source.
        plans[1].product_offer_src = ""
        plans[2].product_offer_status = true
        plans[2].product_offer_src = "offer://yearly"
        val list = openFromSettings(plans).findViewById<RecyclerView>(R.id.mRecyclerView)
        // Picasso loads on background threads, so the test waits until the handler records a
        // request.
        waitFor { Images.loaded.isNotEmpty() }
        assertEquals(listOf("offer://yearly"), Images.loaded)
        // Weekly has no offer flag, so its offer image is INVISIBLE; monthly's image view is still
        // shown although nothing was loaded for it.
        assertEquals(View.INVISIBLE, list.row(0).findViewById<View>(R.id.iv_offer_pro).visibility)
        assertTrue(list.row(1).findViewById<View>(R.id.iv_offer_pro).isShown)
    }

    @Test
    fun `an owned plan is refused with the already-premium toast`() {
        // Set before the page opens, so the page treats yearly as owned.
        Slave.IS_YEARLY = true
        val page = openFromSettings()
        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.row(2).findViewById<View>(R.id.rl_parentPro).performClick()
        assertEquals("You are already a premium member", ShadowToast.getTextOfLatestToast())
        // The button reads Subscribed instead of yearly's "Start yearly".
        assertEquals("Subscribed", page.findViewById<TextView>(R.id.subs_now).text.toString())
    }

    @Test
    fun `from the splash, continue with ads and don't show close the page, and manage subscriptions opens the store`() {
        // FromSplash is passed as the string "true", not a boolean.
        val fromSplash = Intent(app, BillingListActivityGrid::class.java)
            .putExtra(BillingListActivityNew.FromSplash, "true")
        val page = Robolectric.buildActivity(BillingListActivityGrid::class.java, fromSplash).setup().get()
        // From the splash the cross is INVISIBLE, and the page is left through continue with ads
        // or don't show.
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.iv_cross).visibility)
        page.findViewById<View>(R.id.manange_subs).performClick()
        // Manage subscriptions starts a view intent for the store's subscriptions page.
        assertEquals("https://play.google.com/store/account/subscriptions",
            shadowOf(page).nextStartedActivity.data.toString())
        page.findViewById<View>(R.id.conti_with_ads).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)

        // A fresh page, since the first one has finished.
        val again = Robolectric.buildActivity(BillingListActivityGrid::class.java, fromSplash).setup().get()
        again.findViewById<View>(R.id.dont_show).performClick()
        assertTrue(again.isFinishing)
        // Don't show keeps its choice in shared preferences as the string "true", not a boolean.
        val stored = app.getSharedPreferences("GCMPreferences", Context.MODE_PRIVATE)
        assertEquals("true", stored.getString("do_not_show", null))
    }

    @Test
    fun `a reported purchase sets and stores the plan's flag and shows the dialog, whose Later closes the page`() {
        val page = openFromSettings()
        // The purchase names yearly_id, the yearly plan's product id from plan(), so the page maps
        // it back to the yearly tier.
        page.onPurchaseSuccess(arrayListOf(Purchase("""{"productId":"yearly_id","purchaseState":1}""", "sig")))
        assertTrue(Slave.IS_YEARLY && BillingPreference(app).isYearly)
        // Only the bought tier is flagged; the others stay false.
        assertFalse(Slave.IS_MONTHLY || Slave.IS_WEEKLY)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("You have been upgraded to Yearly successfully.",
            dialog.findViewById<TextView>(R.id.tv_description).text.toString())
        // Later both dismisses the dialog and finishes the page.
        dialog.findViewById<View>(R.id.restartLater).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(page.isFinishing)
    }

    @Test
    fun `the checkbox plan list binds texts, preselects the first unowned plan and flags the owned tier`() {
        Images.install(app)
        // Monthly is owned, so the first plan not owned is weekly, at position 0.
        Slave.IS_MONTHLY = true
        // A bare activity hosts the adapter, so only the adapter's own binding and taps are
        // exercised.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<Int>()
        val listener = object : RecyclerViewClickListener {
            override fun onViewClicked(view: View, position: Int) { picked += position }
            override fun onListItemClicked(view: View, productId: String) {}
            override fun onViewClicked(position: Int) { picked += position }
        }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        list.adapter = BillingListAdapterNew(host, plans(), listener)
        host.setContentView(list)
        layOut(list)
        // Runs main-looper work queued during binding before checked boxes and picked positions
        // are read.
        idle(100)
        fun checked(position: Int) = list.row(position).findViewById<CheckBox>(R.id.cb).isChecked
        assertEquals(listOf("Weekly", "$0.99", "week", "Billed every week"), list.row(0).planTexts())
        // Weekly is checked as preselected and monthly as owned; only yearly starts clear.
        assertEquals(listOf(true, true, false), (0..2).map { checked(it) })
        // btn_pro shows on the owned row only.
        assertTrue(list.row(1).findViewById<View>(R.id.btn_pro).isShown)
        assertFalse(list.row(0).findViewById<View>(R.id.btn_pro).isShown)
        // Binding alone reports positions 0 and 1 to the listener, with no tap.
        assertEquals(setOf(0, 1), picked.toSet())

        list.row(1).findViewById<View>(R.id.rl_parentPro).performClick()
        // Tapping the owned row shows the already-premium toast and changes no selection.
        assertEquals(app.getString(R.string.already_premium_toast), ShadowToast.getTextOfLatestToast())
        list.row(2).findViewById<View>(R.id.rl_parentPro).performClick()
        layOut(list)
        // Picking yearly clears weekly, while the owned monthly stays checked and yearly's
        // position reaches the listener.
        assertEquals(listOf(false, true, true), (0..2).map { checked(it) })
        assertTrue(2 in picked)
    }

    @Test
    fun `back on Home opens the exit sheet, whose No keeps the app and whose Exit closes it`() {
        grantMicrophone()
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java)).setup().get()
        // Back goes through the dispatcher, so the activity's registered back callbacks run.
        home.onBackPressedDispatcher.onBackPressed()
        val exitIntent = shadowOf(home).nextStartedActivity
        // Back starts the exit activity instead of finishing Home.
        assertEquals(ExitAdsType2Activity::class.java.name, exitIntent.component?.className)

        val sheet = Robolectric.buildActivity(ExitAdsType2Activity::class.java, exitIntent).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // The exit activity shows its choice in a bottom sheet dialog.
        assertTrue(dialog is BottomSheetDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.exit_btn_no).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(sheet.isFinishing)
        // No finishes only the exit activity; Home stays open.
        assertFalse(home.isFinishing)

        // A fresh exit activity from the same intent, since the first has finished; Yes finishes
        // it.
        val again = Robolectric.buildActivity(ExitAdsType2Activity::class.java, exitIntent).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.exit_btn_yes).performClick()
        assertTrue(again.isFinishing)
    }
}
