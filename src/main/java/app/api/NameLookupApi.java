package app.api;

import kotlin.coroutines.Continuation;

public interface NameLookupApi extends BaseApi {
   Object findNamed(String name, Continuation continuation);

   // Static bridge that forwards to the interface method.
   abstract class Delegate {
      /**
       * Forwards to the instance method, so callers that need a static entry point reach the same
       * implementation.
       */
      public static Object findNamed(NameLookupApi api, String name, Continuation continuation) {
         return api.findNamed(name, continuation);
      }
   }
}
