/*
 * Context helpers for recordings in the app-private "temp" directory: naming a new file, wiping
 * the directory, and reading a file's length as a clock-style string.
 */
package com.dorvitra.project.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File

fun Context.getFilePath(): File {
    val directory = getDir("temp", Context.MODE_PRIVATE) // make a temp directory

    // Names are unique only per millisecond, and the file itself isn't created here.
    var file =
        "Record_" + System.currentTimeMillis() + ".amr"
    return File(directory, file)
}

fun Context.deleteTempFiles() {
    val directory = getDir("temp", Context.MODE_PRIVATE) // make a temp directory
    // This also deletes the directory itself; getDir recreates it on its next call.
    File(directory?.path ?: "").deleteRecursively()// clear the session recording files
}

fun Context.getDuration(file: File): String? {
    val mmr = MediaMetadataRetriever()
    // Returns null when the file has no duration tag and an empty string when reading fails; the
    // retriever is released in either case.
    return try {
        mmr.setDataSource(file.absolutePath)
        val duration: String? =
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        if (duration != null) {
            formateMilliSeccond(duration.toLong())
        } else {
            null
        }
    } catch (e: Exception) {
        ""
    } finally {
        mmr.release()
    }
}

fun Context.formateMilliSeccond(milliseconds: Long): String? {
    var finalTimerString = ""
    val secondsString: String
    val hours = milliseconds / (1000 * 60 * 60)
    val minutes = milliseconds % (1000 * 60 * 60) / (1000 * 60)
    // Example: 3725000 ms gives hours 1, minutes 2 and seconds 5, formatted as "1 :02:05"; 65000
    // ms gives "01:05".
    val seconds = milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000
    // Add hours if there
    if (hours > 0) {
        finalTimerString = "$hours :"
    }
    secondsString = if (seconds < 10) {
        "0$seconds"
    } else {
        "" + seconds
    }
    finalTimerString =
        if (minutes >= 10) finalTimerString + minutes.toString() + ":" + secondsString else finalTimerString + "0" + minutes.toString() + ":" + secondsString

    // return timer string
    return finalTimerString
}
