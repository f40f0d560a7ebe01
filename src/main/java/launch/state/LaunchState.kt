/*
 * Launch states; RequestConfigMapper looks each up in RootActivity's request configs.
 */
package launch.state

import app.annotations.MemberAnnotation

enum class LaunchState {

    @MemberAnnotation
    STATE_HOLD,
    STATE_WELCOME,
    STATE_VERSION_MIGRATION,
    STATE_TERMS_AGREEMENT,
    STATE_RESERVATION_AVAILABLE

}
