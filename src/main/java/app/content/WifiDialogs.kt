/*
 * Builds a Compose form with a checkbox row that reveals animated SSID and password fields and an
 * optional error line. The caller owns the checkbox state, both field values and the error text,
 * and learns of changes through optional callbacks. A callback left null disables its control or
 * leaves out its button. Only the password's masked or shown state is kept inside the composable.
 */
package app.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.cell.OutlinedTextField
import app.cell.PasswordTextField
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import app.cell.CheckboxRowContent
import starry.theme.StarryTheme as ButtonColorDefaults
import app.res.StringRes

/**
 * Leaving onSsidChange, onPasswordChange or onVisibilityChange null disables the field or checkbox
 * it feeds, so the dialog can be shown read-only.
 */
@Composable
internal fun wifiPasswordDialog(
    modifier: Modifier = Modifier,
    title: String,
    ssid: TextFieldValue,
    password: TextFieldValue,
    label: String? = null,
    helper: String? = stringResource(StringRes.ssidHint),
    hint: String? = stringResource(StringRes.passwordHint),
    prefix: String? = null,
    suffix: String? = null,
    errorText: String? = null,
    showPassword: Boolean = true,
    onSsidChange: ((TextFieldValue) -> Unit)? = null,
    onPasswordChange: ((TextFieldValue) -> Unit)? = null,
    onFocus: (() -> Unit)? = null,
    onStartClick: (() -> Unit)? = null,
    onVisibilityChange: ((Boolean) -> Unit)? = null,
) {
    // This is remembered outside AnimatedVisibility, so hiding and re-showing the fields keeps the
    // user's reveal choice while the dialog stays composed. It starts false, so the password is
    // masked at first.
    val isPasswordVisible = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        // The checkbox shows showPassword and only reports clicks through onVisibilityChange, so
        // it changes only when the caller passes a new showPassword value.
        CheckboxRowContent(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            checked = showPassword,
            onCheckChange = { invokeBooleanCallback(onVisibilityChange, it) },
            enabled = onVisibilityChange != null,
            titleStyle = ButtonColorDefaults.typography.body1,
            titleColor = ButtonColorDefaults.colors.textPrimary,
        )

        // The SSID and password fields are only shown while the toggle is on
        AnimatedVisibility(visible = showPassword) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                // The label falls back to the ssidLabel resource when label is null. The trailing
                // refresh button exists only when onFocus is non-null, and clicking it calls
                // onFocus. Its contentDescription reuses helper.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = ssid,
                    onValueChange = { onSsidChange?.invoke(it) },
                    placeholder = helper,
                    label = label ?: stringResource(StringRes.ssidLabel),
                    enabled = onSsidChange != null,
                    // The generate action of the SSID sits at the end of its field.
                    trailingIcon = onFocus?.let { onGenerate ->
                        { IconButton(onClick = onGenerate) { Icon(Icons.Filled.Refresh, contentDescription = helper) } }
                    },
                )

                // Visibility comes from the local isPasswordVisible state, not from showPassword,
                // which decides whether the fields appear at all.
                PasswordTextField(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    value = password,
                    onValueChange = { onPasswordChange?.invoke(it) },
                    passwordVisible = isPasswordVisible.value,
                    onPasswordVisibilityChange = { isPasswordVisible.value = it },
                    enabled = onPasswordChange != null,
                    label = stringResource(StringRes.passwordLabel),
                )
                // The password field's end holds the visibility toggle, so its generate action
                // follows the field.
                onStartClick?.let { onGenerate ->
                    IconButton(onClick = onGenerate) { Icon(Icons.Filled.Refresh, contentDescription = hint) }
                }
                // The error line appears only while the fields are visible, because it sits inside
                // the AnimatedVisibility content.
                if (errorText != null) {
                    // High content alpha keeps the error text at full strength whatever alpha the
                    // surrounding content sets.
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                        Text(
                            text = errorText,
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            color = ButtonColorDefaults.colors.textError,
                            style = ButtonColorDefaults.typography.caption,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Passes value to callback when one is given, and otherwise does nothing. This lets the checkbox
 * lambda call it without a null check.
 */
private fun invokeBooleanCallback(
    callback: ((Boolean) -> Unit)?,
    value: Boolean
): Unit {
    callback?.invoke(value)
    return Unit
}
