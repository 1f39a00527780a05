package app.signin;

import androidx.compose.ui.d_2;
import androidx.compose.ui.focus.i_2;

import app.ui.state.FieldState;

import app.functions.l_2;

/**
 * Captures the arguments of the email field so Compose can call it again with the same values.
 */
public final class TextFieldLambda implements wi.p_2 {
    public final FieldState valueState;
    public final FieldState selectionState;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final d_2 modifier;
    public final l_2 onValueChange;
    public final l_2 onImeAction;
    public final wi.a_2 colors;
    public final wi.a_2 textStyle;
    public final l_2 label;
    public final i_2 nextFocusRequester;
    public final i_2 previousFocusRequester;
    public final int minLines;
    public final int maxLines;
    public final int imeAction;

    /**
     * Argument order must match emailFormScreen; the adjacent booleans and ints are easy to swap
     * unnoticed.
     */
    public TextFieldLambda(FieldState valueState, FieldState selectionState, boolean enabled, boolean readOnly, boolean singleLine,
                           d_2 modifier, l_2 onValueChange, l_2 onImeAction, wi.a_2 colors,
                           wi.a_2 textStyle, l_2 label, i_2 nextFocusRequester, i_2 previousFocusRequester,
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
     * The first argument is cast to o0.l_2 and the second to Integer, as the callee expects.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        return SignInFormKt.emailFormScreen(this.valueState, this.selectionState, this.enabled,
                this.readOnly, this.singleLine, this.modifier,
                this.onValueChange, this.onImeAction, this.colors,
                this.textStyle, this.label, this.nextFocusRequester, this.previousFocusRequester,
                this.minLines, this.maxLines, this.imeAction, (o0.l_2) p0, (Integer) p1);
    }
}
