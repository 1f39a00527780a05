/*
 * Defers MessageConsumer.consume on the captured consumer until invoke, repeating the call on
 * every invoke.
 */
package app.binding;

import app.functions.SuspendFunction0;

class DeferredFCall implements SuspendFunction0 {
    private final MessageConsumer consumer;

    public DeferredFCall(MessageConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public Object invoke() {
        return MessageConsumer.consume(consumer);
    }
}
