/*
 * Routes each incoming value through a transformation chosen by the state byte fixed at
 * construction, then hands the result to the next collector. Some branches map the value, such as
 * a sign-in state to user details, a status, credentials or a token subject. Others act as filters
 * that forward the value only when it passes a check. The instance keeps no mutable state of its
 * own, and invokeSuspend returns null only from the unmatched-case exits.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LabelledStateMachine(
    val next: FlowCollector<*>,
    val state: Byte,
) : StepCollector<Any?> {

    /**
     * The tag only selects this overload and fixes the state at 10, the credentials-to-token
     * mapping.
     */
    constructor(next: FlowCollector<*>, tag: ConstructorTag) : this(next, 10)

    override suspend fun invokeSuspend(result: Any?): Any? {
        // The byte is widened to Int, so any state outside 0..12 falls into the last branch.
        when (state.toInt()) {
            0 -> {
                // A null user forwards null rather than skipping the emission.
                val holder = (result as SignInState).user
                (next as FlowCollector<Any?>).invokeSuspend(holder?.details())
            }

            1 -> {
                val p = result as SignInState
                // The error takes precedence, and a SilentFailure forwards null. Only when the
                // error matches none of these types does the user decide between a signed-in and a
                // signed-out status.
                val status: Any? = when (val ws = p.error) {
                    is ServerFailure -> ServerErrorStatus(ws.message)
                    is ClientFailure -> ClientErrorStatus(ws.message)
                    is TypedFailure -> {
                        // The category is matched by ordinal, so reordering its enum constants
                        // changes the result; for example, ordinal 1 gives OAuth.
                        val scope = when (ws.category.ordinal) {
                            0 -> ErrorCategory.Generic
                            1 -> ErrorCategory.OAuth
                            2 -> ErrorCategory.Validation
                            3 -> ErrorCategory.TemporalValidation
                            else -> {
                                // An unknown ordinal ends the call with null and forwards nothing.
                                ErrorUtils2.noWhenBranchMatched()
                                return null
                            }
                        }
                        TypedErrorStatus(ws.message, scope, ws.code, ws.details)
                    }
                    is SilentFailure -> null
                    else -> {
                        val j = p.user
                        if (j != null) SignedInStatus(j.userId()) else SignedOutStatus
                    }
                }
                (next as FlowCollector<Any?>).invokeSuspend(status)
            }

            // Forwards true when a token is present and false when it is null.
            2 -> {
                (next as FlowCollector<Any?>).invokeSuspend((result as AccessToken?) != null)
            }

            3 -> {
                // reads the "sub" claim from the token's payload
                var sub: String? = null
                val token: AccessToken? = result as AccessToken?
                if (token != null) {
                    val jwt = token.token
                    val parts: List<String> =
                        StringUtils.split(jwt, charArrayOf('.'))
                    // Only the middle of three dot-separated parts is read as the payload; any
                    // other count, for example two parts, forwards null.
                    if (parts.size == 3) {
                        try {
                            val json: JsonFormat = JsonFormat
                            // The payload is Base64-decoded with Base64Defaults.codec, turned into
                            // a string and parsed as JSON. An IllegalArgumentException from this
                            // step is caught below and leaves sub null.
                            val payload: JsonNode =
                                json.decodeFromString(
                                    JsonElementDeserializer.instance,
                                    StringUtils2.decodeToString(CryptoUtils.decode(Base64Defaults.codec, parts[1], 0, 6))
                                )
                            // A non-object payload, a missing or non-string claim, or empty
                            // content all leave sub null.
                            val claims: JsonMap? = payload as? JsonMap
                            val subject: JsonValue? = claims?.get("sub") as? JsonValue
                            if (subject != null && subject.isString) {
                                val content: String? = subject.content
                                if (!content.isNullOrEmpty()) {
                                    sub = content
                                }
                            }
                        } catch (e: IllegalArgumentException) {
                            // a malformed token yields no subject
                        }
                    }
                }
                (next as FlowCollector<Any?>).invokeSuspend(sub)
            }

            4 -> {
                (next as FlowCollector<Any?>).invokeSuspend((result as SignInState).credentials)
            }

            5 -> {
                // Only a ValueState forwards; a FailedState rethrows its stored exception to
                // whoever is collecting.
                val storeState: StoreState = result as StoreState
                when (storeState) {
                    is FailedState -> throw storeState.exception
                    is ValueState -> (next as FlowCollector<Any?>).invokeSuspend(storeState.value)
                    is ReadFailedState, is UnsetState, is ClosedState -> {
                        // These states report an illegal state through ErrorUtils2 and return null
                        // without forwarding.
                        ErrorUtils2.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }

                    else -> {
                        ErrorUtils2.noWhenBranchMatched()
                        return null
                    }
                }
            }

            6 -> {
                // Keys are reduced to their names, and every value is cast to String, so a
                // non-string preference throws ClassCastException.
                val map: Map<PreferenceKey, Any> = (result as PreferenceSnapshot).asMap()
                val mapped: List<Pair<String, String>> = map.map { (key, value) ->
                    Pair(key.name, value as String)
                }
                (next as FlowCollector<Any?>).invokeSuspend(LazyUtils.toMap(mapped))
            }

            // States 7 and 12 forward only true, state 11 only false, and state 8 only non-null
            // values.
            7 -> {
                if (result as Boolean) (next as FlowCollector<Any?>).invokeSuspend(result)
            }

            8 -> {
                if (result != null) (next as FlowCollector<Any?>).invokeSuspend(result)
            }

            9 -> {
                // keeps only the filled fields
                val deserialized: Map<FieldKey, FieldState> = result as Map<FieldKey, FieldState>
                // The accumulator is sized to the whole input even though unfilled fields are
                // dropped; for example, {a: filled 1, b: unfilled} yields {a: 1}.
                val jsonObj = MapAccumulator<FieldKey, Any?>(deserialized.size)
                for ((key: FieldKey, value: FieldState) in deserialized) {
                    if (value is FilledField) {
                        jsonObj.put(key, value.value)
                    }
                }
                val sealed = LazyUtils.sealMap(jsonObj)
                // A persistent map is passed on as it is, a builder is built, and anything else is
                // copied into an empty persistent hash map.
                val sealedAny: Any = sealed
                (next as FlowCollector<Any?>).invokeSuspend(
                    when (sealedAny) {
                        is PersistentValueMap<*, *> -> sealedAny
                        is PersistentValueMapBuilder<*, *> -> sealedAny.build() ?: PersistentHashValueMap.EMPTY.putAll(sealed)
                        else -> PersistentHashValueMap.EMPTY.putAll(sealed)
                    }
                )
            }

            10 -> {
                // A null credentials value forwards null; otherwise the access token's value and
                // expiry are copied into an AccessToken.
                val dto: Credentials? = result as Credentials?
                val userDetails: AccessToken? =
                    if (dto != null) AccessToken(dto.accessToken.value, dto.accessToken.expiresAt) else null
                (next as FlowCollector<Any?>).invokeSuspend(userDetails)
            }

            11 -> {
                if (!(result as Boolean)) (next as FlowCollector<Any?>).invokeSuspend(result)
            }

            12 -> {
                if (result as Boolean) (next as FlowCollector<Any?>).invokeSuspend(result)
            }

            else -> {
                // passes on only values that are neither the reserved sentinel nor empty
                val raw: Long = (result as PackedValue).bits
                if (raw != 9205357640488583168L && !PackedValue.isEmpty(raw)) {
                    (next as FlowCollector<Any?>).invokeSuspend(result)
                }
            }
        }
        // Both forwarding and filtered-out branches reach this Unit; only the early exits above
        // return null.
        return Unit
    }
}
