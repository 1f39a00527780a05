/*
 * Holds the arguments for SignInFormKt.emailFormScreen and acts as a two-argument Kotlin function.
 * invoke passes the 16 captured fields in declaration order, then the Composer and Integer it is
 * called with, and returns the callee's result. Compared with TextFieldContentLambda, it captures
 * no composition state, placeholder, focus-change callback, hasFocus flag or own FocusRequester.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.ui.state.FieldState;

import kotlin.jvm.functions.Function1;

public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final FieldState valueState;
    public final FieldState selectionState;
    /**
     * Here the flags come straight after the two FieldState values, a different position from
     * TextFieldContentLambda's constructor, so arguments must not be copied across by position.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final Function1 onImeAction;
    public final kotlin.jvm.functions.Function0 colors;
    public final kotlin.jvm.functions.Function0 textStyle;
    /**
     * label is a Function1 here, not a Function0 as in TextFieldContentLambda.
     */
    public final Function1 label;
    /**
     * Both FocusRequesters share a type, and next must come before previous.
     */
    public final FocusRequester nextFocusRequester;
    public final FocusRequester previousFocusRequester;
    /**
     * Passed on unchanged, with no bounds check.
     */
    public final int minLines;
    public final int maxLines;
    public final int imeAction;

    public TextFieldLambda(FieldState valueState, FieldState selectionState, boolean enabled, boolean readOnly, boolean singleLine,
                           Modifier modifier, Function1 onValueChange, Function1 onImeAction, kotlin.jvm.functions.Function0 colors,
                           kotlin.jvm.functions.Function0 textStyle, Function1 label, FocusRequester nextFocusRequester, FocusRequester previousFocusRequester,
                           int minLines, int maxLines, int imeAction) {
        this.valueState = valueState;
        this.selectionState = selectionState;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onImeAction = onImeAction;
        this.colors = colors;
        this.textStyle = textStyle;
        this.label = label;
        this.nextFocusRequester = nextFocusRequester;
        this.previousFocusRequester = previousFocusRequester;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.imeAction = imeAction;
    }

    /**
     * The first argument is cast to androidx.compose.runtime.Composer and the second to Integer, as the callee expects.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        return SignInFormKt.emailFormScreen(this.valueState, this.selectionState, this.enabled,
                this.readOnly, this.singleLine, this.modifier,
                this.onValueChange, this.onImeAction, this.colors,
                this.textStyle, this.label, this.nextFocusRequester, this.previousFocusRequester,
                this.minLines, this.maxLines, this.imeAction, (androidx.compose.runtime.Composer) p0, (Integer) p1);
    }
}
