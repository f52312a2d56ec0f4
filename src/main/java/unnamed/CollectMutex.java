// kotlinx.coroutines.sync.Mutex under another name.
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public interface CollectMutex extends Mutex {
}
