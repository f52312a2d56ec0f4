// The sequence-builder block behind LazySequenceIterator's kind 1: yields each item of the source, recording its index in the iterator's state so that remove() can take it out.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
open class ListProducer(private val source: ListSource, private val iterator: LazySequenceIterator, completion: Continuation<*>?) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend SequenceScope<Any?>.() -> Unit = {
            var index = 0
            while (index < source.items.count) {
                iterator.state = index
                yield(source.items.content[index])
                // A remove() during the yield set state back to -1 and shifted the next item to index.
                if (iterator.state != -1) {
                    index++
                }
            }
            iterator.state = -1
        }
        return block.startCoroutineUninterceptedOrReturn(scope as SequenceScope<Any?>, completion as Continuation<Unit>)
    }
}
