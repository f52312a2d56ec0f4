// What StateCallbacks.apply gives back for an observer: disposing it ends the observation.
package unnamed;

public interface Handle {

    void dispose();
}
