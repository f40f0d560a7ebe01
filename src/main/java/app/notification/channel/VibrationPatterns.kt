/*
 * Holds the single fixed four-value pattern used by the MESSAGE channel.
 */
package app.notification.channel

internal object VibrationPatterns {

    val vibrationPatterns: List<Long> = listOf(100, 400, 125, 400)

}
