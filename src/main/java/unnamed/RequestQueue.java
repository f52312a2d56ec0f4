// The bring-into-view node's pending requests (BringRequest), newest last.
package unnamed;

public final class RequestQueue {
    public final ObjectVector vector = new ObjectVector();
}
