/*
 * Keeps the nineteen arguments of a CardScreenKt.cardScreen call, led by a String and a LoadState,
 * and calls cardScreen again with them plus the runtime's Composer and Integer on each invoke.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import app.model3.UserReferralModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import starry.theme.ButtonStyle;

/**
 * Restarts {@link CardScreenKt#cardScreen} with the arguments of its first call.
 */
public final class TextScreenLambda implements Function2 {
    /**
     * Fields follow cardScreen's positions: four Strings and a Painter around the LoadState, then
     * a callback and a ButtonStyle. Five more Painters, a UserReferralModel, a Function1, a
     * boolean and three masks follow.
     */
    public final String source;
    public final LoadState config;
    public final String start;
    public final String end;
    public final Painter of;
    public final String text;
    public final Function0 content;
    public final ButtonStyle order;
    /**
     * cache, padding, horizontal, vertical and loadingIcon are five Painters in a row, so swapping
     * any two still compiles; the order in invoke is what matters.
     */
    public final Painter cache;
    public final Painter padding;
    public final Painter horizontal;
    public final Painter vertical;
    public final Painter loadingIcon;
    public final UserReferralModel referral;
    public final Function1 callback;
    public final boolean enabled;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextScreenLambda(String source, LoadState config, String start, String end, Painter of,
                             String text, Function0 content, ButtonStyle order,
                             Painter cache, Painter padding, Painter horizontal, Painter vertical,
                             Painter loadingIcon, UserReferralModel referral, Function1 callback,
                             boolean enabled, int changed, int changed1, int defaults) {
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
        this.loadingIcon = loadingIcon;
        this.referral = referral;
        this.callback = callback;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * changed, changed1 and defaults go through as captured, with no force bit set. An o1 that is
     * neither an Integer nor null throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        return CardScreenKt.cardScreen(this.source, this.config, this.start, this.end, this.of,
                this.text, this.content, this.order, this.cache, this.padding,
                this.horizontal, this.vertical, this.loadingIcon, this.referral,
                this.callback, this.enabled, this.changed, this.changed1, this.defaults,
                (Composer) o, (Integer) o1);
    }
}
