/*
 * Captures the nineteen arguments of a WifiPasswordDialogKt.wifiPasswordDialog call. On invoke it
 * hands them back, along with the runtime's Composer and Integer, so the dialog can be composed
 * again.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link WifiPasswordDialogKt#wifiPasswordDialog} with the arguments of its first call.
 */
public final class IconScreenLambda implements Function2 {
    /**
     * The two TextFieldValue fields and the six Strings reach wifiPasswordDialog purely by position.
     */
    public final Modifier source;
    /**
     * config is the only String placed ahead of the two TextFieldValue fields; the other Strings
     * follow them.
     */
    public final String config;
    public final TextFieldValue start;
    public final TextFieldValue end;
    public final String of;
    public final String text;
    public final String content;
    public final String order;
    public final String cache;
    public final String padding;
    public final boolean enabled;
    /**
     * Three Function1 and two Function0 callbacks come next. onStartChange and onEndChange
     * directly follow enabled, and onChange comes last, so the call order alone matches each to
     * its parameter.
     */
    public final Function1 onStartChange;
    public final Function1 onEndChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public IconScreenLambda(Modifier source, String config, TextFieldValue start, TextFieldValue end,
                             String of, String text, String content, String order,
                             String cache, String padding, boolean enabled,
                             Function1 onStartChange, Function1 onEndChange, Function0 onConfirm,
                             Function0 onDismiss, Function1 onChange,
                             int changed, int changed1, int defaults) {
        this.source = source;
        this.config = config;
        this.start = start;
        this.end = end;
        this.of = of;
        this.text = text;
        this.content = content;
        this.order = order;
        this.cache = cache;
        this.padding = padding;
        this.enabled = enabled;
        this.onStartChange = onStartChange;
        this.onEndChange = onEndChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * changed, changed1 and defaults are forwarded as captured, with no force bit added. An o1
     * that is neither an Integer nor null throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        return WifiPasswordDialogKt.wifiPasswordDialog(this.source, this.config, this.start, this.end,
                this.of, this.text, this.content, this.order, this.cache,
                this.padding, this.enabled, this.onStartChange, this.onEndChange, this.onConfirm,
                this.onDismiss, this.onChange, this.changed, this.changed1, this.defaults,
                (Composer) o, (Integer) o1);
    }
}
