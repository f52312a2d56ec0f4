// A request being built, as ErrorReporter's pipeline stages read it: ktor's request builder, whose job is its execution context.
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.Job

typealias RequestContext = HttpRequestBuilder

/** The job the request runs under (ktor's execution context). */
var HttpRequestBuilder.job: Job
    get() = executionContext
    set(value) {
        RequestJobs.setJob(this, value)
    }
