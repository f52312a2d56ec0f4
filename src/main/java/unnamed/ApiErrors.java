/*
 * Builds the request that submits answers to a pending question block, and turns a failed
 * request's throwable into a typed ApiError. mapThrowable takes the HTTP status from a
 * LoadException and parses a text body as a JSON object, falling back to an empty object on any
 * failure. It then reads the body's "reason" string and picks an error from status and reason
 * pairs tested in a fixed order. Last, the request source narrows the outcome, because ANSWER
 * requests keep only a few error kinds. The static json codec and reason set are shared state read
 * by mapThrowable.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class ApiErrors {
    /**
     * Reasons that, with status 400 or 413, yield LimitExceeded carrying that reason; any other
     * reason falls through to the later checks.
     */
    public static final Set errorReasons = ArrayUtils.toSet(new String[]{"unknown", "too_many", "too_large", "quota_exceeded"});
    public static final JsonCodec json = EnumBase.createJson(new ConfigLambda((byte) 7));

    /**
     * Walks the block's items in order and builds one answer per item. Both map lookups use the
     * item's key. Any unanswered item makes the whole method return null, discarding answers
     * already gathered. Example: items a and b, texts {a: "yes"}, selections {} → a is answered,
     * but b has no entry in either map, so the result is null.
     */
    public static final AnswerRequest buildMessageParts(PendingBlock block, Map selections, Map texts) {
        selections.getClass();
        texts.getClass();
        Iterable items = block.items;
        ArrayList answers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (ChatRequest item : (Iterable<ChatRequest>) items) {
            String key = item.key;
            String header = item.key;
            String custom = (String) texts.get(key);
            AnswerItemRequest answer;
            // A text entry takes precedence even if it cleans to empty. In that case the item
            // counts as unanswered, and selections are never consulted for it.
            if (custom != null) {
                String text = TextMappers.cleanText(custom);
                if (!((text.length() > 0 ? 1 : 0) != 0)) {
                    text = null;
                }
                answer = text != null ? new AnswerItemRequest(text, header, null, 4) : null;
            } else {
                // Selections are consulted only when texts has no entry for the key; an empty list
                // is treated the same as a missing one.
                List selected = (List) selections.get(header);
                if (selected != null) {
                    if (selected.isEmpty()) {
                        selected = null;
                    }
                    List list = selected;
                    answer = list != null ? new AnswerItemRequest(null, header, list, 1) : null;
                } else {
                    answer = null;
                }
            }
            if (answer == null) {
                return null;
            }
            answers.add(answer);
        }
        String callId = block.callId;
        return new AnswerRequest(answers, callId, null, null, null, 60);
    }

    /**
     * A throwable that is not a LoadException has a null status, so every status branch is skipped
     * and the result is GenericError. The same happens for a LoadException whose status matches no
     * branch.
     */
    public static final ApiError mapThrowable(Throwable error, RequestSource source, Timestamp now) {
        source.getClass();
        now.getClass();
        LoadException loadException = error instanceof LoadException ? (LoadException) error : null;
        Integer status = loadException != null ? loadException.getStatus() : null;
        JsonObject body;
        parseBody:
        {
            if (loadException != null) {
                ResponseBody responseBody = loadException.body;
                TextResponseBody textBody = responseBody instanceof TextResponseBody ? (TextResponseBody) responseBody : null;
                String bodyText = textBody != null ? textBody.text : null;
                if (bodyText != null) {
                    Object parsed;
                    try {
                        StringCodec codec = ApiErrors.json;
                        codec.getClass();
                        JsonElement node = (JsonElement) codec.decodeFromString(JsonElementSerializer.INSTANCE, bodyText);
                        InlineDescriptor descriptor = JsonNodes.literalDescriptor;
                        node.getClass();
                        if (node instanceof JsonObject) {
                            parsed = (JsonObject) node;
                        } else {
                            parsed = null;
                        }
                        if (parsed == null) {
                            // Whether throwTypeMismatch throws or returns, the throw null that
                            // follows also raises. So a non-object root always lands in the catch,
                            // and the body becomes the empty object.
                            JsonNodes.throwTypeMismatch(node, "JsonObject");
                            throw null;
                        }
                    } catch (Throwable e) {
                        parsed = new Result.Failure(e);
                    }
                    body = (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
                    body = (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
                    if (body != null) {
                        break parseBody;
                    }
                }
            }
            // Fall back to an empty object when the body is missing or not a JSON object
            body = new JsonObject(MapsKt.emptyMap());
        }
        // The reason counts only if it is a non-null JSON primitive, whose content text is used. A
        // missing reason, an object or an array leaves text null, and that matches none of the
        // reason-based branches.
        Object reasonNode = body.get("reason");
        JsonPrimitive reasonPrimitive = reasonNode instanceof JsonPrimitive ? (JsonPrimitive) reasonNode : null;
        String text;
        if (reasonPrimitive != null) {
            InlineDescriptor descriptor = JsonNodes.literalDescriptor;
            text = !(reasonPrimitive instanceof JsonNull) ? reasonPrimitive.getContent() : null;
        } else {
            text = null;
        }
        ModerationUnavailable moderationUnavailable = ModerationUnavailable.INSTANCE;
        GenericError generic = GenericError.INSTANCE;
        ApiError result;
        // Branches are tested in order, so status 503 with reason "moderation_unavailable" is
        // caught before the plain 503 branch. Status 409 ignores the reason entirely and maps by
        // the source's ordinal; any ordinal beyond 2 goes to noWhenBranchMatched.
        if (status != null && status.intValue() == 409) {
            int ordinal = source.ordinal();
            if (ordinal == 0) {
                result = FirstSourceConflict.INSTANCE;
            } else if (ordinal == 1) {
                result = SecondSourceConflict.INSTANCE;
            } else if (ordinal == 2) {
                result = ThirdSourceConflict.INSTANCE;
            } else {
                Preconditions.noWhenBranchMatched();
                return null;
            }
        } else if (status != null && status.intValue() == 402) {
            result = PaymentRequired.INSTANCE;
        } else if (status != null && status.intValue() == 403 && Equality.areEqual(text, "blocked")) {
            result = Blocked.INSTANCE;
        } else if (status != null && status.intValue() == 429 && Equality.areEqual(text, "restricted")) {
            // A missing or JSON-null restrictedUntil gives an open-ended restriction. A
            // non-primitive, unparsable or non-future value leaves restriction null, so the result
            // drops to GenericError. Example: with 429 "restricted" and a restrictedUntil earlier
            // than now, the result is GenericError, not Restricted.
            RestrictionInfo restriction = null;
            JsonElement untilNode = (JsonElement) body.get("restrictedUntil");
            if (untilNode != null && !(untilNode instanceof JsonNull)) {
                JsonPrimitive untilPrimitive = untilNode instanceof JsonPrimitive ? (JsonPrimitive) untilNode : null;
                if (untilPrimitive != null) {
                    InlineDescriptor descriptor = JsonNodes.literalDescriptor;
                    String until = untilPrimitive instanceof JsonNull ? null : untilPrimitive.getContent();
                    if (until != null) {
                        Object parsed;
                        try {
                            Timestamp reference = Timestamp.DEFAULT;
                            parsed = ListUtils.parseTimestamp(until);
                        } catch (Throwable e) {
                            parsed = new Result.Failure(e);
                        }
                        Timestamp restrictedUntil = (Timestamp) (parsed instanceof Result.Failure ? null : parsed);
                        // Only a restriction that ends in the future counts
                        if (restrictedUntil != null && restrictedUntil.compareWith(now) > 0) {
                            restriction = new RestrictionInfo(restrictedUntil);
                        }
                    }
                }
            } else {
                restriction = new RestrictionInfo(null);
            }
            result = restriction != null ? new Restricted(restriction) : generic;
        } else if (status != null && status.intValue() == 422 && Equality.areEqual(text, "moderation")) {
            // The flag is true only when warning is a primitive that reads as boolean true. A
            // missing, false or non-boolean warning gives false.
            Object warningNode = body.get("warning");
            JsonPrimitive warning = warningNode instanceof JsonPrimitive ? (JsonPrimitive) warningNode : null;
            result = new ModerationRejected(warning != null
                    ? Equality.areEqual(JsonNodes.booleanOrNull(warning), Boolean.TRUE) : false);
        } else if (((status != null && status.intValue() == 400) || (status != null && status.intValue() == 413))
                && CollectionUtils.containsElement((Iterable) errorReasons, text)) {
            // text is non-null here because the reason set holds no null, so containsElement could
            // only have matched a real string.
            result = new LimitExceeded(Objects.requireNonNull(text));
        } else if (status != null && status.intValue() == 503 && Equality.areEqual(text, "moderation_unavailable")) {
            result = moderationUnavailable;
        } else if (status != null && status.intValue() == 503) {
            result = ServiceUnavailable.INSTANCE;
        } else {
            result = generic;
        }
        // Answers only surface a few specific errors; everything else becomes generic
        if (source == RequestSource.ANSWER && !(result instanceof ThirdSourceConflict) && !(result instanceof ModerationRejected)
                && !(result instanceof Restricted) && !result.equals(moderationUnavailable)) {
            // Example: an ANSWER request failing with 402 returns GenericError instead of
            // PaymentRequired, while 503 "moderation_unavailable" is kept.
            return generic;
        }
        return result;
    }
}
