/*
 * Describes AppModule to Dagger: it members-injects MyApplication, has no static injections or
 * included modules, and newModule builds a fresh AppModule instance.
 */
package com.belvenix.module;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@linkplain dagger.Provides provides} methods for {@link AppModule}.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  private static final String[] INJECTS = new String[] {
    "members/com.belvenix.app.MyApplication",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {

  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {

  };

  public AppModule$$ModuleAdapter() {
    // Flags: not an override module, complete, not a library.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public AppModule newModule() {
    return new AppModule();
  }
}
