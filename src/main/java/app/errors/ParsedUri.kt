/*
 * Wraps a Uri, parses its query parameters once on first use, and tests whether the Uri falls
 * under a route's default prefix or matches a leaf route exactly.
 */
package app.errors

import android.net.Uri

class ParsedUri(val uri: Uri) {

    /**
     * Parsed lazily on first access and then reused for the life of this object.
     */
    val params: Map<String, List<String>> by lazy { uri.getQueryParamMap() }

    fun firstParam(key: String): String? {
        return params.get(key)?.firstOrNull()
    }

    fun hitsDefault(default: Uri): Boolean {
        val sameScheme = uri.scheme == default.scheme
        val uriPrefix = (if (uri.authority.isNotEmpty()) "${uri.authority}/" else emptyString()) + (if (uri.path.isNotEmpty()) "${uri.path}/" else emptyString())
        val defaultPrefix = (if (default.authority.isNotEmpty()) "${default.authority}/" else emptyString()) + (if (default.path.isNotEmpty()) "${default.path}/" else emptyString())
        return sameScheme && uriPrefix.startsWith(defaultPrefix)
    }

    /**
     * Query and fragment are ignored; scheme, authority and path must be equal.
     */
    fun hitsLeaf(leaf: Uri): Boolean {
        val sameScheme = uri.scheme == leaf.scheme
        val sameAuthority = uri.authority == leaf.authority
        val samePath = uri.path == leaf.path
        return sameScheme && sameAuthority && samePath
    }
}
