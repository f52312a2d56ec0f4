// A navigation destination under the name KeyMarker: a Destination.
package unnamed;

public interface KeyMarker extends Destination {
}
