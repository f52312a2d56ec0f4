// The outcome a long-press wait stores before its timeout: Released, Exited (a deep press) or Canceled.
package unnamed

class GestureResultHolder {
    @JvmField
    var result: Any? = Canceled
}
