/*
 * Hands out one shared factory object, yet each get() builds a new ActivityTracker.
 */
package app.chat.connection;

import javax.inject.Provider;

public final class SingletonFactory implements Provider {
  @Override
  public ActivityTracker get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return SingletonHolder.instance;
  }

  public static ActivityTracker newInstance() {
    return new ActivityTracker();
  }

  /**
   * The JVM runs this class's initializer on its first access, so the shared factory is built
   * exactly once.
   */
  public static final class SingletonHolder {
    public static final SingletonFactory instance = new SingletonFactory();
  }
}
