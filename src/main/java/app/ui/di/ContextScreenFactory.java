/*
 * Connects dependency injection to ResourceProvider: create wraps a Context provider, and both get
 * and the static provideScreen construct a ResourceProvider around one Context.
 */
package app.ui.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Creates {@link ResourceProvider} instances from the injected {@link Context}. */
public final class ContextScreenFactory implements Factory<ResourceProvider> {

    private final Provider<Context> contextProvider;

    public ContextScreenFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextScreenFactory create(Provider<Context> contextProvider) {
        return new ContextScreenFactory(contextProvider);
    }

    public static ResourceProvider provideScreen(Context context) {
        return new ResourceProvider(context);
    }

    /**
     * Fetches the Context on every call and caches nothing, so each get() returns a new
     * ResourceProvider.
     */
    @Override
    public ResourceProvider get() {
        return provideScreen(contextProvider.get());
    }
}
