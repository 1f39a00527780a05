/*
 * Dagger factory that builds the time slot DelegateAdapter from four handlers: item, day, range
 * and action. get resolves all four Providers on every call and passes them to provide. provide
 * calls TimeSlotAdapterFactory and refuses a null adapter.
 */
package app.providers;

import app.factory2.DelegateAdapter;
import app.factory2.TimeSlotActionHandler;
import app.factory2.TimeSlotDayHandler;
import app.factory2.TimeSlotItemHandler;
import app.factory2.TimeSlotRangeHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimeSlotAdapterProvider implements Factory {
   private final Provider timeSlotActionHandler;
   private final Provider timeSlotRangeHandler;
   private final Provider timeSlotDayHandler;
   private final Provider timeSlotItemHandler;

   /**
    * The parameter order is item, day, range, action, the reverse of the field declarations.
    * create, provide and get all follow this parameter order.
    */
   public TimeSlotAdapterProvider(Provider timeSlotItemHandler, Provider timeSlotDayHandler, Provider timeSlotRangeHandler, Provider timeSlotActionHandler) {
      this.timeSlotItemHandler = timeSlotItemHandler;
      this.timeSlotDayHandler = timeSlotDayHandler;
      this.timeSlotRangeHandler = timeSlotRangeHandler;
      this.timeSlotActionHandler = timeSlotActionHandler;
   }

   public static TimeSlotAdapterProvider create(Provider timeSlotItemHandler, Provider timeSlotDayHandler, Provider timeSlotRangeHandler, Provider timeSlotActionHandler) {
      return new TimeSlotAdapterProvider(timeSlotItemHandler, timeSlotDayHandler, timeSlotRangeHandler, timeSlotActionHandler);
   }

   public static DelegateAdapter provide(TimeSlotItemHandler timeSlotItemHandler, TimeSlotDayHandler timeSlotDayHandler, TimeSlotRangeHandler timeSlotRangeHandler, TimeSlotActionHandler timeSlotActionHandler) {
      // checkNotNullFromProvides throws NullPointerException if TimeSlotAdapterFactory returns
      // null.
      return (DelegateAdapter)Preconditions.checkNotNullFromProvides(TimeSlotAdapterFactory.factory.create(timeSlotItemHandler, timeSlotDayHandler, timeSlotRangeHandler, timeSlotActionHandler));
   }

   @Override
   public DelegateAdapter get() {
      // Each cast matches a fixed position; a Provider wired into the wrong slot throws
      // ClassCastException here, not at construction, because the constructor stores raw Providers
      // unchecked.
      return provide((TimeSlotItemHandler)this.timeSlotItemHandler.get(), (TimeSlotDayHandler)this.timeSlotDayHandler.get(), (TimeSlotRangeHandler)this.timeSlotRangeHandler.get(), (TimeSlotActionHandler)this.timeSlotActionHandler.get());
   }
}
