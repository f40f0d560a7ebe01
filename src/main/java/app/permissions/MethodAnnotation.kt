/*
 * Marker annotation for functions, kept at runtime so reflection can read it.
 */
package app.permissions

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MethodAnnotation
