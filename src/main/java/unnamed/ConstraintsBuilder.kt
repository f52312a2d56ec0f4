// ui-unit's Constraints(minWidth, maxWidth, minHeight, maxHeight), packed: ConstraintsKt.createConstraints with no defaults.
package unnamed

object ConstraintsBuilder {
    @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight, 0)

    @JvmStatic fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        of(minWidth, maxWidth, minHeight, maxHeight)
}
