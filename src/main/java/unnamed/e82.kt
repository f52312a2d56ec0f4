// kotlinx.coroutines.Job under another name (members as in p82.kt).
package unnamed

typealias e82 = kotlinx.coroutines.Job
