/*
 * Dagger factory for StarryDatabase whose only input is a Context provider. get() resolves the
 * Context and passes it to CoreModuleProvider.provideDatabase.
 */
package app.di2;

import android.content.Context;

import com.norrovex.quasar.StarryDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<StarryDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StarryDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseFactory(contextProvider);
  }

  public static StarryDatabase provideDatabase(Context context) {
    // The factory caches nothing. Whether repeated get() calls share one database depends on
    // CoreModuleProvider and on how the binding is scoped.
    return Preconditions.checkNotNullFromProvides(CoreModule.CoreModuleProvider.provideDatabase(context));
  }
}
