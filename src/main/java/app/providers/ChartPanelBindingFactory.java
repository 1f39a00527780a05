/*
 * Dagger factory that combines a PlaceholderAdapter and an IconCardItemDelegate into the
 * screentime template rule list DelegateAdapter. On each get it pulls both values from their
 * Providers and hands them to provide. provide calls ScreentimeTemplateRuleAdapterFactory and
 * rejects a null adapter, so the same path serves direct static callers too.
 */
package app.providers;

import app.factory2.PlaceholderAdapter;
import app.factory2.DelegateAdapter;
import app.factory2.IconCardItemDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChartPanelBindingFactory implements Factory {
   private final Provider chartPanelBinding;
   private final Provider screentimeTemplateRuleHandler;

   /**
    * The first Provider must yield a PlaceholderAdapter and the second an IconCardItemDelegate;
    * swapping them fails at the casts in get.
    */
   public ChartPanelBindingFactory(Provider chartPanelBinding, Provider screentimeTemplateRuleHandler) {
      this.chartPanelBinding = chartPanelBinding;
      this.screentimeTemplateRuleHandler = screentimeTemplateRuleHandler;
   }

   public static ChartPanelBindingFactory create(Provider chartPanelBinding, Provider screentimeTemplateRuleHandler) {
      return new ChartPanelBindingFactory(chartPanelBinding, screentimeTemplateRuleHandler);
   }

   public static DelegateAdapter provide(PlaceholderAdapter chartPanelBinding, IconCardItemDelegate screentimeTemplateRuleHandler) {
      // If createScreentimeTemplateRuleList returns null, checkNotNullFromProvides throws
      // NullPointerException rather than returning it.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(ScreentimeTemplateRuleAdapterFactory.Companion.createScreentimeTemplateRuleList(chartPanelBinding, screentimeTemplateRuleHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((PlaceholderAdapter)this.chartPanelBinding.get(), (IconCardItemDelegate)this.screentimeTemplateRuleHandler.get());
   }
}
