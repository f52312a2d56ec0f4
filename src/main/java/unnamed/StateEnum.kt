// The cloud computer's state (ComputerDto.state): the service sends it in lower case.
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StateEnum {
    @SerialName("asleep") ASLEEP,
    @SerialName("waking") WAKING,
    @SerialName("awake") AWAKE,
    @SerialName("blocked") BLOCKED,
    @SerialName("wiping") WIPING,
}
