/*
 * Empty abstract base for the app's AndroidX ViewModel subclasses.
 */
package app.intent2;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public BaseViewModel() {
    }
}
