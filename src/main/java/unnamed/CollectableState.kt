// ValueStream (kotlinx.coroutines.flow.Flow of any values) under another name.
package unnamed

typealias CollectableState = ValueStream
