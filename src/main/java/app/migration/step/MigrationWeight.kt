/*
 * Ranks migration steps as light or heavy, with numeric values 0 and 1.
 */
package app.migration.step

enum class MigrationWeight(val value: Int) {
    LIGHT(0),
    HEAVY(1)
}
