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
import app.cell.checkboxRow
import i0.f2_2
import i0.s_2
import i0.t_2
import starry.theme.ButtonColorDefaults
import starry.theme.errorColor
import app.res.StringRes

/**
 * Stateless apart from password masking: text values and the toggle come from the caller, and each
 * change handler also controls whether its field is editable.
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
    // Kept separate from showPassword: showPassword decides whether the fields appear, this
    // decides whether the password text is masked.
    val isPasswordVisible = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        // The checkbox reflects showPassword but never changes it itself; the caller must update
        // showPassword from onVisibilityChange, and with no callback the row is disabled.
        checkboxRow(
            modifier = Modifier.fillMaxWidth(),
            label = title,
            checked = showPassword,
            onCheckedChange = { invokeBooleanCallback(onVisibilityChange, it) },
            isEnabled = onVisibilityChange != null,
            textStyle = ButtonColorDefaults.typography.body,
            textColor = ButtonColorDefaults.colors.textPrimary,
        )

        // The SSID and password fields are only shown while the toggle is on
        AnimatedVisibility(visible = showPassword) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                // A null onSsidChange makes the field disabled and read-only, so passing no
                // handler is how callers lock the SSID.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = ssid,
                    onValueChange = { onSsidChange?.invoke(it) },
                    placeholder = helper,
                    label = label,
                    header = stringResource(StringRes.ssidLabel),
                    supportingText = prefix,
                    onClick = onFocus,
                    enabled = onSsidChange != null,
                    readOnly = onSsidChange == null,
                )

                // The visibility flag is local state, so it resets to hidden whenever the dialog
                // leaves composition; callers cannot set or observe it.
                PasswordTextField(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    value = password,
                    onValueChange = { onPasswordChange?.invoke(it) },
                    isVisible = isPasswordVisible.value,
                    onVisibilityChange = { isPasswordVisible.value = it },
                    onStartClick = onStartClick,
                    enabled = onPasswordChange != null,
                    readOnly = onPasswordChange == null,
                    hint = hint,
                    header = stringResource(StringRes.passwordLabel),
                    supportingText = suffix,
                )
                // The error line only appears while the fields are shown, since it sits inside the
                // animated block.
                if (errorText != null) {
                    CompositionLocalProvider(t_2.a() provides s_2.d) {
                        f2_2.b(
                            text = errorText,
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            color = ButtonColorDefaults.colors.errorColor,
                            style = ButtonColorDefaults.typography.caption,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Calls the callback when present; a null callback makes the toggle a no-op rather than failing.
 */
private fun invokeBooleanCallback(
    callback: ((Boolean) -> Unit)?,
    value: Boolean
): Unit {
    callback?.invoke(value)
    return Unit
}
