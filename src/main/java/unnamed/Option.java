// One choice of a question (com.zalsano.shared.agent.models.Option): an optional description and a label.
package unnamed;

public final class Option {

    public final String description;
    public final String label;

    /** The deserialization constructor: bit 1 of seen is the description, bit 2 the label (required). */
    public Option(String description, int seen, String label) {
        if ((seen & 2) != 2) {
            throw new tw2("label", "com.zalsano.shared.agent.models.Option");
        }
        this.description = (seen & 1) == 0 ? null : description;
        this.label = label;
    }
}
