// R8-merged part statics: z20.a is the divider part (NoPart) that marks where a dialog's history was compacted.
package unnamed

object z20 {
    @JvmField
    val a: Any = NoPart
}
