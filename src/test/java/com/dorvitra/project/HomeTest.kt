/*
 * Drives HomeActivity under Robolectric through the microphone permission flow, recording, pausing
 * into Save-or-Resume, saving, calibration, refresh, back handling and the return to the
 * foreground. Most tests start with launch(), press play, then set AmplitudeShadow.amplitude and
 * check the shown reading with measure() before checking min, avg and max, the meter image and the
 * sound type. Sheets are looked up among the attached fragments after idling, and dialogs through
 * the latest ShadowAlertDialog. Most recording tests end by pausing and stopping the controller.
 * The expected readings follow 20·log10 of the amplitude, so 1000 shows 60.0 dB and 100 shows 40.0
 * dB.
 */
package com.dorvitra.project

import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.dorvitra.project.engine.TransLaunchFullAdsActivity
import com.dorvitra.project.ui.activities.HistoryActivity
import com.dorvitra.project.ui.activities.HomeActivity
import com.dorvitra.project.ui.activities.SaveOrResumeActivity
import com.dorvitra.project.ui.activities.SplashActivity
import com.dorvitra.project.ui.fragments.BottomSheetReference
import com.dorvitra.project.ui.fragments.BottomSheetSaveFragment
import com.dorvitra.project.ui.fragments.CalibrateFragment
import com.dorvitra.project.utils.AppPreferences
import com.dorvitra.project.utils.CURRENT_SAVED_TIME
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.slider.Slider
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.Repo.Repository
import engine.app.exitapp.ExitAdsType2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

class HomeTest : AppTest() {

    /**
     * Grants RECORD_AUDIO before setup(). The first test skips this, and its Home asks for the
     * permission itself with request code 37.
     */
    private fun launch(): ActivityController<HomeActivity> {
        grantMicrophone()
        return Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun HomeActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Min, avg and max as shown. */
    private fun HomeActivity.extremes() = listOf(text(R.id.minValue), text(R.id.avgValue), text(R.id.maxValue))

    /**
     * Sets the simulated amplitude and waits on the live reading reaching the expected text. The
     * assertion after the wait still fails, with the text actually shown, if the reading never
     * gets there.
     */
    private fun HomeActivity.measure(amplitude: Int, shown: String) {
        AmplitudeShadow.amplitude = amplitude
        waitFor { text(R.id.real_value) == shown }
        assertEquals(shown, text(R.id.real_value))
    }

    /**
     * The image is compared by the resource id its drawable was created from, and the sound type
     * by its resolved string.
     */
    private fun HomeActivity.assertMeter(image: Int, label: Int) {
        assertEquals(image, shadowOf(findViewById<ImageView>(R.id.meter).drawable).createdFromResId)
        assertEquals(getString(label), text(R.id.soundType))
    }

    /**
     * Idles first so a sheet added by the last click is among the fragments. single() fails if
     * there is none or more than one.
     */
    private inline fun <reified T> HomeActivity.sheet(): T {
        idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Gives Home a denied result under code 37, the code of its own request, then idles so the
     * explanation dialog is showing.
     */
    private fun deny(home: HomeActivity) {
        home.onRequestPermissionsResult(37, arrayOf(RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
    }

    /**
     * Presses a button on the most recently shown alert dialog, which here is the permission
     * explanation.
     */
    private fun answer(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        idle()
    }

    /** Pauses with the play button and answers Save-or-Resume with [choice], Home stopped meanwhile as on a device. */
    private fun pauseAndChoose(controller: ActivityController<HomeActivity>, choice: Int) {
        val home = controller.get()
        home.click(R.id.playPauseBtn)
        // Pausing starts SaveOrResumeActivity for a result. Its intent is reused below both to
        // build that screen and to deliver the result back to Home.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(SaveOrResumeActivity::class.java.name, request.intent.component?.className)
        // The time measured, not a point in time.
        assertTrue(request.intent.getLongExtra(CURRENT_SAVED_TIME, -1) in 0..60_000)
        // Home is stopped before the other screen is set up. The result then arrives between
        // restart and resume, in that order.
        controller.pause().stop()
        val screen = Robolectric.buildActivity(SaveOrResumeActivity::class.java, request.intent).setup().get()
        screen.findViewById<View>(choice).performClick()
        controller.restart()
        // The result code and data are whatever the Save-or-Resume screen set when the choice was
        // clicked.
        shadowOf(home).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        controller.resume()
        idle()
    }

    @Test
    fun `denied microphone explains, asks again or opens settings, and Deny closes Home`() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Without the permission, Home asks for the microphone by itself during setup, with
        // request code 37.
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(37, asked.requestCode)
        // With no rationale to show, the dialog's positive button opens this app's details page in
        // system settings instead of asking again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, false)
        deny(home)
        answer(DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.data.toString())

        // With a rationale to show, the same button makes a new permission request rather than
        // opening settings.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        deny(home)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertNotSame(asked, shadowOf(home).lastRequestedPermission)
        assertEquals(RECORD_AUDIO, shadowOf(home).lastRequestedPermission.requestedPermissions.single())

        grantMicrophone()
        // Once the permission is granted, play starts recording and the label reads Pause.
        home.onRequestPermissionsResult(37, arrayOf(RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        home.click(R.id.playPauseBtn)
        assertEquals("Pause", home.text(R.id.playPauseTxt))
        home.click(R.id.playPauseBtn) // pauses, so the listener thread ends

        deny(home)
        // The negative button finishes Home.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun `play shows the level, min avg max, meter, sound type and chart`() {
        val controller = launch()
        val home = controller.get()
        home.click(R.id.playPauseBtn)
        assertEquals("Pause", home.text(R.id.playPauseTxt))
        // With a single reading at 60 dB, min, avg and max all equal it.
        home.measure(1000, "60.0 dB")
        assertEquals(listOf("60.0 dB", "60.0 dB", "60.0 dB"), home.extremes())
        home.assertMeter(R.drawable.ic_meter_3, R.string.moderate_rainfall)
        home.measure(100, "40.0 dB")
        // After 60 and 40 dB, the expected avg is 50.0, the midpoint of min and max.
        assertEquals(listOf("40.0 dB", "50.0 dB", "60.0 dB"), home.extremes())
        home.assertMeter(R.drawable.ic_meter_2, R.string.refrigrator)
        // The first data set holds more than two entries, and its last entry is the latest level,
        // 40.
        val line = home.findViewById<LineChart>(R.id.lineChart).data.getDataSetByIndex(0)
        assertTrue(line.entryCount > 2)
        assertEquals(40f, line.getEntryForIndex(line.entryCount - 1).y)
        controller.pause().stop()
    }

    @Test
    fun `pause offers save or resume, and resume brings the readings back and goes on`() {
        val controller = launch()
        val home = controller.get()
        home.click(R.id.playPauseBtn)
        home.measure(1000, "60.0 dB")
        // Resume restores the last reading and the extremes kept from before the pause.
        pauseAndChoose(controller, R.id.resume)
        assertEquals("60.0 dB", home.text(R.id.real_value))
        assertEquals(listOf("60.0 dB", "60.0 dB", "60.0 dB"), home.extremes())
        // Play continues the same session, so a 40 dB reading joins the kept 60 dB.
        home.click(R.id.playPauseBtn)
        home.measure(100, "40.0 dB")
        assertEquals(listOf("40.0 dB", "50.0 dB", "60.0 dB"), home.extremes())
        // The recorder resumed its recording instead of starting a second one.
        assertEquals(1, app.getDir("temp", 0).list()!!.size)
        controller.pause().stop()
    }

    @Test
    fun `save from save-or-resume stores the named recording and opens history`() {
        val controller = launch()
        val home = controller.get()
        home.click(R.id.playPauseBtn)
        home.measure(1000, "60.0 dB")
        pauseAndChoose(controller, R.id.save)
        val sheet = home.sheet<BottomSheetSaveFragment>().requireView()
        sheet.findViewById<EditText>(R.id.titleTxt).setText("Kitchen")
        sheet.findViewById<View>(R.id.saveButton).performClick()
        idle()
        // The file is named after the typed title, with an .amr extension, in the app's "Sound
        // Meter" directory.
        val file = File(app.getDir("Sound Meter", 0), "Kitchen.amr")
        assertTrue(file.exists())
        // The repository is queried off the main thread. The test waits until it returns a row
        // before reading that row.
        waitFor { offMain { Repository.getInstance(app).getAll() }!!.isNotEmpty() }
        val row = offMain { Repository.getInstance(app).getAll() }!!.single()
        assertEquals(file.path, row.filepath)
        // The row stores the formatted strings from the screen, and the label for 60 dB as its
        // sound type.
        assertEquals(listOf("60.0 dB", "60.0 dB", "60.0 dB"), listOf(row.minValue, row.avgValue, row.maxValue))
        assertEquals(home.getString(R.string.moderate_rainfall), row.conversationType)
        assertEquals(HistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        controller.pause().stop()
    }

    @Test
    fun `save button refuses an empty recording and an empty name`() {
        val controller = launch()
        val home = controller.get()
        // With nothing recorded yet, save only shows a toast.
        home.click(R.id.saveBtn)
        assertEquals("No Files to Save", ShadowToast.getTextOfLatestToast())
        home.click(R.id.playPauseBtn)
        home.click(R.id.saveBtn)
        // Saving from a sheet with no title is refused with a toast, and no screen opens.
        home.sheet<BottomSheetSaveFragment>().requireView().findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Name can't be empty", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
        controller.pause().stop()
    }

    @Test
    fun `back exits when idle, and while recording pauses and offers the save sheet`() {
        val controller = launch()
        val home = controller.get()
        // When not recording, back starts the exit activity.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(ExitAdsType2Activity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.click(R.id.playPauseBtn)
        // While recording, back pauses, so the label returns to Play, and shows the save sheet
        // instead of leaving.
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.sheet<BottomSheetSaveFragment>().dialog!!.isShowing)
        assertEquals("Play", home.text(R.id.playPauseTxt))
        assertNull(shadowOf(home).nextStartedActivity)
        controller.pause().stop()
    }

    @Test
    fun `calibrate slider offsets the readings, is stored, and tapping the value resets it`() {
        val controller = launch()
        val home = controller.get()
        home.click(R.id.playPauseBtn)
        home.measure(1000, "60.0 dB")
        home.click(R.id.calibrateBtn)
        val sheet = home.sheet<CalibrateFragment>().requireView()
        val slider = sheet.findViewById<Slider>(R.id.slidedValue)
        slider.value = 5f
        // What a finger lifted from the slider does, on a device set to Persian digits.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("fa"))
        try {
            // onStopTrackingTouch is declared on Slider's superclass, not publicly on Slider, so
            // it is reached by reflection and made accessible first.
            slider.javaClass.superclass.getDeclaredMethod("onStopTrackingTouch").apply { isAccessible = true }.invoke(slider)
        } finally {
            // The locale is restored in finally so a failing call does not leave Persian as the
            // default for later tests.
            Locale.setDefault(locale)
        }
        assertEquals(5, AppPreferences.getInstance(app).getSliderValue())
        // The stored offset of 5 lifts the same amplitude from 60.0 to 65.0 dB.
        home.measure(1000, "65.0 dB")
        // Tapping the shown value drops the offset, so the reading returns to 60.0 dB and the
        // stored last calibration is 0.
        sheet.findViewById<View>(R.id.calibrateValue).performClick()
        home.measure(1000, "60.0 dB")
        assertEquals(0, AppPreferences.getInstance(app).getLastCalibrateValue())
        controller.pause().stop()
    }

    @Test
    fun `refresh resets the readings and the next reading is both min and max`() {
        val controller = launch()
        val home = controller.get()
        home.click(R.id.playPauseBtn)
        home.measure(10, "20.0 dB")
        home.measure(10000, "80.0 dB")
        home.measure(1000, "60.0 dB")
        // Readings of 20, 80 and 60 dB give min 20 and max 80, and the expected avg of 50.0 is
        // their midpoint.
        assertEquals(listOf("20.0 dB", "50.0 dB", "80.0 dB"), home.extremes())
        home.click(R.id.refresh)
        // Refresh zeroes all four values, each shown as 00.0 dB.
        assertEquals(listOf("00.0 dB", "00.0 dB", "00.0 dB", "00.0 dB"), home.extremes() + home.text(R.id.real_value))
        // The amplitude is still 1000, so the first reading after the reset is 60.0 dB and sets
        // min, avg and max at once.
        waitFor { home.extremes() == listOf("60.0 dB", "60.0 dB", "60.0 dB") }
        assertEquals(listOf("60.0 dB", "60.0 dB", "60.0 dB"), home.extremes())
        controller.pause().stop()
    }

    @Test
    fun `info opens the reference sheet and cancel closes it`() {
        val home = launch().get()
        home.click(R.id.infoBtn)
        val sheet = home.sheet<BottomSheetReference>()
        assertTrue(sheet.dialog!!.isShowing)
        sheet.requireView().findViewById<View>(R.id.cancelBtn).performClick()
        idle()
        // Cancel dismisses the sheet and removes it from the fragment manager.
        assertTrue(home.supportFragmentManager.fragments.none { it is BottomSheetReference })
    }

    @Test
    fun `auto recording measures by itself and keep screen on sets the window flag`() {
        // Both preferences are set before setup so Home reads them when it starts. The window
        // keeps the screen on, and recording starts without a click.
        AppPreferences.getInstance(app).run { setAutoRecordingOn(true); setKeepScreenOn(true) }
        val controller = launch()
        val home = controller.get()
        assertTrue(home.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals("Pause", home.text(R.id.playPauseTxt))
        home.measure(1000, "60.0 dB")
        controller.pause().stop()
    }

    @Test
    fun `a stored calibration shifts the reading, min, avg and max alike`() {
        // A stored calibration of 50 adds 50 dB. Amplitude 100000 (100 dB) shows 150.0 dB, and
        // 999999 (119.99 dB) shows 170.0 dB at one decimal.
        AppPreferences.getInstance(app).setLastCalibrateValue(50)
        val controller = launch()
        val home = controller.get()
        home.click(R.id.playPauseBtn)
        home.measure(100000, "150.0 dB")
        // At 150 and at 170 dB the image stays ic_meter_8 while the sound type changes.
        home.assertMeter(R.drawable.ic_meter_8, R.string.fireworks)
        home.measure(999999, "170.0 dB")
        home.assertMeter(R.drawable.ic_meter_8, R.string.bursting_of_eardrums)
        assertEquals(listOf("150.0 dB", "160.0 dB", "170.0 dB"), home.extremes())
        // The calibrated reading survives a pause followed by Resume.
        pauseAndChoose(controller, R.id.resume)
        assertEquals("170.0 dB", home.text(R.id.real_value))
        controller.pause().stop()
    }

    @Test
    fun `the meter image and sound type follow the dB ranges`() {
        val controller = launch()
        val home = controller.get()
        home.click(R.id.playPauseBtn)
        // Each row pairs an amplitude with the image and label expected at its level.
        for ((amplitude, image, label) in listOf(
            Triple(1, R.drawable.ic_meter_1, R.string.breathing_almost_quiet), // 0 dB
            Triple(10, R.drawable.ic_meter_1, R.string.whisper), // 20 dB
            Triple(10000, R.drawable.ic_meter_4, R.string.busy_traffic), // 80 dB
            Triple(100000, R.drawable.ic_meter_5, R.string.truck), // 100 dB
            Triple(999999, R.drawable.ic_meter_6, R.string.police_siren), // 119.99 dB
        )) {
            AmplitudeShadow.amplitude = amplitude
            // The wait is on the label, which differs in every row, because the image is the same
            // for amplitudes 1 and 10.
            waitFor { home.text(R.id.soundType) == home.getString(label) }
            home.assertMeter(image, label)
        }
        controller.pause().stop()
    }

    @Test
    fun `back in the foreground while recording offers save or resume`() {
        // The host's part: Android creates this provider when the process starts.
        ProcessLifecycleOwnerInitializer().attachInfo(app, ProviderInfo())
        // With auto recording on, Home records as soon as it opens, with no play click.
        AppPreferences.getInstance(app).setAutoRecordingOn(true)
        grantMicrophone()
        // The app's start: the splash, still started, opens TransLaunch, which opens Home.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advances 21 seconds so the splash's timed steps have all run.
        idle(21_000)
        // Start is clicked only if it is shown, as on a first launch, and a later launch moves on
        // by itself.
        splash.get().findViewById<View>(R.id.tv_start)?.takeIf { it.isShown }?.performClick()
        // Creating the full-ad screen is enough for it to start Home, whose intent is taken next.
        Robolectric.buildActivity(TransLaunchFullAdsActivity::class.java, shadowOf(app).nextStartedActivity).create()
        // The process lifecycle's observer count before Home exists, compared again after Home is
        // destroyed.
        val observers = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount
        val controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        splash.pause().stop().destroy()
        val home = controller.get()
        home.measure(1000, "60.0 dB")
        // Earlier starts are cleared so the next started activity can only come from returning to
        // the foreground.
        shadowOf(app).clearNextStartedActivities()
        controller.pause().stop()
        // ProcessLifecycleOwner reports the process stopped only after a 700 ms delay, so 800 ms
        // lets that pass before Home comes back.
        idle(800)
        controller.restart().resume()
        // Coming back while recording offers Save-or-Resume, carrying the last reading under
        // REAL_VALUE_KEY, and recording is paused.
        val offer = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(SaveOrResumeActivity::class.java.name, offer.component?.className)
        assertEquals("60.0 dB", offer.getStringExtra("REAL_VALUE_KEY"))
        assertEquals("Play", home.text(R.id.playPauseTxt))
        controller.pause().stop()
        // Waits past the delayed process stop again before Home is destroyed.
        idle(800)
        // A destroyed Home no longer follows the process.
        controller.destroy()
        assertEquals(observers, (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount)
    }
}
