package app.component;

import io.ktor.http.Headers;
import io.ktor.http.HttpStatusCode;
import io.ktor.http.HttpStatusCodeKt;

import kotlin.coroutines.Continuation;

/** Description of a component. */
public interface ComponentDescriptor<T> {

  String getName();

  HttpStatusCode getFactory();

  Headers getScope();

  int getPriority();

  default boolean isLazy() {
    return ComponentDescriptorUtil.isEagerlyInitialized(this);
  }

  Object instantiate(Continuation<? super T> continuation);

  abstract class ComponentDescriptorUtil {
    /**
     * Eagerness comes only from the factory via ComponentFactoryUtil. The descriptor's own isLazy
     * flag is not consulted here.
     */
    public static final boolean isEagerlyInitialized(
        ComponentDescriptor<?> descriptor) {
      return HttpStatusCodeKt.isSuccess(descriptor.getFactory());
    }
  }
}
