// StreamDecoder under the name OutcomeSerializer uses, where releasing the buffer is called consume.
package unnamed;

public interface JsonDecoderStream extends StreamDecoder {

    default void consume() {
        releaseBuffer();
    }
}
