/*
 * Wraps one public raw HashMap that starts empty for each instance.
 */
package unnamed;

import java.util.HashMap;

public final class PageIndex {
    public final HashMap entries = new HashMap();
}
