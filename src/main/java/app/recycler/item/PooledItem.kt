package app.recycler.item

interface PooledItem {

    companion object {
        /**
         * Used as poolSize unless an implementation overrides it.
         */
        const val DEFAULT_POOL_SIZE = 5
    }

    /**
     * View type of the item. By default it is the ordinal of the implementing enum; other
     * implementations have to override it.
     */
    val viewType: Int
        get() {
            // Non-enum implementations that do not override viewType throw NotImplementedError on
            // first access.
            if (this !is Enum<*>) {
                throw NotImplementedError()
            }
            else {
                return ordinal
            }
        }

    val poolSize: Int
        get() = DEFAULT_POOL_SIZE
}
