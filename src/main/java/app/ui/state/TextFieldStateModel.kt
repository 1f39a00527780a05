/*
 * Holds a Compose text field's value and an optional error, where null means none.
 */
package app.ui.state

import androidx.compose.ui.text.input.TextFieldValue

data class TextFieldStateModel(
    val value: TextFieldValue = TextFieldValue(),
    val error: String? = null,
)
