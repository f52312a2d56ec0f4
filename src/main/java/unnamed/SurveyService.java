// The session keeper of PostHog's surveys: the current session, whether the surveys run, and the real surveys integration.
package unnamed;

import com.posthog.android.surveys.PostHogSurveysIntegration;

public final class SurveyService {
    public final Object sessionLock = new Object();
    public long currentSession;
    public final Object stateLock = new Object();
    public boolean running;
    private final Surveys surveys;

    public SurveyService(PostHogSurveysIntegration integration) {
        this.surveys = new Surveys(integration);
    }

    public Surveys getSurveys() {
        return surveys;
    }

    /** The surveys integration's members that the service calls. */
    public static final class Surveys {
        private final PostHogSurveysIntegration integration;

        Surveys(PostHogSurveysIntegration integration) {
            this.integration = integration;
        }

        /** Clears the surveys on screen. */
        public void cleanupSurveys() {
            integration.cleanupSurveys$posthog_android_release();
        }
    }
}
