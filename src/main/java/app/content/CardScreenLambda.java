/*
 * Holds the fifteen arguments of a WifiItemKt.WifiItem call and passes them back, together with
 * the runtime's Composer and Integer, each time invoke runs.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link WifiItemKt#WifiItem} with the arguments of its first call.
 */
public final class CardScreenLambda implements Function2 {
    /**
     * Fields mirror WifiItem's positions: five Strings, a Painter, a sixth String, two Function0
     * callbacks and two more Painters. Because neighbours share types, swapping two in the
     * constructor call would still compile.
     */
    public final Modifier source;
    public final String config;
    public final String start;
    public final String end;
    public final String of;
    public final String text;
    public final Painter content;
    public final String order;
    public final Function0 cache;
    public final Function0 padding;
    public final Painter horizontal;
    public final Painter vertical;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CardScreenLambda(Modifier source, String config, String start, String end, String of,
                             String text, Painter content, String order,
                             Function0 cache, Function0 padding, Painter horizontal, Painter vertical,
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
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The three captured masks go through unchanged. An o1 that is not an Integer or null throws
     * ClassCastException before WifiItem is reached.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        return WifiItemKt.WifiItem(this.source, this.config, this.start, this.end, this.of,
                this.text, this.content, this.order, this.cache, this.padding,
                this.horizontal, this.vertical, this.changed, this.changed1,
                this.defaults, (Composer) o, (Integer) o1);
    }
}
