/*
 * Plays back one recorded audio file whose path and label arrive as intent extras, with a seek
 * bar, elapsed-time label and animation kept in step with a single MediaPlayer. onCreate must run
 * initObject, initData and initClickListener in that order: the player is created first, then
 * prepared synchronously to learn the duration, and only then is that duration used as the seek
 * bar's maximum. playRecording and pausePlaying are the two paths that change the shared isPlaying
 * flag, the toggle, the animation and the 100 ms updateSeekBar poller together. Playback pauses on
 * stop and on completion, and onDestroy cancels the poller before releasing the player.
 */
package com.dorvitra.project.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatSeekBar
import com.airbnb.lottie.LottieAnimationView
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.google.android.material.appbar.MaterialToolbar
import com.dorvitra.project.ui.base.BaseActivity
import com.dorvitra.project.utils.AppPreferences
import com.dorvitra.project.utils.formateMilliSeccond
import com.dorvitra.project.utils.getDuration
import engine.app.analytics.logGAEvents
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class PlayerActivity : BaseActivity() {

    private var adsLarge: LinearLayout? = null
    private var animationView: LottieAnimationView? = null
    private lateinit var convoTypePlayer: TextView
    private lateinit var currentDuration: TextView
    private lateinit var datePlayer: TextView
    private lateinit var playPausePlayer: ToggleButton
    private lateinit var seekBar: AppCompatSeekBar
    private lateinit var toolbar: MaterialToolbar
    private lateinit var totalDuration: TextView
    private var mediaPlayer: MediaPlayer? = null
    private var FILE_PATH: String = ""
    private var isPlaying = false
    private var bundle: Bundle? = null
    /**
     * Day/month/year with 24-hour time; the English locale keeps the digits and separators the
     * same whatever the device language.
     */
    private val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
    /**
     * Length of the recording in milliseconds, left at 0 if preparing fails; it serves as both the
     * seek bar maximum and the end-of-playback threshold.
     */
    private var duration = 0
    /**
     * Bound to the main looper so updateSeekBar can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)

        initObject()
        initData()
        initClickListener()
        adsLarge?.addView(getNativeAdsMedium())
    }

    override fun onStart() {
        super.onStart()
        setKeepScreenOn()
    }

    override fun onResume() {
        super.onResume()
        // mediaPlayer is assigned in initObject, so this always runs; setting the listener again
        // on each resume replaces the previous one.
        mediaPlayer?.let {
            it.setOnCompletionListener {
                pausePlaying()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops playback, and the user has to press play again on return.
        pausePlaying()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The poller is removed before release so a pending tick cannot read the position of a
        // released player.
        handler.removeCallbacks(updateSeekBar)
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Pins the font scale to 1 so text sizes ignore the system font setting; it is applied
        // before the base context is attached, because an override configuration has to be set
        // before resources are first created.
        val override = Configuration(newBase?.resources?.configuration)
        override.fontScale = 1f
        applyOverrideConfiguration(override)
        super.attachBaseContext(newBase)
    }

    private fun initObject() {
        animationView = findViewById(R.id.animationView)
        adsLarge = findViewById(R.id.adsLargePlayer)
        bundle = intent.extras
        seekBar = findViewById(R.id.seekBar)
        convoTypePlayer = findViewById(R.id.convoTypePlayer)
        datePlayer = findViewById(R.id.datePlayer)
        playPausePlayer = findViewById(R.id.playPausePlayer)
        totalDuration = findViewById(R.id.totalDuration)
        currentDuration = findViewById(R.id.currentDuration)
        toolbar = findViewById(R.id.toolbar)
        mediaPlayer = MediaPlayer()
        // A missing extra leaves an empty path, which makes setDataSource in initData throw and
        // close the screen.
        FILE_PATH = bundle?.getString("CURRENT_FILE_PATH_KEY", "") ?: ""
    }

    private fun initData() {
        convoTypePlayer.text = bundle?.getString("CONVERSATION_TYPE_KEY", "")
        // The date shown is the file's last-modified time.
        datePlayer.text = simpleDateFormat.format(File(FILE_PATH).lastModified())
        totalDuration.text = this.getDuration(File(FILE_PATH))
        try {
            mediaPlayer?.setDataSource(FILE_PATH)
            // prepare is synchronous, so the duration read next is already valid when
            // initClickListener uses it.
            mediaPlayer?.prepare()
            duration = mediaPlayer?.duration ?: 0
        } catch (e: Exception) {
            // A missing or unreadable recording has nothing to play.
            Toast.makeText(this, "Could not play this recording", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initClickListener() {
        playPausePlayer.setOnClickListener {
            logGAEvents("Play_Pause_Player")
            if (isPlaying) {
                pausePlaying()
            } else {
                playRecording()
            }
        }

        // Progress is in milliseconds, matching seekTo and currentPosition; a 65 000 ms recording
        // gives a range of 0 to 65 000.
        seekBar.max = duration
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // A user drag seeks and starts playback at once, even if the recording was paused.
                if (fromUser) {
                    mediaPlayer?.seekTo(seekBar!!.progress)
                    playRecording()
                } else {
                    // Progress set from code that lands exactly on the duration pauses playback.
                    if (seekBar != null && seekBar.progress == duration) {
                        pausePlaying()
                    }

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // After any drag movement, isPlaying is already true here because onProgressChanged
            // called playRecording; a touch with no movement keeps the earlier state.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { mediaPlayer?.seekTo(it.progress) }
                if (isPlaying) {
                    mediaPlayer?.start()
                    animationView?.playAnimation()
                } else {
                    mediaPlayer?.pause()
                    animationView?.pauseAnimation()
                }
                currentDuration.text =
                    formateMilliSeccond(seekBar!!.progress.toLong())
            }
        })


        toolbar.setNavigationOnClickListener {
            logGAEvents("History_ToolBar_Back")
            finish()
        }

    }

    /**
     * Ticks every 100 ms while playing. For a 65 000 ms file, a position of 65 000 ends the loop:
     * the toggle is unchecked, the player rewinds to 0 and the poller is not posted again.
     */
    private val updateSeekBar = object : Runnable {
        override fun run() {
            val currentPosition = mediaPlayer?.currentPosition
            currentDuration.text =
                formateMilliSeccond(currentPosition!!.toLong())
            seekBar.progress = currentPosition

            if (currentPosition >= duration) {
                playPausePlayer.isChecked = false
                mediaPlayer?.seekTo(0)
                isPlaying = false
                animationView?.pauseAnimation()
            } else {
                playPausePlayer.isChecked = true
                handler.postDelayed(this, 100)
            }
        }
    }

    /**
     * The label and seek bar are written immediately so they update before the first poller tick.
     */
    private fun playRecording() {
        animationView?.playAnimation()
        mediaPlayer?.start()
        isPlaying = true
        playPausePlayer.isChecked = true
        handler.post(updateSeekBar)
        currentDuration.text =
            formateMilliSeccond(mediaPlayer!!.currentPosition.toLong())
        seekBar.progress = mediaPlayer?.currentPosition ?: 0
    }

    /**
     * The player keeps its position, so the next playRecording resumes from there.
     */
    private fun pausePlaying() {
        playPausePlayer.isChecked = false
        mediaPlayer?.pause()
        isPlaying = false
        handler.removeCallbacks(updateSeekBar)
        animationView?.pauseAnimation()
    }

    /**
     * This is read on every onStart so a changed preference takes effect on return, and clearing
     * the flag undoes one set earlier.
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
