// A source the StateHolder2 state selects (MultiActionTask case 24).
package unnamed;

public interface SourceModel {
}
