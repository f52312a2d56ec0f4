// A collector of BranchingCoroutine case 7 (R8 name zj1).
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface zj1 : FlowCollector<Any?>
