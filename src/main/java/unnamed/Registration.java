// A registration that modifier nodes attach themselves to (as a bring-into-view requester keeps its nodes).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Registration {
    /** The nodes attached now, in the order they were added. */
    public final List nodes = new ArrayList();
}
