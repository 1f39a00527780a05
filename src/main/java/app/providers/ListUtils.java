/*
 * Dagger factory that builds the port forwarding list DelegateAdapter from a
 * PortForwardingItemHandler and a PortForwardingActionHandler through
 * PortForwardingAdapterFactory. get pulls both handlers from their Providers each time and calls
 * provide, which refuses a null adapter.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.PortForwardingActionHandler;
import app.factory2.PortForwardingItemHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListUtils implements Factory {
   private final Provider portForwardingItemHandler;
   private final Provider portForwardingActionHandler;

   /**
    * Item handler Provider first and action handler Provider second; create forwards in the same
    * order, and get casts by position, so a swap throws ClassCastException.
    */
   public ListUtils(Provider portForwardingItemHandler, Provider portForwardingActionHandler) {
      this.portForwardingItemHandler = portForwardingItemHandler;
      this.portForwardingActionHandler = portForwardingActionHandler;
   }

   public static ListUtils create(Provider portForwardingItemHandler, Provider portForwardingActionHandler) {
      return new ListUtils(portForwardingItemHandler, portForwardingActionHandler);
   }

   public static DelegateAdapter provide(PortForwardingItemHandler portForwardingItemHandler, PortForwardingActionHandler portForwardingActionHandler) {
      // A null from PortForwardingAdapterFactory makes checkNotNullFromProvides throw
      // NullPointerException.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(PortForwardingAdapterFactory.factory.create(portForwardingItemHandler, portForwardingActionHandler));
   }

   @Override
   public DelegateAdapter get() {
      return provide((PortForwardingItemHandler)this.portForwardingItemHandler.get(), (PortForwardingActionHandler)this.portForwardingActionHandler.get());
   }
}
