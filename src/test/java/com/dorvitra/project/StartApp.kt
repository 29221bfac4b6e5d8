package com.dorvitra.project

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvitra.project.ui.activities.HomeActivity
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as Android does (README: `mvn test -Dtest=StartApp`): the launcher activity from
 * the manifest, then each activity the app asks for, until Home shows. Prints every screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            // A first launch waits for the user's tap on Start.
            activity.findViewById<View>(R.id.tv_start)?.takeIf { it.isShown }?.performClick()
            println("== ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("   $it") }
            intent = if (activity is HomeActivity) null else shadowOf(app).nextStartedActivity
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
