/*
 * Keeps a few app settings in one private SharedPreferences file behind a single lazily built
 * instance. getInstance creates the object on its first call, and init then opens the file and one
 * editor that every setter reuses. Each setter puts its value and calls apply, so getters see the
 * new value at once while the disk write runs in the background. Getters return false or 0 for
 * keys never written.
 */
package com.dorvitra.project.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("CommitPrefEdits")
class AppPreferences private constructor(context: Context) {

    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    companion object {
        private var appPreferences: AppPreferences? = null

        /**
         * Synchronized so concurrent first calls can't create two instances; once built, later
         * calls ignore the context argument.
         */
        @Synchronized
        fun getInstance(context: Context): AppPreferences {
            if (appPreferences == null) {
                appPreferences = AppPreferences(context)
            }
            return appPreferences!!
        }
    }

    init {
        // Both fields are still null when init runs, so the file is opened on every construction.
        if (sharedPreferences == null || editor == null) {
            sharedPreferences = context.getSharedPreferences("AppSharedPref", Context.MODE_PRIVATE)
            editor = sharedPreferences?.edit()
        }
    }


    fun setStarted(isStarted: Boolean?) {
        // A null argument is written as false, so later reads can't tell it apart from an explicit
        // false.
        editor?.putBoolean(IS_STARTED, isStarted ?: false)
        editor?.apply()
    }

    fun isStarted(): Boolean? {
        return sharedPreferences?.getBoolean(IS_STARTED, false)
    }

    fun getLastCalibrateValue(): Int? {
        return sharedPreferences?.getInt("LAST_CALIBRATION", 0)
    }

    fun setLastCalibrateValue(value: Int?) {
        editor?.putInt("LAST_CALIBRATION", value ?: 0)
        editor?.apply()
    }

    fun isAutoRecordingOn(): Boolean? {
        return sharedPreferences?.getBoolean(AUTO_RECORDING_KEY, false)
    }

    fun setAutoRecordingOn(isAutoRecording: Boolean?) {
        editor?.putBoolean(AUTO_RECORDING_KEY, isAutoRecording ?: false)
        editor?.apply()
    }

    fun isKeepScreenOn(): Boolean? {
        return sharedPreferences?.getBoolean(KEEP_SCREEN_ON_KEY, false)
    }

    fun setKeepScreenOn(isKeepScreenOn: Boolean?) {
        editor?.putBoolean(KEEP_SCREEN_ON_KEY, isKeepScreenOn ?: false)
        editor?.apply()
    }

    fun getSliderValue(): Int? {
        return sharedPreferences?.getInt(SLIDER_VALUE_KEY, 0)
    }

    fun setSliderValue(sliderValue: Int?) {
        editor?.putInt(SLIDER_VALUE_KEY, sliderValue ?: 0)
        editor?.apply()
    }

}
