/*
 * Wraps each named component's factory so that its creation runs inside a named trace section.
 * Unnamed components are kept as they are, and the list keeps the registrar's order.
 */
package app.registrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/** Traces the creation of Components registered with Firebase. */
public class TraceComponentRegistrar implements ComponentRegistrarProcessor {

  private static Object traceComponent(
      String name, Component component, ComponentContainer container) {
    // The section opened here is closed in finally, so it ends even when the wrapped factory
    // throws.
    try {
      TraceSection.begin(name);
      return component.getFactory().create(container);
    } finally {
      TraceSection.end();
    }
  }

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> tmp = new ArrayList<>();
    for (Component component : registrar.getComponents()) {
      String name = component.getName();
      if (name != null) {
        // The loop variable is reassigned below, so the lambda captures this fixed copy; pointing
        // it at the undecorated component keeps it from calling its own wrapper.
        Component original = component;
        component = component.withFactory((container) -> traceComponent(name, original, container));
      }
      tmp.add(component);
    }
    return tmp;
  }
}
