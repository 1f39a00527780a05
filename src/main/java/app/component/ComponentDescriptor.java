package app.component;

import io.ktor.http.Headers;
import io.ktor.http.HttpStatusCode;
import io.ktor.http.HttpStatusCodeKt;

import kotlin.coroutines.Continuation;

/** An HTTP response whose body is read as T. */
public interface ComponentDescriptor<T> {

  String getStatusDescription();

  HttpStatusCode getStatus();

  Headers getHeaders();

  int getStatusCode();

  default boolean isSuccess() {
    return ComponentDescriptorUtil.isSuccessStatus(this);
  }

  Object body(Continuation<? super T> continuation);

  abstract class ComponentDescriptorUtil {
    /** Success comes from the status alone. */
    public static final boolean isSuccessStatus(
        ComponentDescriptor<?> descriptor) {
      return HttpStatusCodeKt.isSuccess(descriptor.getStatus());
    }
  }
}
