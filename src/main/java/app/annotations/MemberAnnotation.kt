package app.annotations

/**
 * Kept at runtime for reflection; applies to fields and functions.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MemberAnnotation
