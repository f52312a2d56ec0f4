// A snapshot's flow result (the sealed base that FlowResultSerializers names): serializable by its subclasses.
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sealed: Request.serializer() is the sealed serializer FlowResultSerializers builds (subclasses in FlowResults.kt). */
@Serializable
@SerialName("dev.lokksmith.client.snapshot.Snapshot.FlowResult")
sealed class Request
