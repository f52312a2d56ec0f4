// Why moving an upload into the computer failed (MoveException.error).
package unnamed

enum class MoveError { TOO_LARGE, COMPUTER_UNAVAILABLE, MOVE_FAILED }

/** ComputerFiles.moveIntoComputer's failure: the [error] kind and the request's failure. */
class MoveException(val error: MoveError, cause: Throwable?) : Exception(error.name, cause)
