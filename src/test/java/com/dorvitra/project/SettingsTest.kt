/*
 * Opens SettingsActivity with a plain intent and checks its toggles, premium card and link
 * buttons. The auto-recording and keep-screen-on choices are written to AppPreferences and read
 * back when Settings opens again, and keep screen on also sets the window flag. Each action is
 * checked through the next started intent or the latest alert dialog.
 */
package com.dorvitra.project

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import com.dorvitra.project.ui.activities.SettingsActivity
import com.dorvitra.project.utils.AppPreferences
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import engine.app.inapp.BillingListActivityGrid
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class SettingsTest : AppTest() {

    /** Opens Settings as Home's settings button does. */
    private fun open(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

    private fun SettingsActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun SettingsActivity.checked(id: Int) = findViewById<CheckBox>(id).isChecked
    /**
     * True when the window carries FLAG_KEEP_SCREEN_ON.
     */
    private fun SettingsActivity.keepsScreenOn() =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun `auto recording and keep screen on are stored and shown again when Settings reopens`() {
        val prefs = AppPreferences.getInstance(app)
        val settings = open()
        assertFalse(settings.checked(R.id.auto_recording_checkBox) || settings.keepsScreenOn())
        // Both the row layout and the check box toggle a setting. This pass clicks the layout for
        // auto recording and the box for screen on, and the reopened screen does the reverse.
        settings.click(R.id.auto_recording_layout)
        settings.click(R.id.screenOnCheckBox)
        assertTrue(settings.checked(R.id.auto_recording_checkBox) && settings.checked(R.id.screenOnCheckBox))
        assertTrue(prefs.isAutoRecordingOn()!! && prefs.isKeepScreenOn()!!)
        // Keep screen on takes effect on the current window at once.
        assertTrue(settings.keepsScreenOn())

        val again = open()
        assertTrue(again.checked(R.id.auto_recording_checkBox) && again.checked(R.id.screenOnCheckBox))
        assertTrue(again.keepsScreenOn())
        again.click(R.id.auto_recording_checkBox)
        again.click(R.id.screenOn_Layout)
        assertFalse(prefs.isAutoRecordingOn()!! || prefs.isKeepScreenOn()!!)
        // A third Settings shows the cleared preferences.
        val third = open()
        assertFalse(third.checked(R.id.auto_recording_checkBox) || third.checked(R.id.screenOnCheckBox))
    }

    @Test
    fun `the premium card hides for the server's purchase flag, and Try it free opens the billing page`() {
        // Slave.ETC_1 set to "1" hides the premium card, and "0" shows it.
        Slave.ETC_1 = "1"
        assertEquals(View.GONE, open().findViewById<View>(R.id.premium).visibility)
        Slave.ETC_1 = "0"
        val settings = open()
        assertTrue(settings.findViewById<View>(R.id.premium).isShown)
        settings.click(R.id.tryItFreeBtn)
        assertEquals(BillingListActivityGrid::class.java.name,
            shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun `share, rate, feedback, more apps, about us, privacy and terms each do their action`() {
        val settings = open()
        // Clicks, then takes the next started intent off the queue, so each call sees only its own
        // click's intent.
        fun next(id: Int): Intent = settings.click(id).let { shadowOf(settings).nextStartedActivity }

        val share = next(R.id.shareApp)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text carries the store details link for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${app.packageName}"))
        assertEquals("mailto:", next(R.id.sendFeedback).data.toString())
        assertTrue(next(R.id.moreApp).data.toString().startsWith("market://search"))
        assertEquals(Slave.ABOUTDETAIL_PRIVACYPOLICY, next(R.id.privacyPolicy).data.toString())
        assertEquals(Slave.ABOUTDETAIL_TERM_AND_COND, next(R.id.termsAndConditions).data.toString())

        // Rate first shows a dialog, and its positive button opens the store page for this
        // package.
        settings.click(R.id.likeApp)
        val rate = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(rate.isShowing)
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=${app.packageName}",
            shadowOf(settings).nextStartedActivity.data.toString())

        // About us shows a new dialog, distinct from the rate one, whose message names Sound
        // Meter.
        settings.click(R.id.aboutUs)
        val about = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(about.isShowing && about !== rate)
        assertTrue(shadowOf(about).message.contains("Sound Meter"))
    }
}
