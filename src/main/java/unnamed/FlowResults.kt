// The sign-in library's snapshot flow results (the subclasses of Request that FlowResultSerializers lists) and their serializers.
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A flow that has started and waits for the provider's response: the state its request carried. */
@Serializable
@SerialName("dev.lokksmith.client.snapshot.Snapshot.FlowResult.Initial")
class InitialResult(val state: String) : Request()

/** A flow whose result has been taken: nothing is left to hand on (encoded by name only). */
@Serializable
@SerialName("dev.lokksmith.client.snapshot.Snapshot.FlowResult.Consumed")
object ConsumedResult : Request()

/** A flow that ended with an error: its OAuth error code and description. */
@Serializable
@SerialName("dev.lokksmith.client.snapshot.Snapshot.FlowResult.Error")
class FlowResultError(val error: String, val description: String? = null) : Request()

/** A flow whose response carried a code: the code to exchange at the token endpoint. */
@Serializable
@SerialName("dev.lokksmith.client.snapshot.Snapshot.FlowResult.TokenRequest")
class TokenRequest(val code: String) : Request()

object InitialResultSerializer : MessageSerializer.Of<InitialResult>(InitialResult.serializer())

object ErrorEventSerializer : MessageSerializer.Of<FlowResultError>(FlowResultError.serializer())

object TokenRequestSerializer : MessageSerializer.Of<TokenRequest>(TokenRequest.serializer())
