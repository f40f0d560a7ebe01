/*
 * An enum with exactly two constants, so a when over it needs both branches.
 */
package app.di.factory

/**
 * Declaration order fixes the ordinals: SHARE is 0, UNSHARE is 1.
 */
enum class ScheduleAction {
    SHARE,
    UNSHARE
}
