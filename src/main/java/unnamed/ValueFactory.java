/*
 * Produces a value on each invoke, chosen by a byte fixed at construction. The values are empty
 * state holders, list and singleton serializers, animated values, or a service taken from a fixed
 * provider list. Many branches construct a new object on every call. Kinds 1, 10 and 17 return
 * null, and kind 24 returns the shared UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Bundle;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

public final class ValueFactory implements ComposeAction {
    /**
     * Values 0 to 28 select a case; any other byte, negatives included, reaches the default
     * branch.
     */
    public final byte kind;

    public ValueFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call wraps a new, empty LinkedHashMap.
                return new MapState(new LinkedHashMap());
            case 1:
                // Kinds 1, 10 and 17 yield null, so callers of those kinds receive no value.
                return null;
            case 2:
                return new ClassSerializer(ClassRefs.of(Bundle.class), BundleValueSerializer.INSTANCE);
            case 3:
                return new ElementListSerializer(BundleValueSerializer.INSTANCE, (byte) 0);
            case 4:
                return new HashSet();
            case 5:
                return new Counter(0);
            case 6:
                return new ElementListSerializer(EntrySerializer.INSTANCE, (byte) 0);
            case 7:
                // Serializer for the SecretsKey object under its fully qualified name, with an
                // empty annotation array.
                return new SingletonSerializer("com.zalsano.app.ui.SecretsKey", SecretsKey.INSTANCE, new Annotation[0]);
            case 8:
                // Starts at Integer.MIN_VALUE, the lowest int, unlike the zero counter of case 5
                // and the 1L holder of case 9.
                return new IntHolder(Integer.MIN_VALUE);
            case 9:
                return new LongHolder(1L);
            case 10:
                return null;
            case 11:
                return new DefaultState();
            case 12:
                return new ElementListSerializer(RecordSerializer.INSTANCE, (byte) 0);
            case 13:
                return new ElementListSerializer(ItemSerializer.INSTANCE, (byte) 0);
            case 14: {
                // Providers are listed in place; only building the iterator is guarded.
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new BundledService[]{new BundledService()}).iterator();
                } catch (Throwable th) {
                    String message = th.getMessage();
                    // A failure while listing providers is rethrown as ServiceConfigurationError
                    // carrying the original message and cause.
                    throw new ServiceConfigurationError(message, th);
                }
                // The list holds exactly one BundledService, so firstOrNull returns the instance
                // created on this call.
                return ListHelpers.firstOrNull(SequenceHelpers.toList(SequenceHelpers.asSequence(iterator)));
            }
            case 15: {
                Iterator iterator2;
                try {
                    // The provider array is empty, so the iterator has no elements and firstOrNull
                    // later returns null.
                    iterator2 = Arrays.asList(new OptionalService[0]).iterator();
                } catch (Throwable th2) {
                    String message2 = th2.getMessage();
                    throw new ServiceConfigurationError(message2, th2);
                }
                return ListHelpers.firstOrNull(SequenceHelpers.toList(SequenceHelpers.asSequence(iterator2)));
            }
            case 16:
                return new Registry();
            case 17:
                return null;
            case 18:
                return Animatables.create(1.0f);
            case 19:
                return Animatables.create(1.0f);
            case 20:
                // Each animated value passes null and 12 as its last two arguments; only the start
                // value and the converter differ between kinds 20, 21 and 22.
                return AnimatedValue.of(new OffsetValue(0L), OffsetConverters.converter, null, 12);
            case 21:
                return AnimatedValue.of(new ColorValue(0L), new ValueConverter(ColorToVector.INSTANCE, new ColorFromVector(ColorSpace2.defaultSpace, (byte) 2)), null, 12);
            case 22:
                return AnimatedValue.of(new AngleUtils(OffsetUtils.pack(0.5f, 0.5f)), TransformConverters.converter, null, 12);
            case 23:
                return new ElementListSerializer(StringSerializer.INSTANCE, (byte) 0);
            case 24:
                return UnitValue.INSTANCE;
            case 25:
                return new ElementListSerializer(ValueSerializer.INSTANCE, (byte) 0);
            case 26:
                return new ElementListSerializer(SkillSummaryDtoSerializer.INSTANCE, (byte) 0);
            case 27:
                // Kinds 27 and 28 both return Request's companion serializer.
                return Request.Companion.serializer();
            case 28:
                return Request.Companion.serializer();
            default:
                // Every unlisted kind returns this serializer for the Consumed singleton, with an
                // empty annotation array.
                return new SingletonSerializer("dev.lokksmith.client.snapshot.Snapshot.FlowResult.Consumed", ConsumedResult.INSTANCE, new Annotation[0]);
        }
    }
}
