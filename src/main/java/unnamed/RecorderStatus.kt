// Whether the voice recorder is recording.
package unnamed

enum class RecorderStatus {
    IDLE,
    RECORDING;

    fun isRecording(): Boolean = this == RECORDING
}
