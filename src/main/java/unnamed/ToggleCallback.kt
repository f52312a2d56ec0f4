// A toggle's click (merged lambda, selector 1: onCheckedChange with the flipped value) and the home list's project expand toggle (selector 27: the project's id in or out of the expanded set).
package unnamed

class ToggleCallback private constructor(
    private val first: Any?,
    private val second: Any?,
    private val selector: Byte,
) : ComposeAction {

    constructor(onCheckedChange: SuspendFunction, checked: Boolean, selector: Byte) : this(onCheckedChange as Any, checked as Any, selector)

    constructor(project: ProjectDto, selection: StateHolder<*>, selector: Byte) : this(project as Any, selection as Any, selector)

    override fun invoke(): Any? {
        when (selector.toInt()) {
            1 -> (first as SuspendFunction).invoke(!(second as Boolean))
            else -> {
                @Suppress("UNCHECKED_CAST")
                val selection = second as StateHolder<Set<String>>
                val id = (first as ProjectDto).id
                selection.value = if (id in selection.value) selection.value - id else selection.value + id
            }
        }
        return Unit
    }
}
