// Compose's semantics Role (a value class Java can't hold unboxed) for DraggableNodeElement2: flags is the role's value.
package unnamed

import androidx.compose.ui.semantics.Role

class DragOptions(val role: Role) {
    /** The role's int value (Role's hashCode is its value). */
    @JvmField
    val flags: Int = role.hashCode()

    override fun equals(other: Any?): Boolean = other is DragOptions && other.role == role

    override fun hashCode(): Int = flags
}
