// The value a ConditionCheck expects; compared by equals with the state's held value.
package unnamed;

public interface ExpectedValue {
}
