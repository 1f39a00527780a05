/*
 * Base for stat sources: get wraps the subclass's suspending fetchStats in a supplier and hands it
 * to the poller for sampling.
 */
package app.syvara

import app.flow.FlowOps
import app.repository.StatSource
import app.telvatix.StatPoller
import vl.f_2

abstract class StatFetcher(private val telvatixStatPoller: StatPoller) : StatSource {
    override fun get(): f_2<Any?> {
        return telvatixStatPoller.sampleFlow(
            FlowOps.fromSupplier { fetchStats() }
        )
    }

    protected abstract suspend fun fetchStats(): Any?
}
