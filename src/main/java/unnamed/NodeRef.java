/*
 * Holds a fixed head Link and a current Link that starts at the head.
 */
package unnamed;

public final class NodeRef {

    public final Link head;

    public Link current;

    public NodeRef(Link head) {
        this.head = head;
        this.current = head;
    }
}
