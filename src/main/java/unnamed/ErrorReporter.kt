/*
 * Holds two untyped values whose meaning depends on the method that is called. target is cast to a
 * request key or to a send function, and context to an error sink, a client owner or a client
 * scope. Each method therefore assumes the instance was built for its own use, and a mismatched
 * cast throws ClassCastException.
 */
package unnamed

class ErrorReporter(val target: Any?, val context: Any?) {
    suspend fun reportUnreadable(e: Throwable, call: ReportedCall) {
        // Reports only failures of the request whose key equals target, and only for the three
        // response-parsing exception types; anything else is ignored.
        if (call.request().key == this.target as String) {
            if (e is MalformedResponseException || e is ResponseDecodeException || e is UnexpectedResponseException) {
                val sink = this.context as ErrorSink
                val responseText = call.response().text
                val bodyText = call.request().bodyText.value as String
                sink.report(AnswerError(ErrorKind.UNREADABLE_ANSWER, responseText, bodyText, null, e))
            }
        }
    }

    // Runs the stage under a child job that is tied to the client's job
    suspend fun trackSession(request: RequestContext, stage: RequestStage) {
        val job = RequestJob(request.job)
        val parentJob = (this.context as ClientOwner).client.coroutineContext.get(StateSet.jobKey)!! as WorkJob
        val handle = parentJob.onCompletion(JobLinkHandler(job, 19))
        job.onCompletion(JobLinkHandler(handle, 20))
        try {
            request.job = job
            stage.proceed()
        } catch (th: Throwable) {
            job.completeWith(FailureOutcome(th, false))
            throw th
        } finally {
            job.finish()
        }
    }

    suspend fun forward(sender: Sender, request: RequestContext): Any? {
        val scoped = ScopedSender(sender, (this.context as ClientScope).coroutineContext)
        return (this.target as suspend (ScopedSender, RequestContext) -> Any?)(scoped, request)
    }
}
