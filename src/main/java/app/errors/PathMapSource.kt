/*
 * Base for route trees that expose flattened path-to-handler maps, which can be read from a cache.
 */
package app.errors

abstract class PathMapSource<T : Any> {

    internal abstract fun getDefaultMap(fromCache: Boolean): Map<String, RouteHandler<T>>

    internal abstract fun getLeafMap(fromCache: Boolean): Map<String, RouteHandler<T>>

}
