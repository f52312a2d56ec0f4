// ktor's HttpResponse as a call's holder: call() (KtorClient.kt) gives its HttpClientCall.
package unnamed

typealias CallHolder = io.ktor.client.statement.HttpResponse
