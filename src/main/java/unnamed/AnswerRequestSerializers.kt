// AnswerRequest's companion and serializer (the answers to a question block: {answers?, callId, keep?, remember?, secrets?, skipped?}).
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** AnswerRequest.Companion. */
class AnswerRequestCompanion {
    fun serializer(): KSerializer<AnswerRequest> = AnswerRequestSerializer
}

/**
 * The answered items, the question block's call id, how long each typed secret is kept, whether
 * to remember the answer, the secrets by field id, and whether the block was skipped.
 */
object AnswerRequestSerializer : MaskedModelSerializer<AnswerRequest>("AnswerRequest", listOf(
    "answers" to ListSerializer(AnswerItemRequestSerializer), "callId" to String.serializer(),
    "keep" to MapSerializer(String.serializer(), RunPolicy.serializer()), "remember" to Boolean.serializer(),
    "secrets" to MapSerializer(String.serializer(), String.serializer()), "skipped" to Boolean.serializer())) {
    override fun create(mask: Int, values: Array<Any?>) = AnswerRequest(mask, values[0] as List<*>?, values[1] as String?,
        values[2] as Map<*, *>?, values[3] as Boolean?, values[4] as Map<*, *>?, values[5] as Boolean?)

    override fun values(value: AnswerRequest): Array<Any?> =
        arrayOf(value.answers, value.callId, value.keep, value.remember, value.secrets, value.skipped)
}
