// The default instance that a map entry's value field starts from.
package unnamed;

public interface Options {
}
