/*
 * Exposes Dispatchers.getMain() through one static getter; the class itself holds no state.
 */
package app.lifecycle;

import app.coroutines.CoroutineDispatcher;
import app.coroutines.Dispatchers;

public abstract class DispatcherHolder {
    public static final CoroutineDispatcher getMainDispatcher() {
        return Dispatchers.getMain();
    }
}
