/*
 * Creates each OpenHelper through the delegate factory and wraps it in WrappingOpenHelper, along
 * with the stored database name, file and callable and the configuration's context and callback
 * version.
 */
package sqlite.factory

import data.cursor.OpenHelper
import java.io.File
import java.util.concurrent.Callable

internal class WrappingOpenHelperFactory(
    private val databaseName: String?,
    private val databaseFile: File?,
    private val callable: Callable<*>?,
    private val mDelegate: OpenHelper.Factory
) : OpenHelper.Factory {
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        return WrappingOpenHelper(
            configuration.context,
            databaseName,
            databaseFile,
            callable,
            configuration.callback.version,
            mDelegate.create(configuration)
        )
    }
}
