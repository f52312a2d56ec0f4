/*
 * A value object for a four-part version number plus a debug flag; two instances are equal only
 * when all five fields match.
 */
package unnamed;

public final class VersionInfo {
    public final int majorVersion;
    public final int minorVersion;
    public final int patch;
    public final int build;
    public final boolean debugFlag;

    public VersionInfo(int major, int minor, int patch, int build, int debug) {
        this.majorVersion = major;
        this.minorVersion = minor;
        this.patch = patch;
        this.build = build;
        // Any nonzero debug argument sets the flag: 0 gives false, while 1 or 2 give true.
        this.debugFlag = debug != 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VersionInfo) {
                VersionInfo info = (VersionInfo) other;
                int major = info.majorVersion;
                if (majorVersion == major && minorVersion == info.minorVersion && patch == info.patch
                        && build == info.build && debugFlag == info.debugFlag) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash with int wraparound. For 1, 2, 3, 4 with debug off it is ((33 * 31
        // + 3) * 31 + 4) * 31 = 986110, and debug on adds 1.
        int result = (((majorVersion * 31 + minorVersion) * 31 + patch) * 31 + build) * 31;
        return Integer.hashCode(debugFlag ? 1 : 0) + result;
    }
}
