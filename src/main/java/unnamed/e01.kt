// Follows the dialog's list as its last row changes: a whether the list keeps to its end, b the last row's key seen.
package unnamed

class e01 {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: String? = null
}
