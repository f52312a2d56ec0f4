// A Runnable a select schedules; selector 3 selects the timeout clause when the delay has passed.
package unnamed;

public final class DeferredAction implements Runnable {

    public final SelectState select;
    public final TimeoutClause clause;
    public final byte selector;

    public DeferredAction(SelectState select, TimeoutClause clause, byte selector) {
        this.select = select;
        this.clause = clause;
        this.selector = selector;
    }

    @Override
    public void run() {
        select.trySelect(clause, kotlin.Unit.INSTANCE);
    }
}
