// Where a bottom sheet rests: material3's SheetValue, read here without that API's opt-in (TaskSource maps it).
package unnamed

enum class PanelValue { Hidden, Expanded, PartiallyExpanded }
