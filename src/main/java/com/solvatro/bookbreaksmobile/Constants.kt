/*
 * Names of the shared-preferences file and keys that hold feedback-prompt state.
 */
package com.solvatro.bookbreaksmobile

object Constants {
    const val DEFAULT_PREF = "bookBreaksFeedbackPrefs"
    const val DEFAULTS_KEY_LAST_FEEDBACK_SHOWN_DATE = "lastFeedbackShownDate"
    const val DEFAULTS_KEY_FEEDBACK_TYPE_LEFT = "feedbackTypeLeft"
}
