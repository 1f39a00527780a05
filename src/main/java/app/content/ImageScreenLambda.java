/*
 * Stores the arguments of a StatusIndicatorKt.statusIndicatorWithIcons call, starting with a
 * LoadState. On each invoke it re-issues that call with the runtime's Composer and Integer.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link StatusIndicatorKt#statusIndicatorWithIcons} with the arguments of its first call.
 */
public final class ImageScreenLambda implements Function2 {
    public final LoadState source;
    public final Modifier config;
    /**
     * Five Painters (start, end, of, painter, content) sit side by side, and four floats follow
     * the long order. With same-typed neighbours, the call in invoke is the only thing tying each
     * to its parameter.
     */
    public final Painter start;
    public final Painter end;
    public final Painter of;
    public final Painter painter;
    public final Painter content;
    public final long order;
    public final float cache;
    public final float extras;
    public final float padding;
    public final float horizontal;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ImageScreenLambda(LoadState source, Modifier config, Painter start, Painter end, Painter of,
                              Painter painter, Painter content, long order, float cache, float extras,
                              float padding, float horizontal, int changed, int changed1, int defaults) {
        this.source = source;
        this.config = config;
        this.start = start;
        this.end = end;
        this.of = of;
        this.painter = painter;
        this.content = content;
        this.order = order;
        this.cache = cache;
        this.extras = extras;
        this.padding = padding;
        this.horizontal = horizontal;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The captured masks pass through unchanged, and statusIndicatorWithIcons's result is returned
     * as is.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        return StatusIndicatorKt.statusIndicatorWithIcons(this.source, this.config, this.start, this.end, this.of,
                this.painter, this.content, this.order, this.cache, this.extras,
                this.padding, this.horizontal, this.changed, this.changed1, this.defaults,
                (Composer) o, (Integer) o1);
    }
}
