/*
 * Adapts a ButtonElevation to the FloatingActionButtonElevation interface so a button style can
 * drive a FAB. The adapter keeps the enabled flag that FAB elevation lacks, and it defines
 * equality, hashing and text from its two fields.
 */
package starry.theme

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ButtonElevation
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Uses a [ButtonElevation] as a FAB elevation; without one the FAB has no elevation. */
public class ButtonToFabElevation(
    private val enabled: Boolean,
    private val buttonElevation: ButtonElevation?
) : FloatingActionButtonElevation {

    @Composable
    override fun elevation(interactionSource: InteractionSource): State<Dp> {
        // enabled is forwarded because ButtonElevation needs it. When buttonElevation is null, a
        // FAB elevation of 0.dp in every state is used instead.
        return buttonElevation?.elevation(enabled, interactionSource = interactionSource)
            ?: FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
                .elevation(interactionSource = interactionSource)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ButtonToFabElevation) return false
        // Two adapters are equal only when both the flag and the wrapped elevation are equal.
        return enabled == other.enabled && buttonElevation == other.buttonElevation
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        // A null elevation contributes 0, matching equals treating two nulls as equal.
        result = 31 * result + (buttonElevation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ButtonToFabElevation(enabled=$enabled,buttonElevation=$buttonElevation)"
    }
}
