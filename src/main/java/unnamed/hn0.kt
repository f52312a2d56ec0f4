// The write that BranchingCoroutine case 5 hands to a kn0 store's runner (R8 name hn0).
package unnamed

class hn0(
    @JvmField val store: kn0,
    @JvmField val callerContext: Any?,
    @JvmField val transform: Any?,
    completion: Any?,
)
