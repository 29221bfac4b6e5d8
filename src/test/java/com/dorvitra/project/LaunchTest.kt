/*
 * Follows the app's start from the launcher intent through SplashActivity and
 * TransLaunchFullAdsActivity to HomeActivity. It advances the clock with idle() and takes each
 * started intent through shadowOf. The splash path depends on whether this is a first launch, on
 * GCMPreferences.firsttimeString and on Slave.IS_YEARLY. Deep-link extras on the launch intent
 * reach Home, which opens the named page. Home's local "Exit_Mapper_For_App" broadcast and
 * logGAEvents are checked too, the latter through the FirebaseAnalytics log tag.
 */
package com.dorvitra.project

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvitra.project.engine.TransLaunchFullAdsActivity
import com.dorvitra.project.ui.activities.HistoryActivity
import com.dorvitra.project.ui.activities.HomeActivity
import com.dorvitra.project.ui.activities.SettingsActivity
import com.dorvitra.project.ui.activities.SplashActivity
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import engine.app.analytics.logGAEvents
import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListActivityGrid
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class LaunchTest : AppTest() {

    /** Starts the launcher activity as Android does, with the given deep-link extras. */
    private fun launch(clickValue: String? = null): SplashActivity {
        // The package's launcher intent, so the test starts the splash from the intent Android
        // itself would use.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Extras are added only when a value is given, and the click type is then always
        // "deeplink".
        clickValue?.let { intent.putExtra("click_type", "deeplink").putExtra("click_value", it) }
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun <T : Activity> build(type: Class<T>, intent: Intent): T {
        // Checks that the intent targets the expected activity, then builds that activity from the
        // intent so its extras come along.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun `first launch waits for Start, a later one goes on by itself, both through the full-ad screen to Home`() {
        val splash = launch()
        val start = splash.findViewById<View>(R.id.layoutStart)
        idle(9_000)
        // At 9 s the Start layout is still invisible. By 10 s it shows, and nothing has started,
        // because this launch waits for the click.
        assertEquals(View.INVISIBLE, start.visibility)
        idle(1_000)
        assertTrue(start.isShown)
        assertNull(shadowOf(splash).nextStartedActivity)

        // Start finishes the splash and opens the full-ad screen. That screen starts Home with
        // full_ads_type "Launch" and finishes.
        splash.findViewById<View>(R.id.tv_start).performClick()
        assertTrue(splash.isFinishing)
        val trans = build(TransLaunchFullAdsActivity::class.java, shadowOf(splash).nextStartedActivity)
        val home = shadowOf(trans).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertEquals("Launch", home.getStringExtra("full_ads_type"))
        assertTrue(trans.isFinishing)

        // A second launch in the same test shows no Start layout and moves on by itself at 10 s.
        val later = launch()
        assertFalse(later.findViewById<View>(R.id.layoutStart).isShown)
        idle(9_000)
        assertNull(shadowOf(later).nextStartedActivity)
        idle(1_000)
        // The fallback timer and the ad callbacks both fire at 10 s; only one screen opens.
        assertEquals(TransLaunchFullAdsActivity::class.java.name,
            shadowOf(later).nextStartedActivity.component?.className)
        // nextStartedActivity takes each intent off the queue, so null here means there was no
        // second start.
        assertNull(shadowOf(later).nextStartedActivity)
        assertTrue(later.isFinishing)
    }

    @Test
    fun `a purchaser goes straight to Home`() {
        // Marked as not a first launch and as a yearly purchaser, the splash skips the full-ad
        // screen and starts Home itself.
        GCMPreferences(app).firsttimeString = "false"
        Slave.IS_YEARLY = true
        val splash = launch()
        idle(10_000)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun `a deep link on the launch intent travels to Home, which opens History`() {
        GCMPreferences(app).firsttimeString = "false"
        grantMicrophone()
        // KEY_HISTORY_PAGE rides on the launch intent as click_value, and Home keeps it and starts
        // History.
        val splash = launch("KEY_HISTORY_PAGE")
        idle(10_000)
        val trans = build(TransLaunchFullAdsActivity::class.java, shadowOf(splash).nextStartedActivity)
        val home = build(HomeActivity::class.java, shadowOf(trans).nextStartedActivity)
        assertEquals("KEY_HISTORY_PAGE", home.intent.getStringExtra("click_value"))
        assertEquals(HistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun `the mapper broadcast opens a page or hands gcm values to the ads library`() {
        grantMicrophone()
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("full_ads_type", "Launch")).setup().get()
        // Home opened from the launch path starts nothing on its own.
        assertNull(shadowOf(home).nextStartedActivity)
        // Sends the mapper broadcast, idles so the receiver runs, and returns what Home started,
        // or null.
        fun send(type: String, value: String): Intent? {
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("Exit_Mapper_For_App")
                .putExtra("click_type", type).putExtra("click_value", value))
            idle()
            return shadowOf(home).nextStartedActivity
        }
        // Both "DeepLink" and "deeplink" are accepted as the type. gcm_shareapp opens a chooser,
        // and a "notification" type opens nothing even for a known page.
        assertEquals(SettingsActivity::class.java.name, send("DeepLink", "KEY_SETTINGS_PAGE")?.component?.className)
        assertEquals(BillingListActivityGrid::class.java.name, send("deeplink", "gcm_removeads")?.component?.className)
        assertEquals(Intent.ACTION_CHOOSER, send("deeplink", "gcm_shareapp")?.action)
        assertNull(send("notification", "KEY_HISTORY_PAGE"))
    }

    @Test
    fun `analytics logs the prefixed event with its parameter falling back to the event name`() {
        // Each event gets the AN_FIREBASE_ prefix. With one argument, the parameter key and value
        // are both the event name. With two, both are the parameter. With three, the key and value
        // are given. A null event logs nothing.
        app.logGAEvents("Open")
        app.logGAEvents("Tap", "button")
        app.logGAEvents("Rate", "stars", "5")
        app.logGAEvents(null)
        assertEquals(listOf("logEvent AN_FIREBASE_Open {Open=Open}", "logEvent AN_FIREBASE_Tap {button=button}",
            "logEvent AN_FIREBASE_Rate {stars=5}"), ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })
    }
}
