// Looks up the label of a command by its name in the dialog's command labels (null for a name it does not know).
package unnamed

class bz0(@JvmField val a: Map<*, *>, @JvmField val variant: Int) : fo1 {
    override fun k(value: Any?): Any? = a[value]
}
