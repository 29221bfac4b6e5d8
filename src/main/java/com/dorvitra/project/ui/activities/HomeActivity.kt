/*
 * Shows a live sound-level meter. A background thread polls the recorder's maximum amplitude about
 * every 200 ms, converts it to decibels with 20·log10, stores it through World and posts a message
 * to a main-looper Handler; the Handler formats the min, average, max and current readings, picks
 * a meter image and label, and appends a point to a line chart. Play and pause go through
 * playPause, and pausing opens SaveOrResumeActivity, whose result either restores the readings or
 * opens the save sheet. Saving moves the temporary recording into a private directory and inserts
 * a SoundModel through Repository. doAppWork must run, once RECORD_AUDIO is granted, before any
 * recording path, because it creates mRecorder and appPreferences. The polling thread and UI code
 * share the volatile flags.
 */
package com.dorvitra.project.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.Repo.Repository
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivityHomeBinding
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.dorvitra.project.database.entity.SoundModel
import com.dorvitra.project.database.entity.TYPE_VIEW_LIST_ITEM
import com.dorvitra.project.helper.SoundRecorder
import com.dorvitra.project.ui.base.BaseActivity
import com.dorvitra.project.ui.fragments.BottomSheetReference
import com.dorvitra.project.ui.fragments.BottomSheetSaveFragment
import com.dorvitra.project.ui.fragments.CalibrateFragment
import com.dorvitra.project.utils.AppPreferences
import com.dorvitra.project.utils.CURRENT_SAVED_TIME
import com.dorvitra.project.utils.LAST_FILE_PATH
import com.dorvitra.project.utils.LAST_SAVED_TIME
import com.dorvitra.project.utils.REQUEST_CODE
import com.dorvitra.project.utils.World
import com.dorvitra.project.utils.deleteTempFiles
import com.dorvitra.project.utils.getFilePath
import engine.app.adshandler.AHandler
import engine.app.analytics.logGAEvents
import engine.app.inapp.InAppUpdateManager
import engine.app.listener.InAppUpdateListener
import engine.app.openads.AppOpenAdsHandler
import java.io.File
import java.text.DecimalFormat
import java.util.Date
import java.util.LinkedList
import kotlin.math.log10
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also observes the process lifecycle: onCreate adds it to ProcessLifecycleOwner, so onForeground
 * and onBackground follow the whole app rather than this screen alone. The
 * ActivityLifecycleCallbacks overrides below have empty bodies.
 */
class HomeActivity : BaseActivity(), InAppUpdateListener, Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Null until setContentView in onCreate, so every view access goes through a safe call.
     */
    private var binding: ActivityHomeBinding? = null
    /**
     * These lateinit readings are first set to empty strings by initObject. Reading one before
     * doAppWork has run throws UninitializedPropertyAccessException, for example in
     * startSaveAudioActivity.
     */
    private lateinit var maxValue: String
    private lateinit var minValue: String
    private lateinit var readedValue: String
    private var convoType: String? = null
    private lateinit var avgValue: String
    /**
     * Last raw amplitude read by the polling thread. The starting value is overwritten on the
     * first poll.
     */
    private var volume = 10000.0f
    @Volatile
    private var bListener = true
    private var isChart = false
    /**
     * Alternates 0, 1, 0, … with each handled reading. It is copied into Message.arg1 and forced
     * to 1 by refresh and pause.
     */
    private var refresh = 0
    @Volatile
    private var refreshed = false
    @Volatile
    private var isThreadRun = true
    /**
     * Holds two meanings. While recording it is the start timestamp in ms; after pauseRecording it
     * is the elapsed time. For example, a start at 1,000,000 and a pause at 1,045,000 leave
     * 45,000.
     */
    private var currentTime: Long = 0
    private var lastSavedTime: Long = 0
    /**
     * Tick counter used as the chart's x position divided by 10. It is incremented by the polling
     * thread, by updateData and by initChart, and reset to 0 on pause, save and result 2001.
     */
    private var savedTime: Long = 0
    private var mRecorder: SoundRecorder? = null
    private var isClickPlay = false
    private var mChart: LineChart? = null
    /**
     * Backing list for the chart's only data set. initChartAxis replaces it with a new list that
     * holds a single (0, 0) entry.
     */
    private var yVals: LinkedList<Entry>? = null
    var appPreferences: AppPreferences? = null
    private var isRecordingActive: Boolean = false
    private lateinit var calibrateFragment: CalibrateFragment
    private var isCalibrateEnabled: Boolean = false
    /**
     * Offset in dB added to every reading, but only while isCalibrateEnabled is set and the value
     * is non-zero.
     */
    var calibratedValue: Int = 0
    private var myRecAudioFile: File? = null
    private var drawable: Drawable? = null
    private var inAppUpdateManager: InAppUpdateManager? = null
    private var isFromPlayerPage = false
    private var isPermissionGranted: Boolean = false
    private var isShowingPermissionOption: Boolean = false
    private var thread: Thread? = null
    private var isFromOnPause = false
    private var isFromOnresume = false


    /**
     * Launcher for SaveOrResumeActivity. It is created as a field so registration happens before
     * the activity reaches STARTED, which registerForActivityResult requires. Result 2001 restores
     * the readings and resets the chart and the time counters. Result 1001 restores the readings
     * and opens the save sheet. Any other result only clears isFromPlayerPage, as does a missing
     * extras bundle.
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            isFromPlayerPage = false
            println("HomeActivity. vsdgszgasgfa sdfbdgjksabdgab >>>>001")
            val data: Intent? = it.data
            val extras = data?.extras
            when (it.resultCode) {
                2001 -> {
                    if (null != extras) {
                        setRecivedData(extras)
                        initChartAxis()
                        savedTime = 0
                        currentTime = 0
                    }
                }

                1001 -> {
                    if (null != extras) {
                        setRecivedData(extras)
                        saveRecording()
                        Log.d("TAG", ">>>: Saving")
                    }
                }
            }
        }


    /**
     * Receives the polling thread's messages on the main looper so that all view updates run on
     * the UI thread. Only what == 1 is handled.
     */
    @SuppressLint("CheckResult")
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(inputMessage: Message) {
            super.handleMessage(inputMessage)
            // One fraction digit always: a reading of 45.678 is shown as "45.7".
            val df1 = DecimalFormat("####.0")
            Log.d("TAG", "handleMessage: >> Called")
            if (inputMessage.what == 1) {
                val tempCurrentTime: Long
                // While recording, this is the elapsed ms since the start timestamp. When paused,
                // currentTime already holds the elapsed value that pauseRecording set.
                tempCurrentTime = if (isRecordingActive) {
                    Date().time - currentTime
                } else currentTime
                Log.d("TAG", "handleMessage: $isChart")
                // After onPause or onStop clears isChart, the first message only re-checks the
                // chart through initChart and draws nothing.
                if (!isChart) {
                    initChart()
                } else {
                    if (isCalibrateEnabled) {
                        // Worked case: calibratedValue 5, minDB 30 and maxDB 70 give min 35.0 dB,
                        // avg 5 + 50 = 55.0 dB and max 75.0 dB.
                        if (calibratedValue != 0) {

                            //Accessing Calibrated Value
                            Log.d("TAG", "calibratedValueRecieved: Accsessing $calibratedValue ")
                            minValue = df1.format(calibratedValue + World.minDB.toDouble()) + " dB"
                            avgValue =
                                df1.format(calibratedValue + (World.minDB + World.maxDB).toDouble() / 2) + " dB"
                            maxValue = df1.format(calibratedValue + World.maxDB.toDouble()) + " dB"
                            setBindingReading()
                            setCalibratedReading(df1, tempCurrentTime)
                            // Saves the offset on every tick so that checkAppPreference can
                            // restore it on the next start.
                            appPreferences?.setLastCalibrateValue(calibratedValue)
                        } else {
                            setCurrentReading(df1)
                            setMeterReading(df1, tempCurrentTime)
                        }
                    } else {
                        setCurrentReading(df1)
                        setMeterReading(df1, tempCurrentTime)
                    }
                    if (refresh == 1) {
                        refresh = 0
                    } else {
                        refresh++
                    }
                }
            }
        }
    }

    /**
     * Listens for the local "Exit_Mapper_For_App" broadcast that onCreate registers and onDestroy
     * unregisters. It forwards only when both the click_type and click_value extras are present.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            val click_type = intent.getStringExtra("click_type")
            val click_value = intent.getStringExtra("click_value")
            if (click_type != null && click_value != null) {
                callingForMapper(click_type, click_value)
            }
        }
    }

    /**
     * Uncalibrated min, average and max. The average is the midpoint: minDB 30 and maxDB 70 show
     * 50.0 dB.
     */
    private fun setCurrentReading(df1: DecimalFormat) {
        minValue = df1.format(World.minDB.toDouble()) + " dB"
        avgValue =
            df1.format((World.minDB + World.maxDB).toDouble() / 2) + " dB"
        maxValue = df1.format(World.maxDB.toDouble()) + " dB"
        setBindingReading()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        Log.d("TAG", "HomeActivity:>> onCreate ")

        if (isRecordingPermissionGranted()) doAppWork() else askRecordingPermission()

        if (inAppUpdateManager == null) inAppUpdateManager =
            InAppUpdateManager(this)
        inAppUpdateManager?.checkForAppUpdate(this)

        val context = this@HomeActivity

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcastReceiver, IntentFilter("Exit_Mapper_For_App"))

        Log.e("TAG", "onCreate: ${Repository.getInstance(context)}")
        binding?.adsbanner?.addView(getBannerAds())

    }

    /**
     * The order matters. initObject creates appPreferences before checkAppPreference reads it, and
     * mRecorder exists before any click can reach playPause. It runs from onCreate or after a
     * grant, and each call creates a new SoundRecorder.
     */
    fun doAppWork() {
        mRecorder = SoundRecorder(this)
        initObject()
        initChartAxis()
        initClickListener()
        checkAppPreference()
        navigateAccordingMapper(null)
    }

    private fun navigateAccordingMapper(deepLinking: String?) {
        if (intent != null) {
            // An explicit deepLinking value (from the mapper broadcast) overrides the intent's
            // click_value. Without one, a click_type extra must be present on the launching intent.
            val value =
                deepLinking ?: intent.getStringExtra("click_value")

            // Only the history and settings keys navigate. Any other value is ignored.
            if ((deepLinking != null || intent.getStringExtra("click_type") != null) && value != null) {
                if (value == "KEY_HISTORY_PAGE") {
                    showHistoryPage()
                } else if (value == "KEY_SETTINGS_PAGE") {
                    showSettingsPage()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // REQUEST_CODE is the code passed in askRecordingPermission. The Allow option on the first
        // dialog requests again. The second branch sends the user to the app's system settings.
        // Deny on either dialog closes the activity.
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doAppWork()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android returns true here after a plain denial and false after "don't ask
                // again". In the false case, asking again shows nothing, so that branch opens the
                // app's settings instead.
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    showADialog("Must require Audio Permission in order for app to work.",
                        "Allow",
                        "Deny",
                        object : ADialogClicked {
                            override fun onPositiveClicked(dialog: DialogInterface?) {
                                if (dialog != null) {
                                    dialog.dismiss()
                                    askRecordingPermission()
                                }
                            }

                            override fun onNegativeClicked(dialog: DialogInterface?) {
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                                this@HomeActivity.finish()
                            }
                        })
                } else {
                    showADialog("Must require Recording Permission in order for app to work.",
                        "Allow",
                        "Deny",
                        object : ADialogClicked {
                            override fun onPositiveClicked(dialog: DialogInterface?) {
                                if (dialog != null) {
                                    dialog.dismiss()
                                    callAppInfoPermission()
                                }
                            }

                            override fun onNegativeClicked(dialog: DialogInterface?) {
                                if (dialog != null) {
                                    dialog.dismiss()
                                }
                                this@HomeActivity.finish()
                            }
                        })
                }
            } else doAppWork()
        }
    }

    /**
     * Applies the preferences on every start. Before doAppWork, appPreferences is null, so the
     * screen flag is cleared and auto-recording is skipped.
     */
    override fun onStart() {
        super.onStart()
        setAppPreferenceChanges()
    }


    /**
     * Re-checks the update state and registers the back handler each time the activity comes to
     * the front.
     */
    override fun onResume() {
        super.onResume()
        // With auto-recording enabled, playPause starts recording when the recorder is idle.
        Log.d("TAG", "HomeActivity:>> onResume ")
        isFromOnresume = true
        inAppUpdateManager?.checkNewAppVersionState()
        onBackPress()
    }

    /**
     * Stops amplitude reads and drops the thread reference. It also marks the chart as needing a
     * check, so the next message goes through initChart.
     */
    override fun onPause() {
        bListener = false
        thread = null
        isChart = false
        super.onPause()
    }

    /**
     * Returns the screen to its idle state. The icons and chart are reset, the time counters are
     * zeroed, the polling loop is told to exit and the readings show placeholders.
     */
    override fun onStop() {
        super.onStop()
        inactiveIcon()
        initChartAxis()
        pauseState()
        isRecordingActive = false
        currentTime = 0
        lastSavedTime = 0
        savedTime = 0
        mRecorder?.isRecording = false
        isThreadRun = false
        bListener = false
        resetBindingValues()
    }


    /**
     * Stops the polling loop, releases the recorder, deletes temp files and detaches the process
     * observer. Unregistering the receiver is wrapped so that an exception is ignored.
     */
    override fun onDestroy() {
        if (thread != null) {
            isThreadRun = false
            thread = null

        }
        mRecorder?.delete()
        deleteTempFiles()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        } catch (_: Exception) {
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 530 belongs to the in-app update flow. A non-OK result unregisters the
        // install listener and continues as if no update were available.
        if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                inAppUpdateManager?.unregisterInstallStateUpdListener()
                onUpdateNotAvailable()
            }
        }
    }

    /**
     * Button callbacks for showADialog. The dialog argument is nullable, so implementers check it
     * before dismissing.
     */
    interface ADialogClicked {
        fun onPositiveClicked(dialog: DialogInterface?)

        fun onNegativeClicked(dialog: DialogInterface?)
    }

    private fun setBindingReading() {
        binding?.minValue?.text = minValue
        binding?.avgValue?.text = avgValue
        binding?.maxValue?.text = maxValue
    }

    /**
     * The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
     * activity is destroyed. Back during a recording pauses it and opens the save sheet; otherwise
     * the exit flow runs.
     */
    private fun onBackPress() {
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mRecorder?.isRecording == true) {
                        pauseRecording()
                        saveRecording()
                    } else {
                        exitApp()
                    }
                }
            })
    }

    private fun exitApp() {
        AHandler.getInstance().v2ManageAppExit(this, binding?.rootLayout)
    }

    /**
     * A stored last-calibration value turns calibration on even when it is 0. The handler still
     * applies the offset only when it is non-zero.
     */
    private fun checkAppPreference() {
        appPreferences?.setStarted(true)
        if (null != appPreferences?.getLastCalibrateValue()) {
            calibratedValue = appPreferences?.getLastCalibrateValue() ?: 0
            isCalibrateEnabled = true
        }
    }

    private fun setAppPreferenceChanges() {
        if (appPreferences?.isKeepScreenOn() == true) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (appPreferences?.isAutoRecordingOn() == true) playPause()
    }

    /**
     * Missing extras become empty strings. The meter image is set from the last drawable chosen by
     * updateMeter, which may be null.
     */
    private fun setRecivedData(extras: Bundle) {
        minValue = extras.getString("MIN_VALUE_KEY") ?: ""
        maxValue = extras.getString("MAX_VALUE_KEY") ?: ""
        avgValue = extras.getString("AVG_VALUE_KEY") ?: ""
        readedValue = extras.getString("REAL_VALUE_KEY") ?: ""
        convoType = extras.getString("CONVO_TYPE") ?: ""
        binding?.meter?.setImageDrawable(drawable)
        binding?.soundType?.text = convoType
        setBindingReading()
        binding?.realValue?.text = readedValue
    }

    private fun pauseState() {
        binding?.playPauseBtn?.isChecked = false
        binding?.playPauseTxt?.setText(R.string.play)
    }

    /**
     * Shows the raw dB value and feeds the same value to the meter image and the chart.
     */
    private fun setMeterReading(df1: DecimalFormat, tempCurrentTime: Long) {
        readedValue = df1.format(World.dbCount.toDouble()) + " dB"
        binding?.realValue?.text = readedValue
        updateMeter(World.dbCount.toDouble())
        updateData(World.dbCount, tempCurrentTime)
    }

    /**
     * Example: a dbCount of 42.3 with calibratedValue 5 shows "47.3 dB", sets the meter to 47 (the
     * 40..60 band) and plots 47.3.
     */
    private fun setCalibratedReading(df1: DecimalFormat, tempCurrentTime: Long) {
        readedValue = df1.format(World.dbCount.toDouble() + calibratedValue) + " dB"
        Log.d("TAG",
            "enableCalibrate:>> updated value - ${df1.format(World.dbCount.toDouble())}$calibratedValue ")
        binding?.realValue?.text = readedValue
        updateMeter(World.dbCount.toDouble() + calibratedValue)
        updateData(World.dbCount + calibratedValue, tempCurrentTime)
    }

    /**
     * Truncates toward zero and checks the bands in order, so the first match wins and shared
     * endpoints fall to the lower band: 20 gives the whisper label and 40 the 20..40 band. A value
     * of 160.7 truncates to 160 and lands in 140..160. Values below 0 or above 250 leave the image
     * and label unchanged.
     */
    private fun updateMeter(valueFloat: Double) {
        val value = valueFloat.toInt()
        if (value == 0) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_1, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.breathing_almost_quiet)
            binding?.soundType?.text = convoType
        }else if (value in 0..20) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_1, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.whisper)
            binding?.soundType?.text = convoType
        } else if (value in 20..40) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_2, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.refrigrator)
            binding?.soundType?.text = convoType
        } else if (value in 40..60) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_3, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.moderate_rainfall)
            binding?.soundType?.text = convoType
        } else if (value in 60..80) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_4, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.busy_traffic)
            binding?.soundType?.text = convoType
        } else if (value in 80..100) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_5, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.truck)
            binding?.soundType?.text = convoType
        } else if (value in 100..120) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_6, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.police_siren)
            binding?.soundType?.text = convoType
        } else if (value in 120..140) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_7, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.jet_engine)
            binding?.soundType?.text = convoType
        } else if (value in 140..160) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_8, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.fireworks)
            binding?.soundType?.text = convoType
        } else if (value in 161..250) {
            drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_8, null)
            binding?.meter?.setImageDrawable(drawable)
            convoType = getString(R.string.bursting_of_eardrums)
            binding?.soundType?.text = convoType
        }
    }

    /**
     * Does nothing until initChartAxis has given the chart a data set. Each point's x is savedTime
     * / 10, so savedTime 37 plots at 3.7. Once more than 100 entries exist, the oldest is dropped,
     * which keeps a sliding window.
     */
    private fun updateData(valueFloat: Float, tempCurrentTime: Long) {
        if (mChart == null) return
        if (mChart!!.data != null) {
            if (mChart!!.data.dataSetCount > 0) {
                val set1 = mChart!!.data.getDataSetByIndex(0) as LineDataSet
                set1.values = yVals
                set1.addEntry(Entry(savedTime.toFloat() / 10, valueFloat))
                if (set1.entryCount > 100) {
                    set1.removeFirst()
                    set1.setDrawFilled(false)
                }
                mChart!!.data.notifyDataChanged()
                mChart!!.notifyDataSetChanged()
                lastSavedTime = tempCurrentTime
                mChart!!.invalidate()
                savedTime += 1
            }
        }
    }

    /**
     * Creates the preferences handle and gives the lateinit readings empty values. Every later
     * read of them depends on this.
     */
    private fun initObject() {
        calibrateFragment = CalibrateFragment()
        appPreferences = AppPreferences.getInstance(this)
        readedValue = ""
        convoType = ""
        minValue = ""
        avgValue = ""
        maxValue = ""
    }

    /**
     * The meter image and the play button both toggle recording. Only the button checks the
     * permission first.
     */
    private fun initClickListener() {
        binding?.meter?.setOnClickListener {
            logGAEvents("Home_Play_Pause")
            getFilePath()
            playPause()
        }
        binding?.playPauseBtn?.setOnClickListener {
            logGAEvents("Home_Play_Pause")
            if (isRecordingPermissionGranted()) {
                getFilePath()
                playPause()
            } else {
                askRecordingPermission()
            }
        }
        binding?.calibrateBtn?.setOnClickListener {
            logGAEvents("Home_Calibrate")
            isCalibrateEnabled = true
            // Prevents a second calibration dialog while one is already attached.
            for (fragment in supportFragmentManager.fragments) if (fragment is CalibrateFragment) return@setOnClickListener
            // On apply, the slider value is stored, read back as the offset and saved as the last
            // calibration. Cancelling leaves calibratedValue unchanged.
            calibrateFragment = CalibrateFragment { isApply: Boolean, value: Int ->
                if (isApply) {
                    appPreferences?.setSliderValue(value)
                    calibratedValue = appPreferences?.getSliderValue() ?: 0
                    appPreferences?.setLastCalibrateValue(calibratedValue)
                }
            }
            // Passes the current reading to the dialog. Before any reading exists, no arguments
            // are set.
            if (readedValue.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("realValueMeter", readedValue)
                Log.e("TAG", "sendedValue: $readedValue")
                calibrateFragment.arguments = bundle
            }
            calibrateFragment.show(supportFragmentManager, "Calibrate")
            calibrateFragment.isCancelable = true

        }
        // Clears calibration and the shared readings. World.minDB is set to 100 and maxDB to 0.
        // refreshed makes the polling thread pause 1200 ms before its next read.
        binding?.refresh?.setOnClickListener {
            logGAEvents("Home_Refresh")
            showToast("Refresh")
            isCalibrateEnabled = false
            calibratedValue = 0
            refreshed = true
            refresh = 1
            World.minDB = 100f
            World.dbCount = 0f
            World.lastDbCount = 0f
            World.maxDB = 0f
            resetBindingValues()
            LAST_FILE_PATH = ""
        }
        binding?.saveBtn?.setOnClickListener {
            logGAEvents("Home_Save")
            // If the recorder has not created a file path, a toast is shown instead of the sheet.
            // Without a recorder, the sheet opens directly.
            if (mRecorder != null) {
                if (!mRecorder!!.isFilePathCreated) Toast.makeText(this,
                    "No Files to Save",
                    Toast.LENGTH_SHORT).show() else saveRecording()
            } else {
                saveRecording()
            }
        }

        // While recording, history and settings open the save sheet instead of navigating.
        binding?.historyBtn?.setOnClickListener {
            logGAEvents("History_Start")
            if (mRecorder != null && mRecorder!!.isRecording) {
                saveRecording()
            } else {
                showHistoryPage()
                showFullAds()
            }
        }
        binding?.settingsBtn?.setOnClickListener {
            logGAEvents("Settings_Start")
            if (mRecorder != null && mRecorder!!.isRecording) {
                saveRecording()
            } else {
                showSettingsPage()
                showFullAds()
            }
        }
        binding?.infoBtn?.setOnClickListener {
            logGAEvents("Home_Info")
            // Shows at most one reference sheet at a time.
            for (fragment in supportFragmentManager.fragments) if (fragment is BottomSheetReference) return@setOnClickListener
            val bottomSheetFragment = BottomSheetReference()
            bottomSheetFragment.show(supportFragmentManager, "Bottom Sheet Info")

        }
    }

    private fun showHistoryPage() {
        val gotoHistoryPage = Intent(this, HistoryActivity::class.java)
        startActivity(gotoHistoryPage)
    }

    private fun showSettingsPage() {
        val gotoSettingsPage = Intent(this, SettingsActivity::class.java)
        startActivity(gotoSettingsPage)
    }


    private fun activeIcon() {
        binding?.playPauseBtn?.isChecked = true
        binding?.refresh?.setBackgroundResource(R.drawable.custom_ripple_refresh_active)
        binding?.saveBtn?.setBackgroundResource(R.drawable.custom_ripple_save_active)
    }

    private fun inactiveIcon() {
        binding?.playPauseBtn?.isChecked = false
        binding?.refresh?.setBackgroundResource(R.drawable.custom_ripple_refresh_inactive)
        binding?.saveBtn?.setBackgroundResource(R.drawable.custom_ripple_save_inactive)
    }

    /**
     * There are three paths. When idle and never played, a fresh recording starts. When idle after
     * an earlier play, the recorder resumes and a new polling thread is started. When recording,
     * it pauses and opens SaveOrResumeActivity. When mRecorder is null, both comparisons are
     * false, so the pause path runs.
     */
    private fun playPause() {
        if (mRecorder?.isRecording == false) {
            if (mRecorder?.isPlay == false) {
                Log.d("TAG", "playPause:>>> play ")
                prepareRecording()
                manageRecodingStatus()
            } else {
                Log.d("TAG", "playPause:>>> resume ")
                manageRecodingStatus()
                mRecorder?.resume()
                startListenAudio()
            }
        } else {
            Log.d("TAG", "playPause:>>> pause ")
            pauseRecording()
            inactiveIcon()
            startSaveAudioActivity()
        }
    }

    /**
     * manageRecodingStatus must set isRecording first, because startRecord only starts when the
     * flag is true and otherwise shows the error toast.
     */
    private fun prepareRecording() {
        manageRecodingStatus()
        startRecord()
    }

    /**
     * isThreadRun must be true before a polling thread starts, or its loop exits at once.
     * currentTime becomes the start timestamp here.
     */
    private fun manageRecodingStatus() {
        isThreadRun = true
        activeIcon()
        mRecorder?.isRecording = true
        currentTime = Date().time
        isRecordingActive = true
        Log.d("TAG", "startRecM: ")
        bListener = true
    }

    /**
     * Turns currentTime into elapsed ms and resets the chart and tick counter. It then sets
     * refreshed so that a thread still running sleeps 1200 ms, while isThreadRun false ends its
     * loop.
     */
    private fun pauseRecording() {
        isThreadRun = false
        pauseState()
        initChartAxis()
        savedTime = 0
        lastSavedTime = Date().time
        println("MyMediaRecorder.pauseRecording bjggjhgjhgh pauseRecording")
        mRecorder?.pause()
        mRecorder?.isRecording = false
        currentTime = Date().time - currentTime
        isRecordingActive = false
        bListener = false
        refreshed = true
        refresh = 1
        Log.d("TAG", "pauseRecording: >> StartActivityForResult")
    }

    /**
     * When the chart already has a data set, this advances the tick counter and marks the chart
     * ready. When no chart exists yet, it stamps the start time and builds one. A chart without
     * data sets changes nothing, so isChart stays false.
     */
    private fun initChart() {
        if (mChart != null) {
            if (mChart!!.data != null && mChart!!.data.dataSetCount > 0) {
                savedTime += 1
                isChart = true
            }
        } else {
            currentTime = Date().time
            initChartAxis()
        }
    }

    /**
     * Rebuilds the chart configuration and replaces its data set with a fresh one that starts at
     * (0, 0). Existing LineData is reused by swapping data set 0. The left axis is fixed at 0..180
     * dB, and a 2000 ms animation runs on each rebuild.
     */
    private fun initChartAxis() {
        mChart = findViewById<LineChart>(R.id.lineChart)
        mChart!!.setViewPortOffsets(55f, 20f, 5f, 60f)
        val description = Description()
        description.text = "(Sec)"
        description.textColor = ContextCompat.getColor(this, R.color.white_700)
        mChart!!.description = description
        mChart!!.setTouchEnabled(true)
        mChart!!.isDragEnabled = false
        mChart!!.setScaleEnabled(true)
        mChart!!.setPinchZoom(false)
        mChart!!.isScaleXEnabled = false
        mChart!!.isScaleYEnabled = false
        mChart!!.isDoubleTapToZoomEnabled = false
        mChart!!.setDrawGridBackground(false)

        val x = mChart!!.xAxis
        x?.setLabelCount(8, false)
        x?.setEnabled(true)
        x?.setTextColor(ContextCompat.getColor(this, R.color.white_700))
        x?.position = XAxis.XAxisPosition.BOTTOM
        x?.axisLineColor = ContextCompat.getColor(this, R.color.white_100)
        x?.gridColor = ContextCompat.getColor(this, R.color.white_100)
        x?.setDrawGridLines(true)

        val y = mChart!!.axisLeft
        y?.setLabelCount(6, false)
        y?.setTextColor(ContextCompat.getColor(this, R.color.white_700))
        y?.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        y?.setDrawGridLines(false)
        y?.gridColor = ContextCompat.getColor(this, R.color.white_100)
        y?.axisLineColor = ContextCompat.getColor(this, R.color.white_100)
        y?.axisMinimum = 0f
        y?.axisMaximum = 180f

        val yRight = mChart!!.axisRight
        yRight?.gridColor = ContextCompat.getColor(this, R.color.white_100)
        yRight?.axisLineColor = ContextCompat.getColor(this, R.color.white_100)
        yRight?.setEnabled(true)

        yVals = LinkedList()
        yVals!!.add(Entry(0f, 0f))
        val set1 = LineDataSet(yVals, "DataSet 1")
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.setDrawFilled(false)
        set1.setDrawCircles(false)
        set1.color = ContextCompat.getColor(this, R.color.blue_custom)
        set1.setDrawHorizontalHighlightIndicator(false)
        // The fill line sits at -10, below the axis minimum of 0. Filling is switched off here and
        // again in updateData.
        set1.fillFormatter = object : DefaultFillFormatter() {
            override fun getFillLinePosition(
                dataSet: ILineDataSet,
                dataProvider: LineDataProvider,
            ): Float {
                return -10f
            }
        }

        // create a data object with the data sets
        val data: LineData
        if (mChart!!.data != null && mChart!!.data.dataSetCount > 0) {
            data = mChart!!.data
            data.clearValues()
            data.removeDataSet(0)
            data.addDataSet(set1)
        } else {
            data = LineData(set1)
        }
        // set data
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        mChart!!.setData(data)
        val l = mChart!!.legend
        l?.setEnabled(false)
        mChart!!.animateXY(2000, 2000)
        mChart!!.invalidate()
        isChart = true
    }

    /**
     * Starts a new polling thread on every call; the thread field keeps only the latest one. Each
     * loop iteration checks bListener, reads the amplitude and then sleeps.
     */
    private fun startListenAudio() {
        Log.d("TAG", "playPause:>>> play >>>>>>> graph working ")
        binding?.playPauseTxt?.setText(R.string.pause)
        thread = Thread(Runnable {
            while (isThreadRun) {
                try {
                    if (bListener) {
                        volume = mRecorder?.maxAmplitude?.toFloat() ?: 0f
                        // Only readings in (0, 1,000,000) are used. Examples: 1000 gives
                        // 20·log10(1000) = 60 dB, and 32767 gives about 90.3 dB. Zero readings
                        // post nothing.
                        if (volume > 0 && volume < 1000000) {
                            World.setDbCount(20f * log10(volume.toDouble()).toFloat())
                            val message = Message()
                            message.what = 1
                            message.arg1 = refresh
                            savedTime++
                            handler.sendMessage(message)
                        }
                    }
                    // After a refresh or pause, one longer 1200 ms wait replaces the normal 200
                    // ms.
                    if (refreshed) {
                        Thread.sleep(1200)
                        refreshed = false
                        continue
                    }
                    Thread.sleep(200)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    bListener = false
                }
            }
        })
        thread!!.start()
    }


    /**
     * Polling starts before mRecorder.init. Any exception is only logged, leaving the UI in its
     * recording state.
     */
    private fun startRecord() {
        try {
            if (mRecorder?.isRecording == true) {
                Log.d("TAG", "playPause:>>> play >>> startRecorder ")
                startListenAudio()
                mRecorder?.init()
            } else {
                Toast.makeText(this, R.string.recStartErr, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.d("TAG", "media Recorder: >>>>> " + e.message + " ")
        }
    }

    /**
     * Only one save sheet is shown at a time. Recording is paused before the sheet appears, so the
     * readings freeze while the user chooses.
     */
    private fun saveRecording() {
        for (fragment in supportFragmentManager.fragments) if (fragment is BottomSheetSaveFragment) return
        val bottomSheetFragment = BottomSheetSaveFragment { str: String, isSave: Boolean ->
            val recordedFilePath: File? = mRecorder?.recordedFilePath
            // Saving needs a non-empty name. The temp file that shares the recorder file's name is
            // moved into the private "Sound Meter" directory as name.amr. A failed rename leaves
            // myRecAudioFile null, so the stored path is an empty string.
            if (isSave && str.length > 0) {
                try {
                    val tempSoundDir = getDir("temp", MODE_PRIVATE)
                    val tempAudioFile = recordedFilePath?.name?.let { File(tempSoundDir, it) }
                    val myDir = getDir("Sound Meter", MODE_PRIVATE)
                    val recAudioFile = File(myDir, "${str}.amr")
                    val isRenamed = tempAudioFile?.renameTo(recAudioFile) == true
                    if (isRenamed) {
                        deleteTempFiles()
                    }
                    myRecAudioFile = if (isRenamed) recAudioFile else null
                } catch (e: Exception) {
                    Log.d("TAG", "saveRecording exception : " + e.message)
                }
                val soundModel = SoundModel(
                    0,
                    convoType,
                    minValue,
                    avgValue,
                    maxValue,
                    if (myRecAudioFile == null) "" else myRecAudioFile!!.path,
                    TYPE_VIEW_LIST_ITEM)
                binding?.playPauseBtn?.isChecked = false
                binding?.playPauseTxt?.setText(R.string.play)
                savedTime = 0
                // The row is inserted asynchronously. The recorder is stopped, the screen is reset
                // and history opens without waiting for the insert.
                saveRecordFile(soundModel)
                mRecorder?.stop()
                refreshData()
                val gotoHistoryIntent = Intent(this, HistoryActivity::class.java)
                startActivity(gotoHistoryIntent)
            } else {
                // Cancelling, or an empty name, clears the last file path and runs the pause steps
                // again.
                LAST_FILE_PATH = ""
                pauseRecording()
            }
        }
        pauseRecording()
        inactiveIcon()
        bottomSheetFragment.show(supportFragmentManager, "Bottom Sheet Save")
        bottomSheetFragment.isCancelable = true
    }

    /**
     * Runs on the IO dispatcher within lifecycleScope, so the insert is cancelled if the activity
     * is destroyed first. A null repository skips it.
     */
    private fun saveRecordFile(soundModel: SoundModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            Repository.getInstance(this@HomeActivity)?.insertData(soundModel)
        }
    }

    /**
     * Returns the screen to idle after a save: placeholders, no recording flag, cleared path and a
     * fresh chart.
     */
    private fun refreshData() {
        resetBindingValues()
        mRecorder?.isRecording = false
        lastSavedTime = 0
        LAST_FILE_PATH = ""
        initChartAxis()
    }

    /**
     * Shows the first meter image and the placeholder texts.
     */
    private fun resetBindingValues() {
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_meter_1, null)
        binding?.meter?.setImageDrawable(drawable)
        binding?.realValue?.setText(R.string._00_0_db)
        binding?.minValue?.setText(R.string._00_0_db)
        binding?.avgValue?.setText(R.string._00_0_db)
        binding?.maxValue?.setText(R.string._00_0_db)
        binding?.soundType?.setText(R.string.tap_on_play)
    }

    private fun startSaveAudioActivity() {
        // Pauses only a running recording: after playPause has paused, a second pause would turn
        // the elapsed currentTime back into a timestamp.
        if (isRecordingActive) pauseRecording()
        // Hands both time values and the current readings to SaveOrResumeActivity. Its result
        // comes back through getResult.
        val intent = Intent(this, SaveOrResumeActivity::class.java)
        intent.putExtra(LAST_SAVED_TIME, lastSavedTime)
        intent.putExtra(CURRENT_SAVED_TIME, currentTime)
        intent.putExtra("MIN_VALUE_KEY", minValue)
        intent.putExtra("MAX_VALUE_KEY", maxValue)
        intent.putExtra("AVG_VALUE_KEY", avgValue)
        intent.putExtra("REAL_VALUE_KEY", readedValue)
        intent.putExtra("CONVO_TYPE", convoType)
        getResult.launch(intent)
        showFullAds()
    }

    override fun onUpdateAvailable() {
    }

    /**
     * Also reached from onActivityResult when the update flow returns a non-OK result.
     */
    override fun onUpdateNotAvailable() {
        AHandler.getInstance().v2CallonAppLaunch(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    /**
     * Acts only on a "deeplink" type, compared case-insensitively. The six listed gcm values go to
     * AHandler, and any other value is passed to navigateAccordingMapper as the explicit override.
     * Exceptions are swallowed.
     */
    private fun callingForMapper(click_type: String?, click_value: String?) {
        try {
            if (click_type != null && click_value != null && click_type.equals("deeplink",
                    ignoreCase = true)
            ) {
                when (click_value) {
                    "gcm_moreapp", "gcm_rateapp", "gcm_shareapp", "gcm_feedback", "gcm_removeads", "gcm_force_appUpdate" -> AHandler.getInstance()
                        .callingForDeeplinking(this, click_value)

                    else -> navigateAccordingMapper(click_value)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Runs when the app process as a whole comes to the foreground. If a recording was active, it
     * opens the save-or-resume screen and marks isFromPlayerPage until the result arrives.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public fun onForeground() {
        println("HomeActivity.onForeground asdbfasbj $isRecordingActive")
        if (isRecordingActive) {
            Log.d("TAG", "onPause: >> SHowing Prompt")

            isFromPlayerPage = true
            startSaveAudioActivity()
        }

    }

    //App in background
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun onBackground() {
        println("HomeActivity.onBackground olaoala  ${mRecorder?.isRecording}")
    }


    /**
     * Checks RECORD_AUDIO against this activity's context.
     */
    fun isRecordingPermissionGranted(): Boolean {
        return this.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO)
        } == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer arrives in onRequestPermissionsResult under REQUEST_CODE. Below API 23, only a
     * toast is shown.
     */
    fun askRecordingPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isShowingPermissionOption = true
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.RECORD_AUDIO
                ), REQUEST_CODE
            )
        } else Toast.makeText(
            this, "Device is not Compatible", Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Touching outside does not dismiss the dialog, but back cancels it, and the cancel listener
     * is empty, so neither callback runs then. It is shown only while the activity is not
     * finishing, and show errors are printed.
     */
    fun showADialog(
        message: String,
        buttonPositive: String?,
        buttonNegative: String?,
        listener: ADialogClicked
    ) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
        alertDialog.setMessage("" + message)
        alertDialog.setCancelable(true)
        alertDialog.setPositiveButton(buttonPositive) { it, _ -> listener.onPositiveClicked(it) }
        alertDialog.setNegativeButton(buttonNegative) { it, _ -> listener.onNegativeClicked(it) }
        alertDialog.setOnCancelListener { }
        val dialog: AlertDialog = alertDialog.create()
        try {
            dialog.setCanceledOnTouchOutside(false)
            if (!this.isFinishing) dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens this app's details page in system settings, where the user can grant the permission
     * manually. The AppOpenAdsHandler flag is set before leaving.
     */
    private fun callAppInfoPermission() {
        AppOpenAdsHandler.fromActivity = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mIntent = Intent()
            mIntent.action = ACTION_APPLICATION_DETAILS_SETTINGS
            mIntent.data = Uri.fromParts("package", packageName, null)
            startActivity(mIntent)
        }
    }



    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


}
