package app.providers;

import app.factory2.ChartPanelBinding;
import app.factory2.DelegateAdapter;
import app.factory2.ScreentimeTemplateRuleHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory combining a chart panel binding with a screentime template rule handler.
 */
public final class ChartPanelBindingFactory implements Factory {
   private final Provider chartPanelBinding;
   private final Provider screentimeTemplateRuleHandler;

   public ChartPanelBindingFactory(Provider chartPanelBinding, Provider screentimeTemplateRuleHandler) {
      this.chartPanelBinding = chartPanelBinding;
      this.screentimeTemplateRuleHandler = screentimeTemplateRuleHandler;
   }

   public static ChartPanelBindingFactory create(Provider chartPanelBinding, Provider screentimeTemplateRuleHandler) {
      return new ChartPanelBindingFactory(chartPanelBinding, screentimeTemplateRuleHandler);
   }

   public static DelegateAdapter provide(ChartPanelBinding chartPanelBinding, ScreentimeTemplateRuleHandler screentimeTemplateRuleHandler) {
      // Binding first, rule handler second, matching the adapter factory; a null result raises an
      // exception.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(ScreentimeTemplateRuleAdapterFactory.factory.create(chartPanelBinding, screentimeTemplateRuleHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((ChartPanelBinding)this.chartPanelBinding.get(), (ScreentimeTemplateRuleHandler)this.screentimeTemplateRuleHandler.get());
   }
}
