// What a NodeValueProvider reads: a value and the focus node whose bounds it measures.
package unnamed;

public class NodeOwner {
    public Object value;
    public FocusNode focusNode;
}
