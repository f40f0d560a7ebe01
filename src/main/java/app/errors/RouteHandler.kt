/*
 * Wraps a function that turns a ParsedUri into a result, or into null.
 */
package app.errors

class RouteHandler<T : Any>(val function: (uri: ParsedUri) -> T?)
