package unnamed

/** kotlinx.coroutines.channels.ProducerScope (the receiver of a channelFlow or produce block) under another name. */
typealias ProducerScopeRef = kotlinx.coroutines.channels.ProducerScope<Any?>
