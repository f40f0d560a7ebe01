/*
 * Shows a service-error alert and closes the screen once the alert is dismissed by any means. The
 * result is set to cancelled first, so the caller receives a cancellation. Injection chains two
 * hold modules onto the owner component to fill the three fields.
 */
package kr.mellevo.pairing.owner.feature.launch.hold

import android.app.Activity
import android.os.Bundle
import javax.inject.Inject
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.permissions.StyledAlertDialog
import kr.mellevo.pairing.owner.R
import app.ui.base.ViewBindingActivity
import app.request.binding.ActivityHoldBinding
import app.di.OwnerComponent
import hold.di.HoldFunctionsModule
import hold.di.HoldModule
import hold.di.HoldViewModel

class HoldActivity : ViewBindingActivity<ActivityHoldBinding>() {
  @Inject
  lateinit var viewModel: HoldViewModel

  @Inject
  lateinit var dialogErrorFunctions: ToastErrorHandler

  @Inject
  lateinit var logErrorFunctions: DebugErrorHandler

  /**
   * The functions module gets a lambda that returns `activity`, not the activity itself, while
   * `HoldModule` also gets the saved state.
   */
  override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
    appComponent
        .plus(HoldFunctionsModule { activity })
        .plus(HoldModule(activity, savedInstanceState))
        .inject(this)
  }

  override val bindingFactory = InflateHolder(ActivityHoldBinding::inflate)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The result is set before the dialog, so a cancellation is reported however the screen
    // closes.
    activity.setResult(Activity.RESULT_CANCELED)
    // 서비스 오류 안내 후 닫히면 화면을 종료합니다.
    StyledAlertDialog(context, R.style.MellevoAlertDialogTheme)
        .setTitle(R.string.alert_title_oh)
        .setMessage(R.string.alert_common_service_error)
        .setPositiveButton(R.string.confirm, null)
        .setOnDismissListener {
          // This calls the superclass back handling directly, skipping any override in this class.
          super.onBackPressed()
          // The closing transition applies only if the back handling actually began finishing the
          // activity.
          if (activity.isFinishing) {
            activity.overrideSceneClosingTransition()
          }
        }
        .show()
  }
}
