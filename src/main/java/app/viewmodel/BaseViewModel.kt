/*
 * Root of the view models, holding an identity value of any type.
 */
package app.viewmodel

abstract class BaseViewModel(val uniqueId: Any)
