package com.dorvitra.project.helper

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import com.dorvitra.project.utils.getFilePath
import java.io.File

/**
 * Records the microphone as AMR-NB into a new file in the private "temp" directory. HomeActivity
 * drives it and keeps isRecording itself; isPlay tells it whether a recording was started (resume)
 * or must be started afresh (init).
 */
class SoundRecorder(private val context: Context) {

    @Volatile
    private var recorder: MediaRecorder? = null

    /**
     * Set by HomeActivity while it is measuring.
     */
    var isRecording: Boolean = false

    /**
     * True once init() started a recording, until stop() or delete().
     */
    var isPlay: Boolean = false
        private set

    /**
     * True once init() created the recording file, until stop() or delete().
     */
    var isFilePathCreated: Boolean = false
        private set

    /**
     * The file of the latest recording.
     */
    var recordedFilePath: File? = null
        private set

    /**
     * The loudest amplitude since the last call, or 0 when nothing is recording.
     */
    val maxAmplitude: Int
        get() = try {
            recorder?.maxAmplitude ?: 0
        } catch (e: Exception) {
            0
        }

    /**
     * Prepares and starts a new recording. Throws when the device refuses the microphone; the
     * half-made recording is then cleaned up.
     */
    fun init() {
        release()
        val file = context.getFilePath()
        file.parentFile?.mkdirs()
        // MediaRecorder writes into the path given; the file exists from the start of recording.
        file.createNewFile()
        recordedFilePath = file
        isFilePathCreated = true
        try {
            @Suppress("DEPRECATION")
            val mediaRecorder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
            recorder = mediaRecorder
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            isPlay = true
        } catch (e: Exception) {
            delete()
            throw e
        }
    }

    fun pause() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) recorder?.pause()
        } catch (e: Exception) {
            Log.d(TAG, "pause: ${e.message}")
        }
    }

    fun resume() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) recorder?.resume()
        } catch (e: Exception) {
            Log.d(TAG, "resume: ${e.message}")
        }
    }

    /**
     * Stops and releases the recorder. The file stays at recordedFilePath; the next play starts a
     * new recording.
     */
    fun stop() {
        try {
            recorder?.stop()
        } catch (e: Exception) {
            Log.d(TAG, "stop: ${e.message}")
        }
        release()
        isPlay = false
        isFilePathCreated = false
    }

    /**
     * Releases the recorder and deletes the recording file.
     */
    fun delete() {
        release()
        recordedFilePath?.let {
            if (it.exists()) it.delete()
        }
        recordedFilePath = null
        isPlay = false
        isFilePathCreated = false
    }

    private fun release() {
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.release()
        } catch (e: Exception) {
            Log.d(TAG, "release: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "SoundRecorder"
    }
}
