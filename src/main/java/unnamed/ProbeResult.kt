// What an image's EXIF header says: its rotation, and whether it is also mirrored.
package unnamed

data class ProbeResult(@JvmField val orientation: Orientation, @JvmField val flipped: Boolean)
