package app.ui

/**
 * Declared from lowest to highest, so ordinal and compareTo follow priority order.
 */
enum class Priority {

    /**
     * Low priority.
     */
    LOW,

    /**
     * Normal priority.
     */
    NORMAL,

    /**
     * High priority.
     */
    HIGH

}
