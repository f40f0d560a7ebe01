package app.permissions

/**
 * Marks a view model property whose value is saved to and restored from the instance state.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class Save
