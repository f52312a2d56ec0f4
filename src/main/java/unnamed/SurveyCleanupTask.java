package unnamed;

/**
 * Cleans up surveys if the service is still running for the session this task was created for.
 */
public final class SurveyCleanupTask implements Runnable {
    public final SurveyService service;
    public final long sessionId;

    public SurveyCleanupTask(SurveyService service, long sessionId) {
        this.service = service;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        SurveyService service = this.service;
        long sessionId = this.sessionId;
        int verifySession;
        synchronized (service.sessionLock) {
            // A newer session makes this a no-op even if the service is running.
            verifySession = sessionId == service.currentSession ? 1 : 0;
        }
        boolean running;
        synchronized (service.stateLock) {
            running = service.running;
        }
        if (running && verifySession != 0) {
            service.getSurveys().cleanupSurveys();
        }
    }
}
