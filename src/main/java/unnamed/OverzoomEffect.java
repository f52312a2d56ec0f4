// What a zoomable does once the zoom goes past its ZoomLimit's factor.
package unnamed;

/** The effect applied past a zoom limit: rubber-band back, allow without limit, or stop at the limit. */
public enum OverzoomEffect {
    RubberBanding,
    NoLimits,
    Disabled
}
