// A destination of the app's navigation (an object whose serializer names its route).
package unnamed;

public interface Destination {
}
