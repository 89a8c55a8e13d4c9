/*
 * Adds no state or behavior beyond what BaseViewModel already provides.
 */
package app.ui.error.screen

import app.presentation.base.BaseViewModel

class FeedbackResultViewModel : BaseViewModel()
