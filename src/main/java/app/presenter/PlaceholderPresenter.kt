/*
 * Declares a presenter that adds nothing beyond what its ScopedPresenter base supplies.
 */
package app.presenter

import app.coroutines.Dispatchers

class PlaceholderPresenter(dispatchers: Dispatchers) : ScopedPresenter(dispatchers)
