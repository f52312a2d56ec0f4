// The base of the app's constant sets (Variant), and R8-merged statics: lazy(initializer) and Json { ... }.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public class EnumBase {

    public EnumBase() {
    }

    /** lazy(initializer): the value made on first read, once. */
    public static <T> Lazy<T> m(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Json { builder }: a Json configured by the builder, from the default one. */
    public static JsonCodec createJson(Function1<? super JsonBuilder, Unit> builder) {
        return new JsonCodec(JsonKt.Json(Json.Default, builder));
    }
}
