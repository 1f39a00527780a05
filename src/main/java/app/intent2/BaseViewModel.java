package app.intent2;

import androidx.lifecycle.o0_2;

/**
 * Adds no state or behavior of its own beyond its superclass.
 */
public abstract class BaseViewModel extends o0_2 {
    public BaseViewModel() {
    }
}
