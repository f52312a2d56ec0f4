// The sign-in client's failure kinds, the errors its state records, and the statuses the app reads from that state.
package unnamed

/** The kind of a failed sign-in step, as published in an AuthFailure (declaration order is the state's). */
enum class FailureKind { Generic, OAuth, Validation, TemporalValidation }

/** The public category of a typed error, one for each FailureKind in the same order. */
enum class ErrorCategory { Generic, OAuth, Validation, TemporalValidation }

/** The event a sign-in step publishes when it fails: the provider, the kind, the message and the OAuth error code. */
data class AuthFailure(val providerId: String, val kind: FailureKind, val message: String?, val code: String?)

/** An error the state records for a server failure (5xx). */
data class ServerFailure(val message: String?)

/** An error the state records for a client failure (4xx). */
data class ClientFailure(val message: String?)

/** An error the state records for a failed step of a known kind. */
data class TypedFailure(val category: FailureKind, val message: String?, val code: String?, val details: String?)

/** An error the state records without showing it. */
object SilentFailure

/** Status: the server failed. */
data class ServerErrorStatus(val message: String?)

/** Status: the request was refused. */
data class ClientErrorStatus(val message: String?)

/** Status: a step of the given category failed. */
data class TypedErrorStatus(val message: String?, val category: ErrorCategory, val code: String?, val details: String?)

/** Status: signed in as the user with this id. */
data class SignedInStatus(val userId: String?)

/** Status: nobody is signed in. */
object SignedOutStatus

/** Marks LabelledStateMachine's constructor that fixes the state at 10. */
object ConstructorTag
