// The request a failure is mapped for (ApiErrors.mapThrowable's source) under the names DialogStarter uses.
package unnamed

object RequestKind {
    /** Starting a dialog sends its first message: a 409 maps as a message's. */
    @JvmField
    val SEND: RequestSource = RequestSource.MESSAGE
}
