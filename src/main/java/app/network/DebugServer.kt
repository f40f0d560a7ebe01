package app.network

import javax.inject.Qualifier

/**
 * Marks the Retrofit that talks to the debug server (AppConfig.ENDPOINT_DEBUG).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugServer
