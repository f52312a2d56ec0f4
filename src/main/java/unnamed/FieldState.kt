// The fields of a form state by key; a filled field holds its value.
package unnamed

/** A field's key: its name. */
data class FieldKey(val name: String)

/** A field's state. */
sealed interface FieldState

/** A field that holds a value. */
data class FilledField(val value: Any?) : FieldState
