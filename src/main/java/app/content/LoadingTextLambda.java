/*
 * Composable body that resolves Strings.statusLoading and shows it through f2_2.b, using
 * AppTheme's body style and text color. ScreenComposables wraps it as loadingLambda.
 */
package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import i0.f2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.Strings;

import theme.AppTheme;
import theme.ColorsKt;

final class LoadingTextLambda implements Function2 {
    public static final LoadingTextLambda INSTANCE = new LoadingTextLambda();

    public final void invoke(Composer composer, int changed) {
        // Skips when mask 0xb yields 2, meaning not forced and unchanged, and the composer permits
        // skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources_androidKt.stringResource(Strings.statusLoading, composer, 0);
            AppTheme.Companion appTheme = AppTheme.Companion;
            TextStyle style = appTheme.getTypography(composer, 8).getBody();
            f2_2.b(text, null, ColorsKt.getTextColor(appTheme.getColors(composer, 8)), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Casts o1 to Number, so any numeric box works; a null throws NullPointerException.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
