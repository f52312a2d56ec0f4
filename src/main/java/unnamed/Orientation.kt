// The rotation an image's EXIF header asks for.
package unnamed

enum class Orientation(@JvmField val degrees: Int) {
    None(0),
    Orientation90(90),
    Orientation180(180),
    Orientation270(270),
}
