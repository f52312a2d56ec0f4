// kotlinx.coroutines.Job (the job that launch returns) under another name.
package unnamed

typealias StandaloneJob = kotlinx.coroutines.Job
