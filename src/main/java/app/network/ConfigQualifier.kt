package app.network

import javax.inject.Qualifier

/**
 * Marks the Retrofit that talks to the configured endpoint (AppConfig.ENDPOINT).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigQualifier
