/*
 * Captures each argument AsyncImage resolved, plus its two change masks and its defaults mask.
 * When the runtime invokes it with a Composer and an Integer, it replays them through
 * AsyncImageKt's public forwarder, since the target body is private.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link AsyncImageKt#AsyncImage} with the arguments of its first call.
 */
public final class AsyncImageLambda implements Function2 {
    /**
     * Fields follow AsyncImage's parameter order, whatever their names. source is the model,
     * config the modifier and start the description. end and of are transform and onState, order
     * is the content scale, cache is alpha, padding is the color filter, horizontal is
     * filterQuality and vertical is crossfade.
     */
    public final Object source;
    public final Modifier config;
    public final String start;
    public final Function1 end;
    public final Function1 of;
    public final Alignment alignment;
    public final ContentScale order;
    public final float cache;
    public final ColorFilter padding;
    public final int horizontal;
    public final boolean vertical;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public AsyncImageLambda(Object source, Modifier config, String start, Function1 end,
                             Function1 of, Alignment alignment, ContentScale order,
                             float cache, ColorFilter padding, int horizontal, boolean vertical,
                             int changed, int changed1, int defaults) {
        this.source = source;
        this.config = config;
        this.start = start;
        this.end = end;
        this.of = of;
        this.alignment = alignment;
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
     * o1 is cast to Integer and unboxed into the int force parameter, so a null throws
     * NullPointerException and any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        return AsyncImageKt.access$AsyncImage$lambda$0(this.source, this.config, this.start, this.end, this.of,
                this.alignment, this.order, this.cache, this.padding, this.horizontal,
                this.vertical, this.changed, this.changed1, this.defaults,
                (Composer) o, (Integer) o1);
    }
}
