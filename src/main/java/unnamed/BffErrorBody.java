/*
 * Holds an error response body with two required strings and three optional fields. It is built by
 * a serialization constructor that receives a presence bit mask, so a field that was never sent
 * ends up null. A static table offers a lazily created serializer only for the map in position 4.
 * Equality, hashing and the text form all walk the same five fields in declaration order.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import java.util.Map;
import kotlinx.serialization.Serializable;

@Serializable
public final class BffErrorBody {
    public static final BffErrorBodyCompanion Companion;
    public final String code;
    public final String message;
    public final String grpcStatus;
    public final String grpcKey;
    public final Map transVars;
    /**
     * Indexed by property position. Slots 0 to 3 are null and slot 4 holds the lazy serializer for
     * transVars. The lazy value uses PUBLICATION mode, so concurrent first calls may each build
     * one, but every caller then sees a single published value.
     */
    public static final Lazy[] lazySerializers;

    static {
        Lazy[] serializers = {null, null, null, null, LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerLambda((byte) 23))};
        Companion = new BffErrorBodyCompanion();
        lazySerializers = serializers;
    }

    /**
     * The required bits are 1 and 2, which cover code and message; both must be set for mask & 3
     * to equal 3. Bits 4, 8 and 16 mark grpcStatus, grpcKey and transVars, and each of those
     * fields becomes null when its bit is clear. For example, mask 11 (1+2+8) keeps code, message
     * and grpcKey and nulls the other two.
     */
    public BffErrorBody(int mask, String code, String message, String grpcStatus, String grpcKey, Map transVars) {
        if(3 == (mask & 3)) {
            this.code = code;
            this.message = message;
            if((mask & 4) == 0) {
                this.grpcStatus = null;
            }
            else {
                this.grpcStatus = grpcStatus;
            }
            if((mask & 8) == 0) {
                this.grpcKey = null;
            }
            else {
                this.grpcKey = grpcKey;
            }
            if((mask & 16) == 0) {
                this.transVars = null;
                return;
            }
            this.transVars = transVars;
            return;
        }
        // Reports the missing required bits against the descriptor. If the helper returns instead
        // of throwing, throw null still ends construction with an exception, so the final fields
        // are never observed unassigned.
        RuntimeSupport.throwMissingFields(mask, 3, ErrorBodySerializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BffErrorBody)) {
            return false;
        }
        if(!Common.areEqual(this.code, ((BffErrorBody)other).code)) {
            return false;
        }
        if(!Common.areEqual(this.message, ((BffErrorBody)other).message)) {
            return false;
        }
        if(!Common.areEqual(this.grpcStatus, ((BffErrorBody)other).grpcStatus)) {
            return false;
        }
        if(!Common.areEqual(this.grpcKey, ((BffErrorBody)other).grpcKey)) {
            return false;
        }
        return Common.areEqual(this.transVars, ((BffErrorBody)other).transVars);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain. code's hash times 31 is combined with message, then
        // grpcStatus and grpcKey are each added (0 when null) and multiplied by 31. transVars is
        // added last, without a multiplier.
        int result = Strings.hashCombine(this.message, this.code.hashCode() * 0x1F, 0x1F);
        String status = this.grpcStatus;
        int varsHash = 0;
        int withStatus = (result + (status == null ? 0 : status.hashCode())) * 0x1F;
        String key = this.grpcKey;
        int withKey = (withStatus + (key == null ? 0 : key.hashCode())) * 0x1F;
        Map vars = this.transVars;
        if(vars != null) {
            varsHash = vars.hashCode();
        }
        return withKey + varsHash;
    }

    @Override
    public String toString() {
        String message = this.message;
        String status = this.grpcStatus;
        String key = this.grpcKey;
        Map vars = this.transVars;
        // transVars is appended through StringBuilder.append(Object), so a null map prints as null
        // in the closing part of the text.
        StringBuilder builder = ToStringHelper.start("BffErrorBody(code=", this.code, ", message=", message, ", grpcStatus=");
        ToStringHelper.append(builder, status, ", grpcKey=", key, ", transVars=");
        builder.append(vars);
        builder.append(")");
        return builder.toString();
    }
}
