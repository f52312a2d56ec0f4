// The sequence-builder block behind LazySequenceIterator's kind 2: the same walk as ListProducer.
package unnamed

import kotlin.coroutines.Continuation

class SequenceProducer(source: SequenceSource, iterator: LazySequenceIterator, completion: Continuation<*>?) :
    ListProducer(source, iterator, completion)
