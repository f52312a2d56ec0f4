// A TLS cipher suite by its Java name, with the table of suites by name (OkHttp's CipherSuite registry; OkHttp keeps its own constructor private).
package unnamed

class TlsCipherSuite(val javaName: String) {

    override fun toString(): String = javaName

    companion object {
        /** Every suite made so far, by the name it was asked for. */
        @JvmField
        val instances: MutableMap<String, TlsCipherSuite> = LinkedHashMap()
    }
}
