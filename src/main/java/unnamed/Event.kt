// A lifecycle event (androidx.lifecycle.Lifecycle.Event) for the Kotlin files; Java files import the real one.
package unnamed

typealias Event = androidx.lifecycle.Lifecycle.Event
