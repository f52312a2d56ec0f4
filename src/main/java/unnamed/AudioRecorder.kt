// Records the voice input to a file with the platform's MediaRecorder; its status is a snapshot state.
package unnamed

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/**
 * Records microphone audio as AAC in an MPEG-4 file with the platform MediaRecorder, built with
 * the context on API 31 and above. start configures and starts a recorder, and only once prepare
 * and start succeed does it keep the recorder and file and set status to RECORDING. stop and
 * cancel both end through finish, which clears that state, sets IDLE, then stops and releases the
 * recorder. stop hands the file to onRecorded only when the recorder's stop succeeded, while
 * cancel deletes the file.
 */
class AudioRecorder(
    private val context: Context,
    private val status: f13<RecorderStatus>,
    private val onRecorded: (File) -> Unit
) {
    private var recorder: MediaRecorder? = null
    private var output: File? = null

    fun start(file: File) {
        val media = if (android.os.Build.VERSION.SDK_INT >= 31) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()
        try {
            media.setAudioSource(MediaRecorder.AudioSource.MIC)
            media.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            media.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            media.setOutputFile(file.path)
            media.prepare()
            media.start()
        } catch (e: Exception) {
            // A failed setup step releases the recorder and rethrows, leaving the fields and
            // status as they were.
            media.release()
            throw e
        }
        recorder = media
        output = file
        status.value = RecorderStatus.RECORDING
    }

    /** Stops and hands the file on. */
    fun stop() {
        val file = output
        if (finish() && file != null) onRecorded(file)
    }

    /** Stops and drops the file. */
    fun cancel() {
        val file = output
        finish()
        file?.delete()
    }

    private fun finish(): Boolean {
        // With nothing recording this returns false, so a second stop or cancel does nothing.
        val media = recorder ?: return false
        recorder = null
        output = null
        status.value = RecorderStatus.IDLE
        // A throwing stop is turned into false, so stop() hands no file on, and release still
        // runs.
        val ok = runCatching { media.stop() }.isSuccess
        media.release()
        return ok
    }
}
