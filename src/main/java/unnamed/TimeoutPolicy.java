package unnamed;

import okio.Timeout;

/** okio.Timeout under another name: the deadline a source checks before each read. */
public class TimeoutPolicy extends Timeout {
}
