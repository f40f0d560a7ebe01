/*
 * One scheme level of the route tree: it holds authority routers, a leaf and a default handler. It
 * flattens its children's maps, prefixing each key with the scheme through joinSchemeAndUriPart,
 * and caches the merged maps under a lock.
 */
package app.errors

class SchemeNode<T : Any>(val scheme: String) : PathMapSource<T>() {
    var leaf: RouteHandler<T>? = null
    var defaultNode: RouteHandler<T>? = null
    var leafMap: Map<String, RouteHandler<T>>? = null
    var defaultMap: Map<String, RouteHandler<T>>? = null
    var authorities: List<UriRouter<T>> = emptyList()

    /**
     * Configures the new router through builder before checking for a repeated authority; a
     * duplicate throws and is not added.
     */
    fun authority(
        authority: String,
        builder: UriRouter<T>.() -> Unit = {}
    ): UriRouter<T> = UriRouter<T>(authority).apply {
        builder()
        if (authorities.any { it.authority == this.authority })
            throw IllegalArgumentException("Duplicated scheme.authority=${scheme}.${this.authority}")
        authorities += this
    }

    /**
     * Only one default handler is allowed; a second call throws and keeps the first.
     */
    fun default(function: (ParsedUri) -> T): RouteHandler<T> {
        return RouteHandler<T>(function).also {
            if (defaultNode != null)
                throw IllegalArgumentException("Duplicated scheme.default on $scheme.default")
            defaultNode = it
        }
    }

    @Synchronized
    override fun getDefaultMap(fromCache: Boolean): Map<String, RouteHandler<T>> {
        // The cached map is reused only when fromCache is set; otherwise it is rebuilt.
        val map = (if (fromCache) defaultMap else null) ?: authorities
            .map { it.getDefaultMap(fromCache) }
            .mergeIntoSingleMap(defaultNode)
            .mapKeys { joinSchemeAndUriPart(scheme, it.key) }
        defaultMap = map
        return map
    }

    /**
     * Merges the authority leaf maps with this node's leaf, then prefixes every key with the
     * scheme; the result is stored in leafMap whatever fromCache was.
     */
    @Synchronized
    override fun getLeafMap(fromCache: Boolean): Map<String, RouteHandler<T>> {
        val map = (if (fromCache) leafMap else null) ?: authorities
            .map { it.getLeafMap(fromCache) }
            .mergeIntoSingleMap(leaf)
            .mapKeys { joinSchemeAndUriPart(scheme, it.key) }
        leafMap = map
        return map
    }

    fun leaf(
        function: (ParsedUri) -> T
    ): RouteHandler<T> = RouteHandler<T>(function).also {
        if (leaf != null)
            throw IllegalArgumentException("Duplicated scheme.leaf on $scheme.leaf")
        leaf = it
    }
}
