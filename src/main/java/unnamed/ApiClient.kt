// The repository (PageRepository) under the name most of its callers use.
package unnamed

open class ApiClient(client: io.ktor.client.HttpClient) : PageRepository(client)
