/*
 * Declares the injection component and its builder, which takes the application instance before
 * build creates the component.
 */
package app.di;

import com.norrovex.quasar.StarryApplication;

import dagger.android.AndroidInjector;

/**
 * The application's graph: injects the StarryApplication and, through it, every activity,
 * fragment and service.
 */
public interface AppComponent extends AndroidInjector<StarryApplication> {

    interface Builder {
        Builder application(StarryApplication application);

        AppComponent build();
    }
}
