/*
 * Captures every argument signInScreen needs, apart from the Compose runtime ones, and stands in
 * for it as a two-argument Kotlin function. The constructor only stores its 21 arguments in final
 * fields. invoke passes them on in declaration order, appends the Composer and Integer it
 * receives, and returns whatever signInScreen returns. Because the fields are final, every
 * invocation of one instance passes the same captured states, callbacks and flags.
 */
package app.signin;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.ui.state.FieldState;

import kotlin.jvm.functions.Function1;

public final class TextFieldContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The three FieldState fields share one type, so swapping their constructor arguments still
     * compiles and only shows up as wrong behaviour inside signInScreen.
     */
    public final FieldState valueState;
    public final FieldState selectionState;
    public final FieldState compositionState;
    public final Modifier modifier;
    /**
     * onValueChange, onImeAction and onFocusChange are raw Function1 values, so their argument
     * types are not checked here.
     */
    public final Function1 onValueChange;
    public final Function1 onImeAction;
    public final Function1 onFocusChange;
    /**
     * These four Function0 values are passed on without being called; this class never evaluates
     * them.
     */
    public final kotlin.jvm.functions.Function0 colors;
    public final kotlin.jvm.functions.Function0 textStyle;
    public final kotlin.jvm.functions.Function0 placeholder;
    public final kotlin.jvm.functions.Function0 label;
    /**
     * The boolean flags are captured once, so a changed enabled or hasFocus value needs a new
     * instance.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean hasFocus;
    /**
     * The three FocusRequester fields share a type and must be given in the order focusRequester,
     * nextFocusRequester, previousFocusRequester.
     */
    public final FocusRequester focusRequester;
    public final FocusRequester nextFocusRequester;
    public final FocusRequester previousFocusRequester;
    /**
     * No range check is made on minLines, maxLines or imeAction; they reach signInScreen exactly
     * as given.
     */
    public final int minLines;
    public final int maxLines;
    public final int imeAction;

    public TextFieldContentLambda(FieldState valueState, FieldState selectionState, FieldState compositionState, Modifier modifier, Function1 onValueChange,
                                  Function1 onImeAction, Function1 onFocusChange, kotlin.jvm.functions.Function0 colors, kotlin.jvm.functions.Function0 textStyle,
                                  kotlin.jvm.functions.Function0 placeholder, kotlin.jvm.functions.Function0 label, boolean enabled, boolean readOnly, boolean singleLine,
                                  boolean hasFocus, FocusRequester focusRequester, FocusRequester nextFocusRequester, FocusRequester previousFocusRequester,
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
     * The first argument is cast to androidx.compose.runtime.Composer and the second to Integer; any other types throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        return SignInFormKt.signInScreen(this.valueState, this.selectionState, this.compositionState, this.modifier, this.onValueChange,
                this.onImeAction, this.onFocusChange, this.colors, this.textStyle,
                this.placeholder, this.label, this.enabled,
                this.readOnly, this.singleLine, this.hasFocus,
                this.focusRequester, this.nextFocusRequester, this.previousFocusRequester,
                this.minLines, this.maxLines, this.imeAction, (androidx.compose.runtime.Composer) p0, (Integer) p1);
    }
}
