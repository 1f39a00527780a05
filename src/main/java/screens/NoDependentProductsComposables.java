/*
 * Keeps one shared Compose lambda that shows the noDependentProducts string as a label. It is
 * built once at class initialization, and getComposable returns that field.
 */
package screens;

import app.cell.IconComposables;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import app.res.StringRes;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;

/**
 * Holds the composable lambdas of the no-dependent-products screen.
 */
public final class NoDependentProductsComposables {
  public static final NoDependentProductsComposables INSTANCE = new NoDependentProductsComposables();

  public static Function2 labelLambda =
      ComposableLambdaKt.composableLambdaInstance(2007343189, false, new Function2<Composer,Integer,Unit>() {
      // This Integer overload is the Function2 bridge: it unboxes $changed, delegates and returns
      // Unit.INSTANCE.
      @Override
      public Unit invoke(Composer $composer, Integer $changed) {
        invoke($composer, $changed.intValue());
        return Unit.INSTANCE;
      }

      public final void invoke(Composer $composer, int $changed) {
        // Skips emitting only when the $changed mask test passes and the composer reports
        // skipping; otherwise the string is resolved and labelText is called.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
          $composer.skipToGroupEnd();
        } else {
          IconComposables.labelText(StringResources_androidKt.stringResource(StringRes.noDependentProducts, $composer, 0),
              $composer, 0);
        }
      }
      });

  /**
   * Returns the composable lambda that shows the label.
   * @return the composable lambda.
   */
  public final Function2 getComposable() {
    return labelLambda;
  }
}
