/*
 * Shows the splash screen and decides when and where to leave it, driven by ad-layer callbacks and
 * 10-second timers. On a stored first run it shows the main layout with a start button, which
 * appears once both the cached full ad and the footer banner report back, or when its timer
 * expires. On other runs it shows the animation layout and leaves by itself. Every exit goes
 * through launchApp, whose appLaunch flag lets only the first caller start the next screen, and
 * notification click extras are passed on to that screen.
 */
package com.dorvitra.project.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivitySplashBinding
import com.dorvitra.project.engine.AppMapperConstant
import com.dorvitra.project.engine.TransLaunchFullAdsActivity
import com.dorvitra.project.ui.base.BaseActivity
import engine.app.adshandler.AHandler
import engine.app.analytics.logGAEvents
import engine.app.fcm.GCMPreferences
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.OnCacheFullAdLoaded
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils
import engine.util.LinearLayoutBannerAdsContainer

class SplashActivity : BaseActivity(), OnBannerAdsIdLoaded {
    /**
     * Auto-launch for returning users, posted by initialize and cancelled when both ads report
     * first or in onDestroy.
     */
    private val runnable = Runnable { launchApp() }
    private var mPreference: GCMPreferences? = null

    private var activitySplashBinding: ActivitySplashBinding?=null


    private var isFirstAdsNotLoaded = false
    /**
     * Ten seconds in milliseconds, shared by the returning-user launch timer, the first-run button
     * timer and the delay before a banner result is recorded.
     */
    private val mainDelayTime: Long = 10000
    /**
     * Set by the first launchApp call so that later timers or callbacks don't start a second
     * screen.
     */
    private var appLaunch = false
    /**
     * First-run fallback that shows the start button after the delay even if an ad never reported.
     * On the first-run path isFirsttime is still true unless the user already tapped start, so the
     * button is shown whenever this fires.
     */
    private val firstLaunchRunnable = Runnable {
        if (mPreference?.isFirsttime == true || !isFullAdsLoaded || !isBannerLoaded) {
            isFirstAdsNotLoaded = true
            Log.d("TAG", "showStartButton:>> true ")
            showButtonAfterAdsLoad(true)
        }
    }
    private var handler: Handler? = null
    private var firstLaunchHandler: Handler? = null
    /**
     * Both flags are set from ad callbacks on success and on failure, so together they mean both
     * ad requests have finished.
     */
    private var isBannerLoaded = false
    private var isFullAdsLoaded = false

    /**
     * When the launched screen returns RESULT_OK, the same path as tapping start runs: first run
     * is cleared and the app launches.
     */
    private val permissionPageActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        Log.d("MyLog ", " A13 : 234567890")
        if (result.resultCode == RESULT_OK) {

            Log.d("FullAdsActivity ", " A13 : 12345678")
            onInAppWithAdsClick()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // The binding is created once, and setContentView needs its root before initialize looks
        // up views.
        if(activitySplashBinding == null){
            activitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)
        }
        setContentView(activitySplashBinding?.root)
        initialize()
    }

    private fun initialize() {
        if (!isTaskRoot) {
            // Only the task root instance continues; other instances close right away
            finish()
            return
        }

        appLaunch = false
        mPreference = GCMPreferences(this)
        // The stored string decides the run type; any value other than "true" is treated as a
        // returning user.
        if (mPreference!!.firsttimeString == "true") {
            mPreference?.isFirsttime = true
            splashAnimationLayoutVisibility(true)
        } else {
            splashAnimationLayoutVisibility(false)
            mPreference?.isFirsttime = false
        }


        // Success and failure of the full-ad cache lead to the same handler, so a failed ad never
        // blocks leaving the splash.
        AHandler.getInstance().v2CallOnSplash(this, object : OnCacheFullAdLoaded {
            override fun onCacheFullAd() {
                openDashboardThroughFullAdsCaching()
            }

            override fun onCacheFullAdFailed() {
                openDashboardThroughFullAdsCaching()
            }
        })


        activitySplashBinding?.tvStart?.setOnClickListener {
            Log.d("TAG", "initialize: >> clicked")
            logGAEvents("Splash_Start")
            onInAppWithAdsClick()
        }
        val txt_PrivacyPolicy: LinearLayout = findViewById<LinearLayout>(R.id.layout_tnc)
        Utils().showPrivacyPolicy(
            this,
            txt_PrivacyPolicy,
            mPreference!!.isFirsttime
        ) //privacy policy


        // The footer banner's container gets this activity as its banner listener, so a load or
        // failure reaches loadandshowBannerAds or onBannerFailToLoad.
        val mainadjustheightLayout: LinearLayoutBannerAdsContainer =
            LinearLayoutBannerAdsContainer(
                this, this
            )
        mainadjustheightLayout.addView(AHandler.getInstance().getBannerFooter(this, this))
        activitySplashBinding?.adsbanner?.removeAllViews()
        activitySplashBinding?.adsbanner?.addView(mainadjustheightLayout)


        // Returning users get the automatic launch, while first runs hide the start button and
        // wait for the ads or the timer.
        if (!mPreference!!.isFirsttime) {
            handler = Handler(Looper.getMainLooper())
            handler!!.postDelayed(runnable, mainDelayTime)
        } else {
            Log.d("TAG", "showStartButton:>> false ")
            showButtonAfterAdsLoad(false)
            checkLetStartButton()
        }


    }

    override fun onDestroy() {
        // A splash left before its timers fire launches nothing.
        handler?.removeCallbacks(runnable)
        firstLaunchHandler?.removeCallbacks(firstLaunchRunnable)
        super.onDestroy()
    }

    private fun launchApp() {

        Log.d("TAG", "launchApp: " + appLaunch)
        if (!appLaunch) {
            appLaunch = true
            // The purchase check picks the destination, so buyers go straight to HomeActivity
            // instead of the full-ad screen.
            var cls: Class<*>? = if (Slave.hasPurchased(this)) {
                HomeActivity::class.java
            } else {
                TransLaunchFullAdsActivity::class.java
            }
            appLaunch(cls!!)
            // Finishing keeps the splash out of the back stack.
            finish()
        }
    }

    private fun appLaunch(cls: Class<*>) {
        val type = intent.getStringExtra("click_type")
        val value = intent.getStringExtra("click_value")

        // If forwarding the click extras throws, the plain launch in the catch block still starts
        // the screen.
        try {
            if (type != null && value != null) {
                launchAppWithMapper(cls, type, value)
            } else {
                startActivity(
                    Intent(
                        this, cls
                    ).putExtra(
                        AppMapperConstant.getInstance().FULLADSTYPE,
                        AppMapperConstant.getInstance().Launch_FullAds
                    )
                )
            }
        } catch (e: Exception) {
            startActivity(
                Intent(
                    this, cls
                ).putExtra(
                    AppMapperConstant.getInstance().FULLADSTYPE,
                    AppMapperConstant.getInstance().Launch_FullAds
                )
            )
        }
    }

    /**
     * Same launch as the plain path, with click_type and click_value copied on so the next screen
     * can act on the notification.
     */
    private fun launchAppWithMapper(cls: Class<*>, type: String, value: String) {
        startActivity(
            Intent(
                this, cls
            ).putExtra(
                "click_type",
                type
            ).putExtra(
                "click_value", value
            ).putExtra(
                AppMapperConstant.getInstance().FULLADSTYPE,
                AppMapperConstant.getInstance().Launch_FullAds
            )
        )
    }

    /**
     * The banner result is recorded only after another ten seconds. For example, on a returning
     * run a banner callback at 1 s sets isBannerLoaded at 11 s, but the auto-launch runnable
     * already fired at about 10 s, so any launchApp call here does nothing.
     */
    private fun openDashboardThroughBannerLoaded() {
        Handler(Looper.getMainLooper()).postDelayed({
            isBannerLoaded = true
            if (mPreference?.isFirsttime == true && isFullAdsLoaded) {
                Log.d("TAG", "showStartButton:>> true ")
                showButtonAfterAdsLoad(true)
                try {
                    firstLaunchHandler?.removeCallbacks(firstLaunchRunnable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Returning user with the full ad already reported: launch now and drop the pending
            // auto-launch.
            if (!mPreference!!.isFirsttime && isFullAdsLoaded) {
                launchApp()
                try {
                    handler?.removeCallbacks(runnable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, mainDelayTime)
    }


    private fun openDashboardThroughLaunchFullAdsLoaded() {
        launchApp()
        try {
            handler?.removeCallbacks(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Arms the first-run fallback and keeps the handler in a field so ad callbacks and onDestroy
     * can cancel it.
     */
    private fun checkLetStartButton() {
        firstLaunchHandler = Handler(Looper.getMainLooper())
        firstLaunchHandler!!.postDelayed(firstLaunchRunnable, mainDelayTime)
    }

    /**
     * Whichever of this and the delayed banner handler finishes second takes the action: showing
     * the start button on a first run, launching on later runs.
     */
    private fun openDashboardThroughFullAdsCaching() {
        isFullAdsLoaded = true
        if (mPreference?.isFirsttime == true && isBannerLoaded) {
            Log.d("TAG", "showStartButton:>> true ")
            showButtonAfterAdsLoad(true)
            try {
                firstLaunchHandler?.removeCallbacks(firstLaunchRunnable)
            } catch (e: Exception) {
                println("exception splash 1 $e")
            }
        }
        if (!mPreference!!.isFirsttime && isBannerLoaded) {
            try {
                openDashboardThroughLaunchFullAdsLoaded()
            } catch (e: Exception) {
                println("exception splash 1 ${e}")
            }
        }
    }

    /**
     * False makes the start area invisible while it keeps its layout space.
     */
    private fun showButtonAfterAdsLoad(fromAds: Boolean) {

        if (fromAds) {
            activitySplashBinding?.layoutStart?.visibility = View.VISIBLE
        } else {
            activitySplashBinding?.layoutStart?.visibility = View.INVISIBLE
        }
    }

    /**
     * A first run shows the main layout with the start button and privacy link, and later runs
     * show only the animation layout.
     */
    private fun splashAnimationLayoutVisibility(isFirstTime: Boolean) {
        if (isFirstTime) {
            activitySplashBinding?.rlMain?.visibility = View.VISIBLE
            activitySplashBinding?.splashAnimLayout?.visibility = View.GONE
        } else {
            activitySplashBinding?.rlMain?.visibility = View.GONE
            activitySplashBinding?.splashAnimLayout?.visibility = View.VISIBLE
        }
    }


    /**
     * Banner failure and banner load take the same path, so a missing banner only delays the flow.
     */
    override fun onBannerFailToLoad() {
        openDashboardThroughBannerLoaded()
    }

    override fun loadandshowBannerAds() {
        openDashboardThroughBannerLoaded()
    }


    /**
     * Clears both stored first-run values before launching, so the next start is treated as a
     * returning run.
     */
    private fun onInAppWithAdsClick() {
        mPreference?.isFirsttime = false
        mPreference?.firsttimeString = "false"
        launchApp()
    }
}
