/*
 * A single shared store of Status that starts at Status.Denied and changes only through
 * AppReducer.
 */
package store

import app.model2.Status
import javax.inject.Inject
import javax.inject.Singleton
import provider.singleton.AppReducer

@Singleton
class DefaultStore @Inject constructor(
    reducer: AppReducer
) : Store<Status>(Status.Denied, reducer)
