/*
 * Bundles every setting of a text field into a fixed set of final fields. When invoked as a
 * two-argument suspend function, it hands all twenty-nine values, plus the composer and changed
 * arguments, to TextFieldKt.passwordTextFieldWithDefaults. The three callbacks, onValueChange,
 * onFocusChange and onDone, are stored but never called here; only the callee receives them. The
 * object does no work beyond that forwarding.
 */
package app.cell;

import androidx.compose.ui.Modifier;

import app.keyboard.KeyboardActionSet;
import app.keyboard.KeyboardOptionSet;

import app.graphics.OutlineShape;

import app.textinput.FieldValue;

import app.runtime.Composer;

import app.material.FieldColors;
import app.focus.FocusTarget;
import app.typography.TextStyleSpec;
import app.interaction.InteractionTracker;

import app.functions.SuspendFunction0;
import app.functions.SuspendFunction1;
import app.functions.SuspendFunction2;

public final class TextFieldContent implements SuspendFunction2 {

    public final Modifier modifier;
    public final FieldValue inputState;
    public final SuspendFunction1 onValueChange;
    public final boolean enabled;
    public final SuspendFunction1 onFocusChange;
    public final SuspendFunction0 onDone;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean showCursor;
    public final int minLines;
    public final int maxLines;
    public final KeyboardOptionSet keyboardOptions;
    public final KeyboardActionSet keyboardActions;
    public final FieldColors colors;
    /**
     * The six String fields from here on share one type, so the compiler cannot catch a mix-up
     * such as label and hint; keep their order the same in the constructor, the fields and invoke.
     */
    public final String label;
    public final String placeholder;
    public final String hint;
    public final String prefix;
    public final String suffix;
    public final String supportingText;
    /**
     * This is a FocusTarget and is separate from focusNode below, which is the Compose
     * FocusRequester; both reach the callee in that order.
     */
    public final FocusTarget focusRequester;
    public final TextStyleSpec textStyle;
    public final InteractionTracker interactionSource;
    public final OutlineShape shape;
    public final androidx.compose.ui.focus.FocusRequester focusNode;
    /**
     * The four padding ints run in start, end, top, bottom order, and since they share one type a
     * reordering compiles silently and shifts the padding.
     */
    public final int paddingStart;
    public final int paddingEnd;
    public final int paddingTop;
    public final int paddingBottom;

    /**
     * Each argument is assigned to the field of the same name with no checks, so nulls and any
     * minLines and maxLines pair are stored as given and left to the callee.
     */
    public TextFieldContent(Modifier modifier, FieldValue inputState, SuspendFunction1 onValueChange, boolean enabled, SuspendFunction1 onFocusChange, SuspendFunction0 onDone, boolean readOnly, boolean singleLine, boolean showCursor,
                            int minLines, int maxLines, KeyboardOptionSet keyboardOptions, KeyboardActionSet keyboardActions, FieldColors colors,
                            String label, String placeholder, String hint, String prefix, String suffix, String supportingText, FocusTarget focusRequester,
                            TextStyleSpec textStyle, InteractionTracker interactionSource, OutlineShape shape,
                            androidx.compose.ui.focus.FocusRequester focusNode, int paddingStart,
                            int paddingEnd, int paddingTop, int paddingBottom) {
        this.modifier = modifier;
        this.inputState = inputState;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.onFocusChange = onFocusChange;
        this.onDone = onDone;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.showCursor = showCursor;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.colors = colors;
        this.label = label;
        this.placeholder = placeholder;
        this.hint = hint;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.focusRequester = focusRequester;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.focusNode = focusNode;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // composer is cast to Composer and changed to Integer, which throws ClassCastException for
        // any other type; both are appended after the padding values.
        return TextFieldKt.passwordTextFieldWithDefaults(modifier, inputState, onValueChange, enabled, onFocusChange, onDone, readOnly, singleLine, showCursor, minLines,
                maxLines, keyboardOptions, keyboardActions, colors, label,
                placeholder, hint, prefix, suffix, supportingText, focusRequester,
                textStyle, interactionSource, shape, focusNode,
                paddingStart, paddingEnd, paddingTop, paddingBottom, (Composer) composer, (Integer) changed);
    }
}
