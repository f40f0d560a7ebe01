/*
 * Mutable global switches that enable debug-only and developer-only behaviour.
 */
package app.chat.ui

object BuildFlags {
    var DEBUG = false
    var QUALIFY = false
}
