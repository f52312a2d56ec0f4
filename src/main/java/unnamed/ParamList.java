package unnamed;

import java.util.ArrayList;

/** The list that buildList's builder fills (ListFactory.newBuilder, then ListFactory.build). */
public final class ParamList extends ArrayList<Object> {
}
