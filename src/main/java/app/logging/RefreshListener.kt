/*
 * Callback that receives a refresh, together with its RefreshReason.
 */
package app.logging

interface RefreshListener {
    fun onRefresh(refreshReason: RefreshReason)
}
