/*
 * Gives a segmented button one of two fixed elevations depending on whether it is selected, with
 * value equality over both elevations.
 */
package app.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp

    internal class SegmentedButtonElevation(private val defaultElevation: Dp, private val selectedElevation: Dp) : ButtonElevation {
        @Composable
        override fun elevationState(selected: Boolean): State<Dp> {
            // rememberUpdatedState keeps one State across recompositions and sets its value to the
            // current choice, so passing selected true yields selectedElevation.
            return rememberUpdatedState(if (selected) selectedElevation else defaultElevation)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SegmentedButtonElevation) return false

            if (defaultElevation != other.defaultElevation) return false
            if (selectedElevation != other.selectedElevation) return false

            return true
        }

        /**
         * Combines both Dp hashes as 31 * default + selected, consistent with equals comparing the
         * same two fields.
         */
        override fun hashCode(): Int {
            var result = defaultElevation.hashCode()
            result = 31 * result + selectedElevation.hashCode()
            return result
        }

        override fun toString(): String {
            return "SegmentedButtonElevationImpl(elevation=$defaultElevation, selectedElevation=$selectedElevation)"
        }
    }
