/*
 * Wraps a captured EventHub as a one-argument suspend function that hands the given parameter to
 * EventHub.handle.
 */
package app.invoke;

import app.descriptor.ValueParameterDescriptor;
import app.functions.SuspendFunction1;

class EventInvoker implements SuspendFunction1 {
    private final EventHub hub;

    public EventInvoker(EventHub hub) {
        this.hub = hub;
    }

    @Override
    public Object invoke(Object parameter) {
        // The argument must be a ValueParameterDescriptor, or the cast throws ClassCastException.
        return EventHub.handle(this.hub, (ValueParameterDescriptor) parameter);
    }
}
