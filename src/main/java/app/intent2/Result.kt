package app.intent2

/**
 * The outcome of handling an [Action], reduced into the next [Display] state.
 */
interface Result
