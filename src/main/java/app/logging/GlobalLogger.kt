package app.logging

object GlobalLogger: Logger {

    /**
     * Every call is forwarded, so setDelegate redirects logging for the whole app from then on.
     */
    private var delegate: Logger = LoggerFactory.create()

    fun setDelegate(logger: Logger) {
        this.delegate = logger
    }

    override fun init() {
        delegate.init()
    }

    override fun log(severity: Severity, message: String, e: Throwable?) {
        delegate.log(severity, message, e)
    }
}
