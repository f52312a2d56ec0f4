// Outcome of an update check: this build is the newest.
package unnamed

class UpToDate {
    override fun equals(other: Any?): Boolean = other is UpToDate

    override fun hashCode(): Int = UpToDate::class.hashCode()

    override fun toString(): String = "UpToDate"
}
