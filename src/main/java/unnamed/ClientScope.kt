// kotlinx.coroutines.CoroutineScope (as an HTTP client is one) under another name.
package unnamed

typealias ClientScope = kotlinx.coroutines.CoroutineScope
