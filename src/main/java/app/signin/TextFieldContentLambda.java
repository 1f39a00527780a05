package app.signin;

import androidx.compose.ui.d_2;
import androidx.compose.ui.focus.i_2;

import app.ui.state.FieldState;

import app.functions.l_2;

/**
 * Captures every argument of the sign-in text field so Compose can call it again on recomposition
 * with identical values.
 */
public final class TextFieldContentLambda implements wi.p_2 {
    public final FieldState valueState;
    public final FieldState selectionState;
    public final FieldState compositionState;
    public final d_2 modifier;
    public final l_2 onValueChange;
    public final l_2 onImeAction;
    public final l_2 onFocusChange;
    public final wi.a_2 colors;
    public final wi.a_2 textStyle;
    public final wi.a_2 placeholder;
    public final wi.a_2 label;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean hasFocus;
    public final i_2 focusRequester;
    public final i_2 nextFocusRequester;
    public final i_2 previousFocusRequester;
    public final int minLines;
    public final int maxLines;
    public final int imeAction;

    /**
     * Argument order must match signInScreen exactly; several neighbours share a type, so swapping
     * two compiles silently.
     */
    public TextFieldContentLambda(FieldState valueState, FieldState selectionState, FieldState compositionState, d_2 modifier, l_2 onValueChange,
                                  l_2 onImeAction, l_2 onFocusChange, wi.a_2 colors, wi.a_2 textStyle,
                                  wi.a_2 placeholder, wi.a_2 label, boolean enabled, boolean readOnly, boolean singleLine,
                                  boolean hasFocus, i_2 focusRequester, i_2 nextFocusRequester, i_2 previousFocusRequester,
                                  int minLines, int maxLines, int imeAction) {
        this.valueState = valueState;
        this.selectionState = selectionState;
        this.compositionState = compositionState;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onImeAction = onImeAction;
        this.onFocusChange = onFocusChange;
        this.colors = colors;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.hasFocus = hasFocus;
        this.focusRequester = focusRequester;
        this.nextFocusRequester = nextFocusRequester;
        this.previousFocusRequester = previousFocusRequester;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.imeAction = imeAction;
    }

    /**
     * The first argument is cast to o0.l_2 and the second to Integer; any other types throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Forwards the stored fields unchanged, then appends the two call arguments last.
        return SignInFormKt.signInScreen(this.valueState, this.selectionState, this.compositionState, this.modifier, this.onValueChange,
                this.onImeAction, this.onFocusChange, this.colors, this.textStyle,
                this.placeholder, this.label, this.enabled,
                this.readOnly, this.singleLine, this.hasFocus,
                this.focusRequester, this.nextFocusRequester, this.previousFocusRequester,
                this.minLines, this.maxLines, this.imeAction, (o0.l_2) p0, (Integer) p1);
    }
}
