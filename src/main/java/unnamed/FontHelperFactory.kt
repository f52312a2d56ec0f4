// The shared default instance R8 parked on the merged FontHelper's companion (DEFAULT_HELPER); nothing reads its members.
package unnamed

class FontHelperFactory
