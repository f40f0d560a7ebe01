package kr.mellevo.pairing.owner.feature.launch.root

import android.content.Intent
import dagger.Lazy
import javax.inject.Inject
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.chat.intent.IntentProvider
import app.error.handling.ErrorHandler as Api2ErrorHandler
import kr.mellevo.lib.common.Optional
import app.bundle.ContextSupplier
import app.errors.ErrorHandler
import app.errors.plus
import app.lifecycle.autodispose.untilLifecycle
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.chat.connection.AppStateProvider
import app.chat.connection.DeepLinkRouter
import app.chat.connection.SignOutManager
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import app.pref.di.Prefs
import app.di.OwnerComponent
import launch.state.LaunchState
import root.di.RootFunctionsModule

/** 루트 화면에 대한 뷰모델 */
class RootViewModel : BaseViewModel() {

  /** 루트 화면에서 목적지를 찾기 위해 상태에 대한 신호를 받습니다. */
  data class StateSignal(val state: LaunchState, val intentComposer: IntentProvider? = null) : BaseViewModel.Signal

  /** 루트 화면에서 목적지를 찾기 위해 딥링크에 대한 신호를 받습니다. */
  data class SchemeSignal(val intentComposer: IntentProvider) : BaseViewModel.Signal

  @Inject
  lateinit var applicationController: Lazy<SignOutManager>

  @Inject
  lateinit var appStateController: Lazy<AppStateProvider>

  @Inject
  lateinit var deepLinkController: Lazy<DeepLinkRouter>

  @Inject
  lateinit var prefs: Lazy<Prefs>

  @Inject
  lateinit var api2ErrorFunctions: Api2ErrorHandler

  @Inject
  lateinit var dialogErrorFunctions: ToastErrorHandler

  @Inject
  lateinit var logErrorFunctions: DebugErrorHandler

  override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
    appComponent
        .plus(RootFunctionsModule(contextSupplier))
        .inject(this)
  }

  /** 로그아웃 처리 후 다음 화면으로 이동 합니다. */
  fun logout() {
    blockUi(true)

    applicationController.get().onSignOut()
        .subscribeOnIo()
        .untilLifecycle(this)
        .subscribeBy((ErrorHandler.fromOnError { blockUi(false) } + dialogErrorFunctions).onError) {
          blockUi(false)
          // Reload the state with useCache false so a value cached before sign-out is not used.
          moveToNext(false)
        }
  }

  /**
   * 다음 화면으로 이동하기 위한 데이터 처리 및 신호를 발생 시킵니다.
   *
   * @param useCache 캐시를 사용할 지 여부
   * @param intent 딥링크 처리에 사용할 인텐트
   */
  fun moveToNext(useCache: Boolean, intent: Intent? = null) {
    blockUi(true)

    // A failure building the deep-link composer becomes none, so the app state still arrives. A
    // failure of the state itself unblocks the UI, goes to api2ErrorFunctions, emits STATE_HOLD,
    // then is logged.
    appStateController.get().getState(useCache)
        .flatMap { state -> deepLinkController.get().createIntentComposer(intent).onErrorReturnItem(Optional.none()).map { state to it } }
        .subscribeOnIo()
        .untilLifecycle(this)
        .subscribeBy((ErrorHandler.fromOnError { blockUi(false) } + api2ErrorFunctions + ErrorHandler.fromOnError { emitSignal(StateSignal(LaunchState.STATE_HOLD)) } + logErrorFunctions).onError) { pair ->
          blockUi(false)

          val (state, intentComposer) = pair
          // Without a composer, the app state check is never skipped.
          val skipAppStateCheck = intentComposer.map { it.skipAppStateCheck() }.getOrElse(false)
          // 딥링크가 앱 상태 확인을 건너뛰거나 예약 가능 상태이면 딥링크 신호를 보냅니다.
          if ((skipAppStateCheck || state == LaunchState.STATE_RESERVATION_AVAILABLE) && intentComposer.isDefined) {
            // isDefined is checked in the condition, so getOrThrow has a value here.
            emitSignal(SchemeSignal(intentComposer.getOrThrow()))
          } else {
            // The composer, if any, still rides along with the state signal.
            emitSignal(StateSignal(state, intentComposer.getOrNull()))
          }
        }
  }
}
