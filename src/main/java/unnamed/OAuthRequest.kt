/*
 * Handles an OAuth redirect for one provider: it parses the URL, checks the state and error
 * fields, passes the response to the subclass's `parseResponse`, and publishes success or a typed
 * failure. `requestAccessToken` is a label-driven state machine over `RequestContinuation`. Each
 * suspension point stores the request or pending exception and the next label, and the first
 * `when` routes a resumed call. Every event goes through `sendRequest`, which wraps it in a
 * `StateUpdate` and runs it on the client built from the same session.
 */
package unnamed

import java.util.concurrent.CancellationException

abstract class OAuthRequest
{
	val providerId: String
	val config: AuthSession
	val client: Client
	val stateParam: StateParam

	// Constructors

	constructor(providerId: String, config: AuthSession)
	{
		val client = Client(config)
		this.providerId = providerId
		this.config = config
		this.client = client
		this.stateParam = StateParam("state", providerId, 1.toByte())
	}

	// Core

	abstract suspend fun parseResponse(response: TokenResponse)

	// Returns the suspension marker if the client suspends; otherwise it returns Unit.
	fun sendRequest(event: AuthEvent, completion: Completion): Any?
	{
		val update = StateUpdate(event, 0.toByte())
		val outcome = client.execute(update, completion)
		if (outcome === CoroutineState.COROUTINE_SUSPENDED)
		{
			return outcome
		}
		return UnitValue.INSTANCE
	}

	companion object
	{
		// Parses the redirect URL, checks state and error fields, hands the response on
		// and publishes success or the kind of failure before rethrowing it.
		@JvmStatic
		fun requestAccessToken(request: OAuthRequest, url: String, completion: Completion): Any?
		{
			var current = request
			val continuation: RequestContinuation
			// A set sign bit marks this continuation as being resumed. Clearing it restores the
			// step, so 0x80000001 becomes label 1; any other completion gets a new continuation
			// wrapping it.
			if (completion is RequestContinuation && (completion.label and Int.MIN_VALUE) != 0)
			{
				completion.label = completion.label - Int.MIN_VALUE
				continuation = completion
			}
			else
			{
				continuation = RequestContinuation(current, completion)
			}
			val result = continuation.result
			val marker = CoroutineState.COROUTINE_SUSPENDED
			// Labels 3 to 6 resume after a failure event was published: they check the result,
			// then rethrow the stored exception.
			when (continuation.label)
			{
				0 -> ResultChecks.throwOnFailure(result)
				1, 2 ->
				{
				}
				3 ->
				{
					val pending = continuation.pending as OAuthException
					ResultChecks.throwOnFailure(result)
					throw pending
				}
				4 ->
				{
					val pending = continuation.pending as TemporalValidationException
					ResultChecks.throwOnFailure(result)
					throw pending
				}
				5 ->
				{
					val pending = continuation.pending as ValidationException
					ResultChecks.throwOnFailure(result)
					throw pending
				}
				6 ->
				{
					val pending = continuation.pending
					ResultChecks.throwOnFailure(result)
					throw pending
				}
				else ->
				{
					Failures.raise("call to 'resume' before 'invoke' with coroutine")
					return null
				}
			}
			try
			{
				when (continuation.label)
				{
					0 ->
					{
						// Parse failures are wrapped in `ProtocolException`, with
						// `ResponseParseException` given a separate code from other exceptions.
						val response = try
						{
							ResponseParser.parse(url).toResponse()
						}
						catch (e: ResponseParseException)
						{
							throw ProtocolException(null, e, 9)
						}
						catch (e: Exception)
						{
							throw ProtocolException(null, e, 13)
						}
						// The response's `state` parameter must match this request's `stateParam`
						// value before any error or token handling.
						if (!StringUtilities.equals(response.parameters.get("state"), current.stateParam.value))
						{
							throw ProtocolException("response state does not match request state", null, 10)
						}
						checkErrorResponse(response)
						// The request is saved before the possible suspension; label 1 makes the
						// resume go on to publish success.
						continuation.request = current
						continuation.pending = null
						continuation.label = 1
						if (current.parseResponse(response, continuation) === marker)
						{
							return marker
						}
					}
					1 ->
					{
						current = continuation.request
						ResultChecks.throwOnFailure(result)
					}
					else ->
					{
						// Label 2 resumes after the success event was sent, so nothing is left to
						// do.
						current = continuation.request
						ResultChecks.throwOnFailure(result)
						return UnitValue.INSTANCE
					}
				}
				val success = AuthSuccess(current.providerId)
				continuation.request = current
				continuation.pending = null
				continuation.label = 2
				// Sending success is inside the try, so an exception it throws is also published
				// as a failure.
				if (current.sendRequest(success, continuation) === marker)
				{
					return marker
				}
				return UnitValue.INSTANCE
			}
			catch (e: CancellationException)
			{
				throw e
			}
			catch (e: OAuthException)
			{
				val message = e.message
				val code = e.details.code()
				val failure = AuthFailure(current.providerId, FailureKind.OAuth, message, code)
				continuation.request = null
				continuation.pending = e
				continuation.label = 3
				// If publishing does not suspend, the exception is rethrown at once. Otherwise
				// label 3 makes the resume rethrow it.
				if (current.sendRequest(failure, continuation) !== marker)
				{
					throw e
				}
				return marker
			}
			catch (e: TemporalValidationException)
			{
				val failure = AuthFailure(current.providerId, FailureKind.TemporalValidation, e.message, null)
				continuation.request = null
				continuation.pending = e
				continuation.label = 4
				if (current.sendRequest(failure, continuation) !== marker)
				{
					throw e
				}
				return marker
			}
			catch (e: ValidationException)
			{
				val failure = AuthFailure(current.providerId, FailureKind.Validation, e.message, null)
				continuation.request = null
				continuation.pending = e
				continuation.label = 5
				if (current.sendRequest(failure, continuation) !== marker)
				{
					throw e
				}
				return marker
			}
			catch (e: Exception)
			{
				// Any other exception is reported as `Generic` and rethrown the same way through
				// label 6.
				val failure = AuthFailure(current.providerId, FailureKind.Generic, e.message, null)
				continuation.request = null
				continuation.pending = e
				continuation.label = 6
				if (current.sendRequest(failure, continuation) !== marker)
				{
					throw e
				}
				return marker
			}
		}

		// Helpers

		@JvmStatic
		fun checkErrorResponse(response: TokenResponse)
		{
			// Only the presence of `error` triggers the exception; `error_description` and
			// `error_uri` are passed along and may be null.
			val parameters = response.parameters
			val error = parameters.get("error")

			if (error != null)
			{
				throw OAuthException(error, parameters.get("error_description"), parameters.get("error_uri"), null)
			}
		}
	}
}
