// A request to open an image for region decoding at a scale.
package unnamed

class RegionRequest(val scale: Float)
