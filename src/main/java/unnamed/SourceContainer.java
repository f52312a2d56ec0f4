// Holds the delegate that resolves item keys (MultiActionTask case 8).
package unnamed;

public class SourceContainer {
    public SourceDelegate delegate;
}
