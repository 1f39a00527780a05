/*
 * Composable body that resolves Strings.statusLoading and draws it with f2_2.b in AppTheme's body
 * style and text color. ScreenComposables exposes it as networkErrorLambda.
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

final class NetworkErrorTextLambda implements Function2 {
    public static final NetworkErrorTextLambda INSTANCE = new NetworkErrorTextLambda();

    public final void invoke(Composer composer, int changed) {
        // Skip test: mask 0xb giving 2 means no forced recompose and no change. The earlier output
        // stays if the composer is skipping.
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
        // Unboxes any Number to int, draws, then returns Unit.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
