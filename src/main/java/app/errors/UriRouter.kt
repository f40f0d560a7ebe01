/*
 * A route builder for one authority: it takes at most one default handler, at most one leaf
 * handler and child path nodes with distinct paths. On request it flattens them into default and
 * leaf maps keyed by joined URI parts. Each map is cached until a caller passes fromCache = false.
 * Registration must finish before the maps are built, because a cached map does not pick up routes
 * added later.
 */
package app.errors

class UriRouter<T : Any>(val authority: String) : PathMapSource<T>() {

    private var paths: List<RouteNode<T>> = listOf()
    private var defaultRoute: RouteHandler<T>? = null
    private var leafRoute: RouteHandler<T>? = null

    private var defaultMap: Map<String, RouteHandler<T>>? = null
    private var leafMap: Map<String, RouteHandler<T>>? = null

    /**
     * A second call throws, so each router has at most one default handler.
     */
    fun default(function: (ParsedUri) -> T?): RouteHandler<T> {
        val handler = RouteHandler(function)
        if (defaultRoute == null) defaultRoute = handler
        else throw IllegalArgumentException("Duplicated authority.default=$authority.default")
        return handler
    }

    /**
     * A second call throws, so each router has at most one leaf handler.
     */
    fun leaf(function: (ParsedUri) -> T?): RouteHandler<T> {
        val handler = RouteHandler(function)
        if (leafRoute == null) leafRoute = handler
        else throw IllegalArgumentException("Duplicated authority.leaf=$authority.leaf")
        return handler
    }

    @Synchronized
    override fun getDefaultMap(fromCache: Boolean): Map<String, RouteHandler<T>> {
        // Passing false drops the cached map, and the flag is also passed to each child so the
        // whole tree is rebuilt.
        defaultMap = if (fromCache) defaultMap else null
        // Each child's map is merged with this router's own handler, every key is rewritten
        // through joinUriParts with the authority, and the result is stored for later cached
        // calls.
        return defaultMap ?: paths.map { seg -> seg.getDefaultMap(fromCache) }.mergeIntoSingleMap(defaultRoute).mapKeys { joinUriParts(authority, it.key) }.also { defaultMap = it }
    }

    @Synchronized
    override fun getLeafMap(fromCache: Boolean): Map<String, RouteHandler<T>> {
        // Passing false drops the cached map, and the flag is also passed to each child so the
        // whole tree is rebuilt.
        leafMap = if (fromCache) leafMap else null
        return leafMap ?: paths.map { seg -> seg.getLeafMap(fromCache) }.mergeIntoSingleMap(leafRoute).mapKeys { joinUriParts(authority, it.key) }.also { leafMap = it }
    }

    fun path(path: String, builder: RouteNode<T>.() -> Unit = {}): RouteNode<T> {
        // The builder runs before the duplicate check, so a node with a repeated path is fully
        // built and then rejected.
        val node = RouteNode<T>(path).apply(builder)
        if (paths.any { it.path == node.path }) {
            throw IllegalArgumentException("Duplicated authority.path=$authority.${node.path}")
        }
        // The list is replaced rather than changed in place.
        paths = paths + node
        return node
    }

}
