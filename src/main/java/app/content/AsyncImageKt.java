/*
 * Renders an image inside a Compose composition. AsyncImage first replaces each omitted argument
 * named in the defaults mask with a default value. A Painter model then goes straight to
 * ImageKt.Image. Any other model becomes an s5.h_2, built with the local Context and the crossfade
 * flag, and is handed to t_2.a. After the restart group closes, the call is stored in an
 * AsyncImageLambda so the runtime can run it again through AsyncImage$lambda$0.
 */
package app.content;

import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import i5.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a painter directly, or loads any other model as an image request.
 */
public abstract class AsyncImageKt {
    /**
     * Public forwarder to the private AsyncImage$lambda$0, so that AsyncImageLambda, a separate
     * class, can restart the composable.
     */
    public static Unit access$AsyncImage$lambda$0(Object model, Modifier modifier, String contentDescription,
                                                  Function1 transform, Function1 onState, Alignment alignment,
                                                  ContentScale contentScale, float alpha, ColorFilter colorFilter,
                                                  int filterQuality, boolean crossfade, int changed, int changed1,
                                                  int defaults, Composer composer, int force) {
        return AsyncImage$lambda$0(model, modifier, contentDescription, transform, onState, alignment, contentScale,
                alpha, colorFilter, filterQuality, crossfade, changed, changed1, defaults, composer, force);
    }

    /**
     * Bit n of defaults marks parameter n as omitted: 2 is modifier, 4 is contentDescription, and
     * so on up to 0x400 for crossfade. model has no default. changed holds the runtime's three-bit
     * change slots, slot k at bits 3k+1 to 3k+3, after the force bit at bit 0.
     */
    public static final void AsyncImage(Object model, Modifier modifier, String contentDescription,
                                        Function1 transform, Function1 onState, Alignment alignment,
                                        ContentScale contentScale, float alpha, ColorFilter colorFilter,
                                        int filterQuality, boolean crossfade, Composer composer, int changed,
                                        int changed1, int defaults) {
        Composer composer2 = composer.startRestartGroup(1316324424);
        Modifier modifier2;
        if ((defaults & 2) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        String contentDescription2;
        if ((defaults & 4) != 0) {
            contentDescription2 = null;
        } else {
            contentDescription2 = contentDescription;
        }
        Function1 transform2;
        int dirty;
        if ((defaults & 8) != 0) {
            transform2 = i5.f_2.R.a();
            // A defaulted transform has its slot 0x1c00 cleared, so the flags passed on carry no
            // caller state for it.
            dirty = changed & ~0x1c00;
        } else {
            transform2 = transform;
            dirty = changed;
        }
        Function1 onState2;
        if ((defaults & 0x10) != 0) {
            onState2 = null;
        } else {
            onState2 = onState;
        }
        Alignment alignment2;
        if ((defaults & 0x20) != 0) {
            alignment2 = Alignment.Companion.d();
        } else {
            alignment2 = alignment;
        }
        ContentScale contentScale2;
        if ((defaults & 0x40) != 0) {
            contentScale2 = ContentScale.Companion.c();
        } else {
            contentScale2 = contentScale;
        }
        if ((defaults & 0x80) != 0) {
            alpha = 1.0F;
        }
        ColorFilter colorFilter2;
        if ((defaults & 0x100) != 0) {
            colorFilter2 = null;
        } else {
            colorFilter2 = colorFilter;
        }
        if ((defaults & 0x200) != 0) {
            filterQuality = i1.g_2.m.b();
            // 0x8fffffff is all ones except 0x70000000, so this clears filterQuality's slot (bits
            // 28 to 30).
            dirty &= 0x8fffffff;
        }
        if ((defaults & 0x400) != 0) {
            crossfade = false;
        }
        if (model instanceof Painter) {
            // Each branch opens a replaceable group under its own key, so a model that switches
            // between Painter and non-Painter replaces that part of the composition. transform,
            // onState, filterQuality and crossfade are not used in this branch.
            composer2.startReplaceableGroup(45290913);
            Painter painter = (Painter) model;
            int shifted = dirty >> 6;
            // Flags are remapped to Image's parameter order. contentDescription moves from slot 2
            // to 1 (>>3) and modifier from slot 1 to 2 (<<3). alignment through colorFilter move
            // from slots 5–8 to 3–6, hence the shift by 6: alignment's 0x70000 becomes 0x1c00.
            ImageKt.Image(painter, contentDescription2, modifier2, alignment2, contentScale2, alpha, colorFilter2,
                    composer2,
                    shifted & 0x380000 | (dirty >> 3 & 0x70 | 8 | dirty << 3 & 0x380 | shifted & 0x1c00
                    | shifted & 0xe000 | shifted & 0x70000),
                    0);
            composer2.endReplaceableGroup();
        } else {
            composer2.startReplaceableGroup(45624504);
            s5.h_2 request;
            if (model instanceof s5.h_2) {
                composer2.startReplaceableGroup(45655287);
                // Reading LocalContext through consume ties this scope to that CompositionLocal.
                request = ((s5.h_2) model)
                        .Q((Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()))
                        .c(crossfade).a();
                composer2.endReplaceableGroup();
            } else {
                composer2.startReplaceableGroup(45795190);
                // A null model fails both instanceof checks and is wrapped here too.
                request = new s5.h_2.a_2(
                        (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()))
                        .c(crossfade).d(model).a();
                composer2.endReplaceableGroup();
            }
            // contentDescription and modifier are swapped as for Image. transform through
            // filterQuality already sit in the slots t_2.a uses (3 to 9, 0x1c00 to 0x70000000), so
            // they are masked without shifting.
            t_2.a(request, contentDescription2, modifier2, transform2, onState2, alignment2, contentScale2, alpha,
                    colorFilter2, filterQuality, false, null, composer2,
                    dirty >> 3 & 0x70 | 8 | dirty << 3 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | dirty & 0x70000
                    | dirty & 0x380000 | 0x1c00000 & dirty | 0xe000000 & dirty | dirty & 0x70000000, 0, 3072);
            composer2.endReplaceableGroup();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The resolved values, such as modifier2 and the reassigned alpha, are stored.
            // changed, changed1 and defaults stay as the caller's originals.
            scope.updateScope(new AsyncImageLambda(model, modifier2, contentDescription2, transform2, onState2,
                    alignment2, contentScale2, alpha, colorFilter2, filterQuality, crossfade, changed, changed1,
                    defaults));
        }
    }

    /**
     * Re-enters AsyncImage with the stored arguments and with bit 0 of changed set, the runtime's
     * force flag. changed1 goes through updateChangedFlags unchanged otherwise.
     */
    private static final Unit AsyncImage$lambda$0(Object model, Modifier modifier, String contentDescription,
                                                  Function1 transform, Function1 onState, Alignment alignment,
                                                  ContentScale contentScale, float alpha, ColorFilter colorFilter,
                                                  int filterQuality, boolean crossfade, int changed, int changed1,
                                                  int defaults, Composer composer, int force) {
        AsyncImage(model, modifier, contentDescription, transform, onState, alignment, contentScale, alpha,
                colorFilter, filterQuality, crossfade, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
