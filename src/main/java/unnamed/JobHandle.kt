// kotlinx.coroutines.Job under another name (members as in p82.kt).
package unnamed

typealias JobHandle = kotlinx.coroutines.Job
