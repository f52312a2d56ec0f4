// An opening code fence in an answer's text: a its character (` or ~), b the length of its run, c its indent.
package unnamed

data class af1(@JvmField val a: Char, @JvmField val b: Int, @JvmField val c: Int)
