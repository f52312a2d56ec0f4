/*
 * A single-method contract that builds a df1 from a value, a pd3 owner and an m24 context.
 */
package unnamed;

public interface DelegateFactory {
    df1 create(Object value, pd3 owner, m24 context);
}
