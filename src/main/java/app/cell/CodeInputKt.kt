/*
 * Renders a code entry as a row of fixed-count character cells drawn over one text field whose own
 * text and cursor are hidden. The field holds the typed string in local state, cuts each edit to
 * the cell count, and reports the cut value to the caller. On each recomposition the decoration
 * box walks the cells by index, picking each cell's character and its empty and current flags, and
 * passes these flags to the colors object to style that cell.
 */
package app.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import starry.theme.StarryTheme as AppTheme

/**
 * Code input shown as a horizontal row of single-character cells,
 * backed by one hidden [BasicTextField].
 *
 * @param value Initial code string, cut to [length].
 * @param onValueChange Called with the new value, cut to [length].
 * @param modifier Modifier for the text field.
 * @param length Number of code characters.
 * @param isError Whether to show the error state.
 * @param enabled Whether the input is enabled.
 * @param readOnly Whether the input is read-only.
 * @param cellMinWidth Minimum width of each cell.
 * @param cellMinHeight Minimum height of each cell.
 * @param cellSize Size of each cell, or null for none.
 * @param cellPadding Padding around each cell.
 */
@Composable
fun CodeInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    length: Int = 6,
    isError: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    keyboardActions: KeyboardActions = KeyboardActions(),
    colors: OtpCodeTextFieldColors = OtpCodeTextFieldDefaults.colors(),
    textStyle: TextStyle = AppTheme.typography.h5,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
    cellMinWidth: Dp = 60.dp,
    cellMinHeight: Dp = 60.dp,
    cellSize: DpSize? = DpSize(60.dp, 60.dp),
    cellPadding: PaddingValues = PaddingValues(horizontal = 8.dp),
) {
    // Seeded once from the first value, cut to length; because remember has no key, later value
    // arguments do not replace this state, and only edits from the field change it.
    val valueState = remember { mutableStateOf(value.take(length)) }
    val textColor = colors.contentColor(isError).value
    // The merged color styles the field's own text, while the cells get the plain textStyle plus
    // an explicit color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    BasicTextField(
        value = valueState.value,
        onValueChange = remember(length, onValueChange) {
            { newValue: String ->
                val trimmed = newValue.take(length)
                // Updating local state first makes the cells redraw from the cut text, so a pasted
                // "12345678" with length 6 shows and reports "123456".
                valueState.value = trimmed
                onValueChange(trimmed)
            }
        },
        modifier = modifier
            .defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight)
            .focusRequester(focusRequester)
            .focusable(),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(Color.Transparent),
        // The cells show the text; the inner text field itself is not drawn.
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The number of cells always equals length, whatever the current text length.
                for (index in 0 until length) {
                    // Positions past the end of the text show an empty string instead of indexing
                    // out of range.
                    val char = if (index >= valueState.value.length) {
                        ""
                    } else {
                        valueState.value[index].toString()
                    }
                    // Marks the cell just after the last character, so for "12" with length 6 it
                    // is cell 2; once all six are filled no index reaches 6 and no cell is
                    // current.
                    val isCurrent = index == valueState.value.length
                    // Also true for a typed space, so such a cell is styled as empty.
                    val isEmpty = char.isBlank()
                    CharacterDisplayCell(
                        value = char,
                        modifier = if (cellSize != null) {
                            // A fixed cellSize takes priority; the minimum size only applies where
                            // the fixed size leaves room, and cellPadding then insets the drawn
                            // box, so a 60dp cell with 8dp side padding draws a 44dp wide box.
                            Modifier
                                .size(cellSize)
                                .defaultMinSize(cellMinWidth, cellMinHeight)
                                .padding(cellPadding)
                        } else {
                            // With no fixed size each cell is only held to its minimum width and
                            // height and can grow with its content.
                            Modifier
                                .defaultMinSize(cellMinWidth, cellMinHeight)
                                .padding(cellPadding)
                        },
                        textStyle = textStyle,
                        background = colors.backgroundColor(isError, isEmpty, isCurrent).value,
                        borderColor = colors.borderColor(isError, isEmpty, isCurrent).value,
                        color = colors.contentColor(isError).value,
                    )
                }
            }
        },
    )
}

/**
 * Single character cell of the code input, with the character centered in a [Text].
 */
@Composable
private fun CharacterDisplayCell(
    value: String,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(5.dp),
    textStyle: TextStyle = AppTheme.typography.h6,
    background: Color = AppTheme.colors.surface,
    borderColor: Color = AppTheme.colors.textSecondary,
    color: Color = AppTheme.colors.textPrimary,
    borderWidth: Dp = 2.dp,
    padding: PaddingValues = PaddingValues(8.dp),
) {
    // The caller's modifier comes first, so its padding is space outside the clipped, filled and
    // bordered shape, while the padding parameter here insets the text inside the border; with the
    // defaults a 44dp box leaves 28dp across for the character.
    Box(
        modifier = modifier
            .clip(shape)
            .background(background, shape)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = shape,
            )
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        // Both the box's content alignment and this align modifier center the character, and
        // textAlign centers it within its own line.
        Text(
            text = value,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}
