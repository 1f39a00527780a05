package app.component;

import app.protocol.ComponentFactory;
import app.protocol.ComponentFactoryUtil;
import app.protocol.ComponentScope;

import kotlin.coroutines.Continuation;

/** Description of a component. */
public interface ComponentDescriptor {

  String getName();

  ComponentFactory getFactory();

  ComponentScope getScope();

  int getPriority();

  boolean isLazy();

  Object instantiate(Continuation continuation);

  abstract class ComponentDescriptorUtil {
    /**
     * Eagerness comes only from the factory via ComponentFactoryUtil. The descriptor's own isLazy
     * flag is not consulted here.
     */
    public static final boolean isEagerlyInitialized(
        ComponentDescriptor descriptor) {
      return ComponentFactoryUtil.isEager(descriptor.getFactory());
    }
  }
}
