package flow.sharing

/**
 * Represents the decision of how to handle repeated upstream values,
 * i.e. when a previous Flow for a specific transformed value is either still collecting or being created.
 *
 * @see Latest
 */
sealed class SharingStrategy {

    /**
     * Latest is built atop [kotlinx.coroutines.flow.flatMapLatest], which cancels and re-creates the downstream
     * Flow for each new upstream emission; if new upstream values keep arriving before the re-created
     * downstream Flow emits, that Flow may never emit.
     */
    data object Latest : SharingStrategy()

}
