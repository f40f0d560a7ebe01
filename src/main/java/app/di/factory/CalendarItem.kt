/*
 * Defines the cells of the calendar grid. Blanks pad the grid, titles head each month, and days
 * carry their selection and reservation state. Each kind is a data class keyed by its midnight
 * timestamp.
 */
package app.di.factory

import app.recycler.item.DiffItem

sealed class CalendarItem : DiffItem {

    abstract val midnight: Long

    /**
     * Content comparison is left entirely to the DiffItem default.
     */
    override fun contentEquals(other: DiffItem): Boolean = super.contentEquals(other)

    /**
     * Identity is decided by midnight alone, across kinds. A Blank and a Day sharing midnight 1000
     * count as the same item, even though their classes differ.
     */
    override fun identityEquals(other: DiffItem): Boolean {
        if (this === other) return true
        if (other !is CalendarItem) return false
        return this.midnight == other.midnight
    }

    data class Blank(override val midnight: Long) : CalendarItem()

    data class Title(
        override val midnight: Long,
        val isEnable: Boolean = true
    ): CalendarItem()

    data class Day(
        override val midnight: Long,
        val isToday: Boolean = false,
        val isEnabled: Boolean = false,
        val isGuestReserved: Boolean = false,
        val isOwnerReserved: Boolean = false,
        val isSelected: Boolean = false
    ): CalendarItem()

}
