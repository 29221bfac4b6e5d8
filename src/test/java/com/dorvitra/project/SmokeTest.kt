package com.dorvitra.project

import android.os.Looper
import com.dorvitra.project.ui.activities.HomeActivity
import com.dorvitra.project.ui.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun splash() {
        val c = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21))
        println(shadowOf(c.get()).nextStartedActivity)
    }

    @Test
    fun home() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val c = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        println(c.get().findViewById<android.widget.TextView>(com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R.id.soundType).text)
    }
}
