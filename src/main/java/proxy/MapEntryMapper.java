/*
 * Function object with a shared INSTANCE. It casts its argument to Map.Entry and returns
 * MessageConsumer.mapEntry's result; an argument that is not an entry fails with
 * ClassCastException.
 */
package proxy;

import java.util.Map;

import app.functions.SuspendFunction1;

class MapEntryMapper implements SuspendFunction1 {
    public static final MapEntryMapper INSTANCE;

    @Override
    public Object invoke(Object entry) {
        return MessageConsumer.mapEntry((Map.Entry) entry);
    }

    public MapEntryMapper() {
    }

    static {
        MapEntryMapper instance = new MapEntryMapper();
        INSTANCE = instance;
    }
}
