// The id of the view tag under which an owner is stored on a view tree.
package unnamed

interface ViewTagKey {
    fun tagId(): Int
}
