package app.permissions

/**
 * Kept at runtime for reflection; applies to functions only.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class MethodAnnotation
