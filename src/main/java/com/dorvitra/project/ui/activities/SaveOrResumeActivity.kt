/*
 * Offers a choice to save or resume a measurement and reports it back to the calling screen. Save
 * finishes with result code 1001 and resume with 2001; both carry an intent holding the min, max,
 * average, real-time values and conversation type copied from this screen's own extras. The
 * toolbar back button finishes without calling setResult, so the caller receives the default
 * RESULT_CANCELED with no data. Ads are added to the banner and native slots once the click
 * listeners are set.
 */
package com.dorvitra.project.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivitySaveOrResumeBinding
import com.dorvitra.project.ui.base.BaseActivity
import com.dorvitra.project.utils.AppPreferences
import engine.app.analytics.logGAEvents

class SaveOrResumeActivity : BaseActivity() {
    private lateinit var binding: ActivitySaveOrResumeBinding
    private var recievedData: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveOrResumeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        recievedData = intent.extras
        initClickListener()
        binding.adsbanner.addView(getBannerAds())
        binding.adsLarge.addView(getNativeAdsMedium())
    }

    override fun onStart() {
        super.onStart()
        setKeepScreenOn()
    }

    private fun initClickListener() {
        binding.save.setOnClickListener {
            logGAEvents("Save_SaveAndResume_Page")
            // The Intent serves only as result data for the caller; naming HomeActivity in it does
            // not start that screen.
            setResult(1001, startIntent())
            finish()
        }
        binding.resume.setOnClickListener {
            logGAEvents("Resume_SaveAndResume_Page")
            setResult(2001, startIntent())
            finish()
        }
        binding.toolBar.setNavigationOnClickListener {
            logGAEvents("History_ToolBar_Back")
            finish()
        }
    }

    /**
     * Copies five string extras unchanged, and any extra absent from the incoming bundle is passed
     * on as null.
     */
    private fun startIntent(): Intent {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("MIN_VALUE_KEY", recievedData?.getString("MIN_VALUE_KEY"))
        intent.putExtra("MAX_VALUE_KEY", recievedData?.getString("MAX_VALUE_KEY"))
        intent.putExtra("AVG_VALUE_KEY", recievedData?.getString("AVG_VALUE_KEY"))
        intent.putExtra("REAL_VALUE_KEY", recievedData?.getString("REAL_VALUE_KEY"))
        intent.putExtra("CONVO_TYPE", recievedData?.getString("CONVO_TYPE"))
        return intent
    }

    /**
     * This runs on every onStart, so a change to the keep-screen-on preference applies when the
     * user returns to this screen.
     */
    private fun setKeepScreenOn() {
        val preferences = AppPreferences.getInstance(this)
        if (preferences?.isKeepScreenOn() == true) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
