// kotlinx.serialization.json's JsonElement.jsonPrimitive (throws when the element is not a primitive).
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static JsonPrimitive asValue(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }
}
