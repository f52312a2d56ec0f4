/*
 * Declares offset mapping in both directions plus previous and next boundary lookup.
 */
package unnamed;

public interface OffsetTranslator {
    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);

    int previousBoundary(int offset);

    int nextBoundary(int offset);
}
