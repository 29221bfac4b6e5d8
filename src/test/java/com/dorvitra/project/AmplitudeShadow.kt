package com.dorvitra.project

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/** The device's microphone: the level a test sets is what MediaRecorder reports. */
@Implements(MediaRecorder::class)
class AmplitudeShadow : ShadowMediaRecorder() {
    companion object {
        @Volatile
        var amplitude = 0
    }

    @Implementation
    fun getMaxAmplitude(): Int = amplitude
}
