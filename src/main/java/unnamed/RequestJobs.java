// Sets a ktor request's job (its execution context): ktor keeps that setter to its own module, as its request plugins use it.
package unnamed;

import io.ktor.client.request.HttpRequestBuilder;
import kotlinx.coroutines.Job;

final class RequestJobs {
    private RequestJobs() {
    }

    static void setJob(HttpRequestBuilder request, Job job) {
        request.setExecutionContext$ktor_client_core(job);
    }
}
