package unnamed;

/** Another name of MapSource (lifecycle's CreationExtras). */
public abstract class MapHolder extends MapSource {
}
