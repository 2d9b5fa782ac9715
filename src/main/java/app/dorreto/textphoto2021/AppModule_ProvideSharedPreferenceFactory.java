/*
 * Dagger factory that yields SharedPreferences by passing the context from its provider to
 * AppModule.provideSharedPreference, calling the module again on every get. A null result is
 * rejected with a NullPointerException carrying the message shown. create builds a factory
 * instance. The proxy method calls the module directly and skips the null check.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideSharedPreference(Context)}. */
  public static SharedPreferences proxyProvideSharedPreference(AppModule instance, Context context) {
    return instance.provideSharedPreference(context);
  }
}
