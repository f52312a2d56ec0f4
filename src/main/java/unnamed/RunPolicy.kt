// How long a secret typed into a question's browser form is kept: this run only, or for the project.
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RunPolicy {
    @SerialName("once") ONCE,
    @SerialName("project") PROJECT,
}
