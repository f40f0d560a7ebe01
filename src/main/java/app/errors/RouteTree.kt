/*
 * Root of a route-building tree: scheme() and leaf() register handlers, and the map getters merge
 * every SchemeNode's maps into one map, adding the root leaf to the leaf map, then cache each
 * result under a lock.
 */
package app.errors

class RouteTree<T : Any> : PathMapSource<T>() {
    var leaf: RouteHandler<T>? = null
    var leafMap: Map<String, RouteHandler<T>>? = null
    var defaultMap: Map<String, RouteHandler<T>>? = null
    var schemes: List<SchemeNode<T>> = emptyList()

    @Synchronized
    override fun getDefaultMap(fromCache: Boolean): Map<String, RouteHandler<T>> {
        // The cached map is reused only when fromCache is set; otherwise it is rebuilt.
        val map = (if (fromCache) defaultMap else null) ?: schemes
            .map { it.getDefaultMap(fromCache) }
            .mergeIntoSingleMap(null)
        defaultMap = map
        return map
    }
    
    /**
     * The rebuilt map is written back to leafMap even when fromCache is false, so later cached
     * reads see the newest build.
     */
    @Synchronized
    override fun getLeafMap(fromCache: Boolean): Map<String, RouteHandler<T>> {
        val map = (if (fromCache) leafMap else null) ?: schemes
            .map { it.getLeafMap(fromCache) }
            .mergeIntoSingleMap(leaf)
        leafMap = map
        return map
    }

    fun leaf(function: (ParsedUri) -> T): RouteHandler<T> = RouteHandler<T>(function).also {
        if (leaf != null)
            throw IllegalArgumentException("Duplicated leaf on root")
        leaf = it
    }

    /**
     * The builder runs before the duplicate check, so a repeated scheme throws only after its
     * block has run, and it is not added.
     */
    fun scheme(scheme: String, builder: (SchemeNode<T>.() -> Unit) = {}): SchemeNode<T> = SchemeNode<T>(scheme).apply {
        builder()
        if (schemes.any { it.scheme == this.scheme })
            throw IllegalArgumentException("Duplicated scheme=${this.scheme}")
        schemes += this
    }
}
