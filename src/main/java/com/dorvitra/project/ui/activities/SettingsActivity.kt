/*
 * Shows a settings screen that loads two stored toggles, auto recording and keep screen on, into
 * checkboxes and saves them again whenever either one changes. onCreate calls initObject before
 * filling the checkboxes because initObject fetches the AppPreferences instance used for every
 * later read and write. Every toggle click ends in modifySettings, which saves both checkbox
 * states and then sets the window's keep-screen-on flag from the saved value. The other rows log
 * an analytics event and then share, rate, send feedback, show more apps or the about screen, or
 * open a Slave URL in a viewer.
 */
package com.dorvitra.project.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivitySettingsBinding
import com.google.android.material.appbar.MaterialToolbar
import com.dorvitra.project.ui.base.BaseActivity
import com.dorvitra.project.utils.AppPreferences
import engine.app.adshandler.AHandler
import engine.app.adshandler.PromptHander
import engine.app.analytics.logGAEvents
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

class SettingsActivity : BaseActivity() {

    private lateinit var toolbar: MaterialToolbar
    /**
     * Nullable so that onDestroy can release it; every use goes through ?. and does nothing once
     * it is null.
     */
    private var binding: ActivitySettingsBinding? = null
    private var appPreferences: AppPreferences? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initObject()
        initClickListener()
        binding?.adsbanner?.addView(getBannerAds())
        binding?.apply {
            autoRecordingCheckBox.isChecked = appPreferences?.isAutoRecordingOn() == true
            screenOnCheckBox.isChecked = appPreferences?.isKeepScreenOn() == true
            // Reads the stored preference, not the checkbox, so the window flag matches the saved
            // value before any click.
            setKeepScreenOn()
        }
        Log.d("TAG", "AppPrefrence: >>autoRec Settings Recived>> ${appPreferences?.isAutoRecordingOn()} && screenOn ${appPreferences?.isKeepScreenOn()} ")
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()
        // This is set in onResume, so the back arrow's listener is replaced on each resume;
        // tapping it finishes the activity.
        toolbar.setNavigationOnClickListener {
            this.finish()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding=null
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copies the incoming configuration and fixes fontScale at 1.0, so the system font-size
        // setting does not scale this screen's text.
        val override = Configuration(newBase?.resources?.configuration)
        override.fontScale = 1.0f
        applyOverrideConfiguration(override)
        super.attachBaseContext(newBase)
    }
    private fun initObject(){
        toolbar=findViewById(R.id.toolbar)
        appPreferences= AppPreferences.getInstance(this)
        // A case-insensitive match of Slave.ETC_1 against "1" hides the premium row; any other
        // value shows it.
        val purchases = Slave.ETC_1.equals("1",true)
        if(purchases){
            binding?.premium?.visibility= View.GONE
        }else{
            binding?.premium?.visibility= View.VISIBLE
        }
    }
    private fun initClickListener(){
        binding?.apply {
            tryItFreeBtn.setOnClickListener {
                AHandler.getInstance().showRemoveAdsPrompt(this@SettingsActivity)
            }
            autoRecordingLayout.setOnClickListener {
                logGAEvents("Settings_Auto_Recording")
                // A tap on the row does not toggle the checkbox, so its state is flipped here
                // before saving.
                autoRecordingCheckBox.isChecked=!autoRecordingCheckBox.isChecked
                modifySettings()
            }
            // The widget has already toggled itself before this listener runs, so this only saves.
            autoRecordingCheckBox.setOnClickListener {
                logGAEvents("Settings_Auto_Recording")
                modifySettings()
            }


            screenOnLayout.setOnClickListener {
                logGAEvents("Settings_Screen_On")
                screenOnCheckBox.isChecked=!screenOnCheckBox.isChecked
                modifySettings()
            }
            screenOnCheckBox.setOnClickListener {
                logGAEvents("Settings_Screen_On")
                modifySettings()
            }
            shareApp.setOnClickListener {
                logGAEvents("Settings_Share_App")
                Utils().shareUrl(this@SettingsActivity)
            }
            likeApp.setOnClickListener {
                logGAEvents("Settings_Like_App")
                PromptHander().rateUsDialog(true,this@SettingsActivity)
            }
            sendFeedback.setOnClickListener {
                logGAEvents("Settings_Send_Feedback")
                Utils().sendFeedback(this@SettingsActivity)
            }
            moreApp.setOnClickListener {
                logGAEvents("Settings_More_App")
                Utils().moreApps(this@SettingsActivity)
            }
            aboutUs.setOnClickListener {
                // The same flag is cleared before the privacy policy and terms actions too.
                AppOpenAdsHandler.fromActivity=false
                logGAEvents("Settings_About_Us")
                AHandler.getInstance().showAboutUs(this@SettingsActivity)
            }
            privacyPolicy.setOnClickListener {
                AppOpenAdsHandler.fromActivity=false
                logGAEvents("Settings_Privacy_Policy")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Slave.ABOUTDETAIL_PRIVACYPOLICY)))
            }
            termsAndConditions.setOnClickListener {
                AppOpenAdsHandler.fromActivity=false
                logGAEvents("Settings_Terms_And_Condition")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Slave.ABOUTDETAIL_TERM_AND_COND)))
            }

        }
    }

    /**
     * Saves both checkboxes together, so changing either toggle rewrites both stored values;
     * setKeepScreenOn then reads the value just saved.
     */
    private fun modifySettings(){
        binding?.apply {
            appPreferences?.setAutoRecordingOn(autoRecordingCheckBox.isChecked)
            appPreferences?.setKeepScreenOn(screenOnCheckBox.isChecked)
            setKeepScreenOn()
        }
    }

    /**
     * Adds FLAG_KEEP_SCREEN_ON when the stored preference is true and clears it when it is false.
     */
    private fun setKeepScreenOn(){
        if(appPreferences?.isKeepScreenOn() == true){
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
