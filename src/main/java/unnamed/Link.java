// One link of a chain that NodeRef walks from its head.
package unnamed;

public class Link {

    public Link next;
}
