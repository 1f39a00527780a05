/*
 * Function object with a shared INSTANCE. It casts its argument to Message and returns
 * MessageUtils.wrap of it; any other type fails the cast with ClassCastException.
 */
package proxy;

import app.functions.SuspendFunction1;
import messages.Message;

class MessageWrapper implements SuspendFunction1 {
    @Override
    public Object invoke(Object message) {
        return MessageUtils.wrap((Message) message);
    }

    public MessageWrapper() {
    }

    public static final MessageWrapper INSTANCE;
    static {
        MessageWrapper instance = new MessageWrapper();
        INSTANCE = instance;
    }
}
