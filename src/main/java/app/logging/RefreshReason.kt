/*
 * Two causes a refresh can carry: REVEAL and INVALIDATED.
 */
package app.logging

enum class RefreshReason {
    REVEAL,
    INVALIDATED
}
