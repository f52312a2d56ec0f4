// A snapshot's flow result (the sealed base that FlowResultSerializers names): serializable by its subclasses.
package unnamed

import kotlinx.serialization.Serializable

@Serializable
abstract class Request
