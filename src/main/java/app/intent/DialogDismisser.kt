/*
 * Calling showDialog() with no argument shows the dialog again with its previous text.
 */
package app.intent

/**
 * Shows a screen's message dialog; a null message keeps the text it showed last.
 */
interface DialogDismisser {
    fun showDialog(message: String? = null)
}
