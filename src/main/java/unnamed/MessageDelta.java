// A message.delta event as its Java serializer (MessageDeltaSerializer) reads it: v, turnId and data, all required.
package unnamed;

public final class MessageDelta {

    public final int v;
    public final String turnId;
    public final TextDelta data;

    /** The deserialization constructor: bits 1, 2 and 4 of seen are v, turnId and data. */
    public MessageDelta(int seen, int v, String turnId, TextDelta data) {
        if ((seen & 1) == 0) {
            throw new tw2("v", "message.delta");
        }
        if ((seen & 2) == 0) {
            throw new tw2("turnId", "message.delta");
        }
        if ((seen & 4) == 0) {
            throw new tw2("data", "message.delta");
        }
        this.v = v;
        this.turnId = turnId;
        this.data = data;
    }
}
