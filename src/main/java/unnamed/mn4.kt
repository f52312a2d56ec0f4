// The values of an ln4 sheet (R8 name mn4), as material3's SheetValue has them; SheetValue itself is
// experimental API, which the first-commit callers do not opt in to.
package unnamed

enum class mn4 { Hidden, Expanded, PartiallyExpanded }
