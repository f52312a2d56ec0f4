/*
 * Serializable request carrying answers, a required callId, keep and secrets maps, and remember
 * and skipped flags. The mask constructor rebuilds it from decoded fields, failing when callId's
 * bit is absent. The other constructor nulls out the arguments whose mask bits are set. equals,
 * hashCode and toString cover all six fields.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SerialModel
public final class AnswerRequest {
    public static final AnswerRequestCompanion Companion = new AnswerRequestCompanion();
    /**
     * One slot per field in declaration order. answers, keep and secrets get lazy values in
     * PUBLICATION mode from SerializerFactory kinds 9, 10 and 11, while callId, remember and
     * skipped hold null.
     */
    public static final LazyValue[] childSerializers = {SignatureWriter.createLazy(LazyMode.PUBLICATION, new SerializerFactory((byte) 9)), null, SignatureWriter.createLazy(LazyMode.PUBLICATION, new SerializerFactory((byte) 10)), null, SignatureWriter.createLazy(LazyMode.PUBLICATION, new SerializerFactory((byte) 11)), null};
    public final List answers;
    public final String callId;
    public final Map keep;
    public final Boolean remember;
    public final Map secrets;
    public final Boolean skipped;

    // Deserialization constructor: bits in i mark which fields were present.
    public AnswerRequest(int i, List list, String str, Map map, Boolean bool, Map map2, Boolean bool2) {
        // Bit value 2 stands for callId, the only required field. For example i = 5 lacks it and
        // reportMissingFields is called before any field is set, while i = 2 builds a request with
        // every other field null.
        if (2 != (i & 2)) {
            OffsetUtils.reportMissingFields(i, 2, AnswerRequestSerializer.INSTANCE.descriptor());
            throw null;
        }
        // Bits 1, 4, 8, 16 and 32 map to answers, keep, remember, secrets and skipped. A clear bit
        // stores null even when an argument was passed.
        if ((i & 1) == 0) {
            this.answers = null;
        } else {
            this.answers = list;
        }
        this.callId = str;
        if ((i & 4) == 0) {
            this.keep = null;
        } else {
            this.keep = map;
        }
        if ((i & 8) == 0) {
            this.remember = null;
        } else {
            this.remember = bool;
        }
        if ((i & 16) == 0) {
            this.secrets = null;
        } else {
            this.secrets = map2;
        }
        if ((i & 32) == 0) {
            this.skipped = null;
        } else {
            this.skipped = bool2;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnswerRequest)) {
            return false;
        }
        AnswerRequest answerRequest = (AnswerRequest) obj;
        return q62.t(this.answers, answerRequest.answers) && q62.t(this.callId, answerRequest.callId) && q62.t(this.keep, answerRequest.keep) && q62.t(this.remember, answerRequest.remember) && q62.t(this.secrets, answerRequest.secrets) && q62.t(this.skipped, answerRequest.skipped);
    }

    public int hashCode() {
        List list = this.answers;
        // Builds the usual 31-multiplier chain in field order, with null fields counting 0. callId
        // is folded in through Strings.mixHash on the answers hash.
        int g = Strings.mixHash(this.callId, (list == null ? 0 : list.hashCode()) * 31, 31);
        Map map = this.keep;
        int hashCode2 = (g + (map == null ? 0 : map.hashCode())) * 31;
        Boolean bool = this.remember;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Map map2 = this.secrets;
        int hashCode4 = (hashCode3 + (map2 == null ? 0 : map2.hashCode())) * 31;
        Boolean bool2 = this.skipped;
        return hashCode4 + (bool2 != null ? bool2.hashCode() : 0);
    }

    public String toString() {
        StringBuilder v = new StringBuilder("AnswerRequest(answers=");
        v.append(this.answers);
        v.append(", callId=");
        v.append(this.callId);
        v.append(", keep=");
        v.append(this.keep);
        v.append(", remember=");
        v.append(this.remember);
        v.append(", secrets=");
        v.append(this.secrets);
        v.append(", skipped=");
        v.append(this.skipped);
        v.append(")");
        return v.toString();
    }

    // Bits in i mark arguments left at their defaults (null, or TRUE before masking for skipped).
    public AnswerRequest(List list, String str, LinkedHashMap linkedHashMap, Boolean bool, LinkedHashMap linkedHashMap2, int i) {
        // skipped starts as TRUE and becomes null only when bit 32 is set, and callId is always
        // taken as given. For example i = 0 keeps every argument with skipped TRUE, while i = 61
        // leaves only callId non-null.
        Boolean bool2 = Boolean.TRUE;
        linkedHashMap2 = (i & 16) != 0 ? null : linkedHashMap2;
        bool = (i & 8) != 0 ? null : bool;
        linkedHashMap = (i & 4) != 0 ? null : linkedHashMap;
        list = (i & 1) != 0 ? null : list;
        bool2 = (i & 32) != 0 ? null : bool2;
        this.answers = list;
        this.callId = str;
        this.keep = linkedHashMap;
        this.remember = bool;
        this.secrets = linkedHashMap2;
        this.skipped = bool2;
    }
}
