package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' index overflow check; hands on to CollectionsKt.throwIndexOverflow. */
public final class CollectionErrors {

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
