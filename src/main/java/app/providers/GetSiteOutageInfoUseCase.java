/*
 * Dagger factory that assembles the content list DelegateAdapter from five parts: a HeaderBinding,
 * a ContentItemHandler, StringUtils, a ContentSectionHandler and a ContentFooterHandler. get
 * resolves all five Providers on every call and hands them to provide. provide calls
 * ContentListAdapterFactory and rejects a null adapter, so nothing is cached between calls.
 */
package app.providers;

import app.factory2.ContentFooterHandler;
import app.factory2.ContentItemHandler;
import app.factory2.ContentSectionHandler;
import app.factory2.DelegateAdapter;
import app.factory2.HeaderBinding;
import app.factory2.StringUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetSiteOutageInfoUseCase implements Factory {
   private final Provider headerBinding;
   private final Provider stringUtils;
   private final Provider contentSectionHandler;
   private final Provider contentFooterHandler;
   private final Provider contentItemHandler;

   /**
    * Field declaration order differs from parameter order; what counts is the parameter order:
    * header, item, strings, section, footer. create and provide use the same order.
    */
   public GetSiteOutageInfoUseCase(Provider headerBinding, Provider contentItemHandler, Provider stringUtils, Provider contentSectionHandler, Provider contentFooterHandler) {
      this.headerBinding = headerBinding;
      this.contentItemHandler = contentItemHandler;
      this.stringUtils = stringUtils;
      this.contentSectionHandler = contentSectionHandler;
      this.contentFooterHandler = contentFooterHandler;
   }

   public static GetSiteOutageInfoUseCase create(Provider headerBinding, Provider contentItemHandler, Provider stringUtils, Provider contentSectionHandler, Provider contentFooterHandler) {
      return new GetSiteOutageInfoUseCase(headerBinding, contentItemHandler, stringUtils, contentSectionHandler, contentFooterHandler);
   }

   public static DelegateAdapter provide(HeaderBinding headerBinding, ContentItemHandler contentItemHandler, StringUtils stringUtils, ContentSectionHandler contentSectionHandler, ContentFooterHandler contentFooterHandler) {
      // checkNotNullFromProvides throws NullPointerException if ContentListAdapterFactory returns
      // null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(ContentListAdapterFactory.factory.create(headerBinding, contentItemHandler, stringUtils, contentSectionHandler, contentFooterHandler));
   }

   @Override
   public DelegateAdapter get() {
      // Each cast must match its position: passing, for example, the footer Provider where the
      // section Provider belongs throws ClassCastException. Both handler types are distinct, so a
      // swap cannot pass silently.
      return provide((HeaderBinding)this.headerBinding.get(), (ContentItemHandler)this.contentItemHandler.get(), (StringUtils)this.stringUtils.get(), (ContentSectionHandler)this.contentSectionHandler.get(), (ContentFooterHandler)this.contentFooterHandler.get());
   }
}
