/*
 * A day is selectable when it is enabled or already selected, and not reserved by a guest.
 */
package app.di.factory

fun CalendarItem.Day.isSelectableDay() = (isEnabled || isSelected) && isGuestReserved.not()
