package app.errors

import android.net.Uri
import app.core.DebugFlags
import app.logging.logError

/**
 * Routes a [Uri] through the leaves and defaults of a [RouteTree].
 * - Scheme is ignored.
 * - A matching leaf wins over any default.
 * - Among matching defaults the one with the longest path wins.
 */
class UriRouter2<T : Any>(node: RouteTree<T>) {
    val leaves: Map<Uri, RouteHandler<T>> = node.getLeafMap(true).mapKeys { Uri.parse(it.key) }

    val defaults: Map<Uri, RouteHandler<T>> = node.getDefaultMap(true).mapKeys { Uri.parse(it.key) }

    operator fun get(uri: Uri): T? = try {
        // normalizeScheme lowercases the scheme, but matching ignores the scheme anyway.
        val normalized = uri.normalizeScheme()
        val parsed = ParsedUri(normalized)

        val leafHandlers = leaves.filterKeys { parsed.hitsLeaf(it) }.values

        // The most specific default is the one with the longest path.
        val defaultHandler = defaults.filterKeys { parsed.hitsDefault(it) }
            .maxByOrNull { entry -> entry.key.path.orEmpty().length }
            ?.value

        // Duplicate leaves are only rejected in debug builds. Otherwise the first match in the
        // iteration order of leaves is used.
        if (DebugFlags.DEBUG) {
            require(leafHandlers.size <= 1) { "LeafNode duplication. uri=$uri" }
        }

        val leafFunction = leafHandlers.firstOrNull()?.function
        val defaultFunction = defaultHandler?.function
        when {
            leafFunction != null -> leafFunction(parsed)
            defaultFunction != null -> defaultFunction(parsed)
            else -> null
        }
    } catch (e: Exception) {
        e.logError(this)
        null
    }

    companion object {
        fun <T : Any> create(builder: RouteTree<T>.() -> Unit): UriRouter2<T> =
            UriRouter2(RouteTree<T>().apply(builder))
    }
}
