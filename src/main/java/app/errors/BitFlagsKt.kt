/*
 * Bitmask helpers on Int that set, clear, or test the bits of a flag.
 */
package app.errors

fun Int.addFlag(flag: Int) = addBits(flag)

fun Int.removeFlag(flag: Int) = removeBits(flag)

fun Int.addBits(flag: Int) = this or flag

/**
 * True when any bit of flag is set, so 0b0110.hasFlag(0b0011) is true.
 */
fun Int.hasFlag(flag: Int) = (this and flag) != 0

fun Int.removeBits(flag: Int) = this and flag.inv()
