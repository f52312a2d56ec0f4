// The owner a ScaleResolver is built for (the image request's context); ScaleResolver reads nothing from it.
package unnamed

interface ResolverOwner
