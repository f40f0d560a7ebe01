/*
 * Builds a tree of path segments, and each segment may hold a leaf handler and a default handler.
 * The tree is flattened into maps from joined paths to handlers. leaf, default and path are called
 * while building, and each throws IllegalArgumentException on a duplicate. getLeafMap and
 * getDefaultMap then recurse through the children. They merge the children's maps with this node's
 * own handler and prefix each key with this node's path. Each node caches its results, and both
 * getters are synchronized.
 */
package app.errors

class RouteNode<T : Any>(val path: String) : PathMapSource<T>() {

    private var leafHandler: RouteHandler<T>? = null
    private var defaultHandler: RouteHandler<T>? = null
    private var leafMapCache: Map<String, RouteHandler<T>>? = null
    private var defaultMapCache: Map<String, RouteHandler<T>>? = null
    private var children: List<RouteNode<T>> = emptyList()

    fun leaf(function: (ParsedUri) -> T?): RouteHandler<T> {
        val newLeaf = RouteHandler(function)
        require(leafHandler == null) {
            "Duplicated path.leaf=$path.leaf"
        }
        leafHandler = newLeaf
        return newLeaf
    }

    fun default(function: (ParsedUri) -> T?): RouteHandler<T> {
        val newDefault = RouteHandler(function)
        require(defaultHandler == null) {
            "Duplicated path.default=$path.default"
        }
        defaultHandler = newDefault
        return newDefault
    }

    fun path(path: String, builder: RouteNode<T>.() -> Unit = {}): RouteNode<T> {
        val node = RouteNode<T>(path).apply(builder)
        // Only sibling segments are compared, so the same segment may appear under different
        // parents.
        require(children.none { it.path == node.path }) {
            "Duplicated path.path=${this.path}.${node.path}"
        }
        children += node
        return node
    }

    @Synchronized
    override fun getLeafMap(fromCache: Boolean): Map<String, RouteHandler<T>> {
        // With fromCache false, the map is rebuilt from the children, which also get false. The
        // cache is then overwritten with the new result.
        val memo = leafMapCache.takeIf { fromCache }
        return if (memo != null) {
            memo
        } else {
            children
                    .map { it.getLeafMap(fromCache) }
                    .mergeIntoSingleMap(leafHandler)
                    .mapKeys { joinUriParts(path, it.key) }
        }.also {
            leafMapCache = it
        }
    }

    @Synchronized
    override fun getDefaultMap(fromCache: Boolean): Map<String, RouteHandler<T>> {
        val memo = defaultMapCache.takeIf { fromCache }
        return if (memo != null) {
            memo
        } else {
            children
                    .map { it.getDefaultMap(fromCache) }
                    .mergeIntoSingleMap(defaultHandler)
                    .mapKeys { joinUriParts(path, it.key) }
        }.also {
            defaultMapCache = it
        }
    }
}
