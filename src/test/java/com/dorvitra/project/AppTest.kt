package com.dorvitra.project

import android.Manifest
import android.os.Looper
import com.dorvitra.project.database.DbProvider
import com.dorvitra.project.utils.AppPreferences
import com.dorvitra.project.utils.World
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.Repo.Repository
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.Slave
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Base of the app's tests. Robolectric keeps static state between the tests of one run, so the
 * app's singletons (which hold the previous test's context) and process-wide readings start anew.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AmplitudeShadow::class])
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetProcessState() {
        for ((type, field) in listOf(AppPreferences::class.java to "appPreferences",
            Repository::class.java to "repo", DbProvider::class.java to "dbProvider")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        World.dbCount = 0f
        World.lastDbCount = 0f
        World.minDB = 100f
        World.maxDB = 0f
        Slave.IS_PRO = false; Slave.IS_YEARLY = false; Slave.IS_HALFYEARLY = false
        Slave.IS_QUARTERLY = false; Slave.IS_MONTHLY = false; Slave.IS_WEEKLY = false
        Slave.ETC_1 = "0"
        BillingResponseHandler.getInstance().setBillingResponse(ArrayList())
        AmplitudeShadow.amplitude = 0
    }

    fun grantMicrophone() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /** Runs the main looper's due work. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets background threads (database, recorder listener) run, handling main-looper work, until [done]. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        idle()
    }

    /** Room refuses the main thread, which is the test's thread here. */
    fun <T> offMain(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
