/*
 * A process-wide logger that hands each call to a replaceable delegate, first obtained from
 * LoggerProvider when the object is initialised. The short aliases route through the Logger
 * defaults into log, so swapping the delegate redirects them as well.
 */
package app.logging

object GlobalLogger: Logger {

    /**
     * This is read on every call, so after setDelegate all later calls, including calls through
     * shared, reach the new logger.
     */
    private var delegate: Logger = LoggerProvider.getLogger()

    fun setDelegate(logger: Logger) {
        this.delegate = logger
    }

    override fun init() {
        delegate.init()
    }

    override fun log(severity: Severity, message: String, e: Throwable?) {
        delegate.log(severity, message, e)
    }

    val shared: Logger get() = this

    fun e(message: String, throwable: Throwable? = null) = error(message, throwable)

    fun w(message: String, throwable: Throwable? = null) = warn(message, throwable)

    fun i(message: String, throwable: Throwable? = null) = info(message, throwable)

    fun logError(message: String, throwable: Throwable? = null) = error(message, throwable)

    fun onError(message: String, throwable: Throwable? = null) = error(message, throwable)

    fun onWarn(message: String, throwable: Throwable? = null) = warn(message, throwable)
}
