/*
 * Stores the fourteen arguments of a WifiSettingsKt.wifiSettings call and re-runs it with them
 * whenever the runtime invokes this object with a Composer and an Integer.
 */
package app.content;

import androidx.compose.runtime.Composer;

import app.model3.Settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w.r0_2;

/**
 * Restarts {@link WifiSettingsKt#wifiSettings} with the arguments of its first call.
 */
public final class ListScreenLambda implements Function2 {
    /**
     * Unlike the other restart holders here, there is no defaults mask: only changed and changed1
     * are kept. The call passes them without adding a force bit.
     */
    public final Settings of;
    public final r0_2 config;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * header through fab are eight Function1 values of the same type, so their order in the
     * constructor and in invoke alone matches each to a wifiSettings parameter.
     */
    public final Function1 header;
    public final Function1 footer;
    public final Function1 empty;
    public final Function1 loading;
    public final Function1 error;
    public final Function1 item;
    public final Function1 divider;
    public final Function1 fab;
    public final int changed;
    public final int changed1;

    public ListScreenLambda(Settings of, r0_2 config, Function0 onClick, Function0 onLongClick, Function1 header,
                             Function1 footer, Function1 empty, Function1 loading,
                             Function1 error, Function1 item, Function1 divider,
                             Function1 fab, int changed, int changed1) {
        this.of = of;
        this.config = config;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.header = header;
        this.footer = footer;
        this.empty = empty;
        this.loading = loading;
        this.error = error;
        this.item = item;
        this.divider = divider;
        this.fab = fab;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return WifiSettingsKt.wifiSettings(this.of, this.config, this.onClick, this.onLongClick, this.header,
                this.footer, this.empty, this.loading, this.error, this.item, this.divider, this.fab, this.changed,
                this.changed1, (Composer) o, (Integer) o1);
    }
}
