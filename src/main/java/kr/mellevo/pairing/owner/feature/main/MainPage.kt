/*
 * Declares the main screen's tabs as one enum constant each.
 */
package kr.mellevo.pairing.owner.feature.main

/**
 * The four tabs of the main screen, in pager order.
 */
enum class MainPage {
    REQUEST,
    CHAT,
    REVENUE,
    SETTING
}
