/*
 * Builds the app's text inputs on Material's outlined field: a generic single-line field with
 * label, placeholder and error text, and a password field built on top of it. The password field
 * keeps no visibility state of its own. Its caller holds passwordVisible and must pass the toggled
 * value back in for the mask to change. Both fields forward the keyboard options, keyboard
 * actions, enabled state and optional focus requester to the Material field unchanged.
 */
package app.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A single-line Material outlined text field with an optional label, placeholder and error text;
 * the error is drawn below the field and marks the field as in error.
 */
@Composable
fun OutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The caller's modifier sizes and places the whole column, the field and the error text
    // together, not the field alone.
    Column(modifier = modifier) {
        // The field always fills the column's width, whatever width the caller's modifier gives
        // the column.
        val fieldModifier = Modifier.fillMaxWidth()
        // This call is fully qualified so that it reaches Material's field and not the wrapper of
        // the same name in this package. The focus requester is attached only when one is given. A
        // null label or placeholder is passed on as null, so Material draws no slot for it. Any
        // non-null error, even an empty string, sets isError.
        androidx.compose.material.OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (focusRequester != null) fieldModifier.focusRequester(focusRequester) else fieldModifier,
            enabled = enabled,
            label = label?.let { { Text(text = it) } },
            placeholder = placeholder?.let { { Text(text = it) } },
            trailingIcon = trailingIcon,
            isError = error != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
        // The message sits under the field in the theme's error colour and caption style, inset 16
        // dp from the start edge and 4 dp below the field.
        if (error != null) {
            Text(
                text = error,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            )
        }
    }
}

/**
 * An [OutlinedTextField] whose text is masked unless [passwordVisible]; the trailing toggle asks
 * for the other visibility through [onPasswordVisibilityChange].
 */
@Composable
fun PasswordTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    passwordVisible: Boolean = false,
    onPasswordVisibilityChange: (Boolean) -> Unit = {},
    label: String? = null,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
) {
    // Reuses OutlinedTextField without a placeholder. The toggle reports the opposite of
    // passwordVisible through onPasswordVisibilityChange. With the default no-op callback the
    // toggle changes nothing, and the text stays masked.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label,
        error = error,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        enabled = enabled,
        focusRequester = focusRequester,
        visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconToggleButton(
                checked = passwordVisible,
                onCheckedChange = onPasswordVisibilityChange,
                enabled = enabled,
            ) {
                // The lock is drawn dimmed while the password is shown.
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = null,
                    tint = LocalContentColor.current.copy(
                        alpha = if (passwordVisible) ContentAlpha.disabled else ContentAlpha.high
                    ),
                )
            }
        },
    )
}
