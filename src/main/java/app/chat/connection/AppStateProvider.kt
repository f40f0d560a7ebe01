/*
 * Decides the launch state from a version migration check, then from the owner's preferences,
 * running the work on the IO scheduler. A needed migration takes priority. Otherwise the owner
 * preference, fetched with the foreground flag, chooses between terms agreement and reservation
 * availability. Any error from either step is logged first. An Api2IOException then yields the
 * hold state, while every other error signs the user out and reports the welcome state.
 */
package app.chat.connection

import app.logging.logError
import app.rx.operators.subscribeOnIo
import launch.state.LaunchState
import app.migration.runner.Migrator
import dagger.Lazy
import io.reactivex.Single
import kr.mellevo.common.network.structure.api2.model.Api2IOException
import kr.mellevo.pairing.owner.common.controller.UserController
import kr.mellevo.protocol.pairing.needTermsAgreement

class AppStateProvider(
    private val versionMigrator: Migrator,
    private val userController: Lazy<UserController>,
    private val applicationController: Lazy<SignOutManager>
) {

    // Migration first, then terms agreement; network errors hold, any other error signs out.
    fun getState(isForeground: Boolean): Single<LaunchState> {
        return versionMigrator.needToRun()
            .flatMap { needMigration ->
                return@flatMap if (needMigration) {
                    Single.just(LaunchState.STATE_VERSION_MIGRATION)
                } else {
                    // isForeground is passed straight through to the preference request and
                    // affects nothing else here.
                    userController.get().getOwnerPreference(isForeground)
                        .map {
                            if (it.needTermsAgreement()) {
                                return@map LaunchState.STATE_TERMS_AGREEMENT
                            } else {
                                return@map LaunchState.STATE_RESERVATION_AVAILABLE
                            }
                        }
                }
            }
            .onErrorResumeNext { throwable ->
                logError(throwable, this)
                if (throwable is Api2IOException) {
                    Single.just(LaunchState.STATE_HOLD)
                } else {
                    // The welcome state is emitted only after the sign-out Single succeeds. If
                    // sign-out itself fails, that error reaches the subscriber.
                    applicationController.get().onSignOut()
                        .map { LaunchState.STATE_WELCOME }
                }
            }
            .subscribeOnIo()
    }
}
