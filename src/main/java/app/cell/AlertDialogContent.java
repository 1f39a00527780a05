/*
 * Captures fifteen dialog parameters once and replays them into WifiQrComposables.segmentedButton
 * each time it is invoked as a two-argument suspend function. Callers must supply every value at
 * construction. invoke then receives a composer and a changed value and appends them as the last
 * two arguments of that call.
 */
package app.cell;

import app.icons.IconSpec;

import androidx.compose.ui.Modifier;

import app.graphics.ColorSet;

import app.widgets.ConfirmAction;
import app.widgets.DismissHandler;
import app.widgets.SheetController;
import app.widgets.WidgetShape;

import app.painting.PainterSpec;

import app.runtime.Composer;

import app.functions.SuspendFunction2;

public final class AlertDialogContent implements SuspendFunction2 {

    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final IconSpec icon;
    public final PainterSpec painter;
    public final float elevation;
    public final ColorSet colors;
    public final WidgetShape shape;
    public final DismissHandler dismissState;
    public final SheetController sheetState;
    public final ConfirmAction confirmButton;
    public final boolean enabled;
    public final int minHeight;
    public final int maxHeight;
    public final int maxLines;

    /**
     * Parameter order must match the call in invoke. title and subtitle are both Strings, and
     * minHeight, maxHeight and maxLines are all ints, so swapping two of them still compiles but
     * sends the values to the wrong slots.
     */
    public AlertDialogContent(String title, Modifier modifier, String subtitle, IconSpec icon, PainterSpec painter,
                              float elevation, ColorSet colors, WidgetShape shape, DismissHandler dismissState,
                              SheetController sheetState, ConfirmAction confirmButton, boolean enabled, int minHeight, int maxHeight, int maxLines) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.icon = icon;
        this.painter = painter;
        this.elevation = elevation;
        this.colors = colors;
        this.shape = shape;
        this.dismissState = dismissState;
        this.sheetState = sheetState;
        this.confirmButton = confirmButton;
        this.enabled = enabled;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed an Integer, or the casts throw
        // ClassCastException. The stored fields are passed on unchanged, and the callee's result
        // is returned as it is.
        return WifiQrComposables.segmentedButton(title, modifier, subtitle, icon,
                painter, elevation, colors, shape,
                dismissState, sheetState, confirmButton, enabled,
                minHeight, maxHeight, maxLines, (Composer) composer, (Integer) changed);
    }
}
