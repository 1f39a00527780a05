/*
 * Keeps the arguments of a StatusIndicatorKt.statusContent call and calls it again with them
 * whenever the runtime invokes this object with a Composer and an Integer.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link StatusIndicatorKt#statusContent} with the arguments of its first call.
 */
public final class ButtonScreenLambda implements Function2 {
    /**
     * start, end, of, extraContent and content are all Function2, so only their position in the
     * constructor and in the call below decides which parameter each one fills.
     */
    public final LoadState source;
    public final Modifier config;
    public final Function2 start;
    public final Function2 end;
    public final Function2 of;
    public final Function2 extraContent;
    public final Function2 content;
    public final long order;
    public final float cache;
    public final float padding;
    public final int changed;
    public final int defaults;

    public ButtonScreenLambda(LoadState source, Modifier config, Function2 start,
                               Function2 end, Function2 of,
                               Function2 extraContent, Function2 content,
                               long order, float cache, float padding, int changed, int defaults) {
        this.source = source;
        this.config = config;
        this.start = start;
        this.end = end;
        this.of = of;
        this.extraContent = extraContent;
        this.content = content;
        this.order = order;
        this.cache = cache;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * changed and defaults pass through as captured, with no force bit added. Whatever
     * statusContent returns becomes invoke's result.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        return StatusIndicatorKt.statusContent(this.source, this.config, this.start, this.end, this.of,
                this.extraContent, this.content, this.order, this.cache, this.padding,
                this.changed, this.defaults, (Composer) o, (Integer) o1);
    }
}
