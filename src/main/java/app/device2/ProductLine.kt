/*
 * Lists product lines with their code strings. findByName compares against each entry's code
 * rather than its enum name, ignores case by default, and returns null when nothing matches.
 */
package app.device2

enum class ProductLine(
    val code: String,
) {
    TOTEM(code = "totem"),
    TOMAHAWK(code = "tomahawk"),
    ARROWHEAD(code = "arrowhead"),
    ;

    companion object {
        fun findByName(
            name: String,
            ignoreCase: Boolean = true,
        ): ProductLine? = entries.firstOrNull { it.code.equals(name, ignoreCase) }
    }
}
