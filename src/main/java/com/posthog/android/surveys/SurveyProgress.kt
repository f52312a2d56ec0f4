// The app's record of how far a survey has got: the submission it belongs to (not part of the PostHog libraries).
package com.posthog.android.surveys

data class SurveyProgress(val submissionId: String?)
