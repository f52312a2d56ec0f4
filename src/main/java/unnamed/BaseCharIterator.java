package unnamed;

import kotlin.collections.CharIterator;

/** kotlin.collections.CharIterator under another name: an iterator of chars, nextChar without boxing. */
public abstract class BaseCharIterator extends CharIterator {
}
