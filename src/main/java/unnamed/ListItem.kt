// A row of an editable list (SkillRowLambda kind 2, ValueSetContinuation): its number and its title.
package unnamed

data class ListItem(@JvmField val id: Int, @JvmField val title: String)
