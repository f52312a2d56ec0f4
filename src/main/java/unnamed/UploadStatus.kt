// An upload's status as its progress lambda (StateMachineLambda, selector 2) reports it.
package unnamed

enum class UploadStatus { UPLOADING }

/** Receives an upload's progress (0..1), its status, and whether it is done. */
fun interface UploadProgressListener {
    fun report(progress: Float, status: UploadStatus, done: Boolean)
}
