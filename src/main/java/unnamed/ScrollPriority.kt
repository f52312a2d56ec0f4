// foundation's MutatePriority under another name.
package unnamed

typealias ScrollPriority = androidx.compose.foundation.MutatePriority
