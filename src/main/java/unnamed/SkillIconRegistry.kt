// The tool label registry SkillIcons reads (ICON_REGISTRY's value, bf5): the default icon, the argument keys whose
// value describes a call, and the entries by tool name (se5: English and Russian titles, icon, kind).
package unnamed

class bf5(
    @JvmField val a: String,
    @JvmField val b: List<String>,
    @JvmField val c: Map<String, se5>,
)

class se5(
    @JvmField val a: String,
    @JvmField val b: String,
    @JvmField val c: String?,
    @JvmField val d: String?,
)
