/*
 * Shows one image full screen and lets the user save it. onInject builds the dependencies, and its
 * module callback hands the view model to onProvide, which reads StartArgs from the launch intent
 * and pushes the image URL into the view model. onCreate then subscribes to the view model's
 * signals, split into progress, close, save-success and save-failure streams, and to the cached
 * image path and the two toolbar clicks. A right-text click asks for the write permission, and
 * onRequestPermissionsResult calls savePhoto once it is granted.
 */
package kr.mellevo.pairing.owner.feature.image

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Bundle
import com.squareup.moshi.JsonClass
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import app.chat.ui.ToastErrorHandler as DialogErrorFunctions
import app.chat.ui.DebugErrorHandler as LogErrorFunctions
import app.ui.toastDebug
import app.ui.toastIfBlockedRequestPermissionRationale
import app.ui.snackbar.MessageSnackbar.Builder as SnackbarBuilder
import app.ui.snackbar.MessageSnackbar.Style as SnackbarStyle
import app.units.dpToPx
import app.core.DebugFlags
import app.bundle.isPermissionGranted as isPermissionGrantedVararg
import app.errors.asOptional
import app.errors.getDuplications
import app.permissions.RequestCodeProvider
import app.permissions.StartIntentKeys
import app.logging.logError
import app.rx.operators.catchErrorFunctions
import app.lifecycle.autodispose.untilLifecycle
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.subscribe.subscribeBy
import app.rx.operators.whenEnd
import app.binding.throttleUi
import app.ui.widget.navigationClicks
import kr.mellevo.pairing.owner.R
import app.ui.base.ViewBindingActivity
import app.request.binding.ActivityOwnerFullScreenImageBinding
import app.di.OwnerComponent
import app.fullscreen.factory.BackPressConsumer
import app.fullscreen.factory.CloseEventConsumer
import app.fullscreen.factory.CloseEventFilter
import app.fullscreen.factory.CloseEventMapper
import app.fullscreen.factory.ErrorHandlingModule
import app.fullscreen.factory.FullScreenImageModule
import app.fullscreen.factory.HideProgressAction
import app.fullscreen.factory.PhotoLoadConsumer
import app.fullscreen.factory.ProgressStateConsumer
import app.fullscreen.factory.ProgressStateFilter
import app.fullscreen.factory.ProgressStateMapper
import app.fullscreen.factory.SaveFailureConsumer
import app.fullscreen.factory.SaveFailureFilter
import app.fullscreen.factory.SaveFailureMapper
import app.fullscreen.factory.SaveSuccessConsumer
import app.fullscreen.factory.SaveSuccessFilter
import app.fullscreen.factory.SaveSuccessMapper
import app.fullscreen.factory.WriteStoragePermissionRequester

class FullScreenImageActivity : ViewBindingActivity<ActivityOwnerFullScreenImageBinding>() {

    /**
     * The getter runs on every read, so each access builds a new InflateHolder around the
     * generated inflate function.
     */
    override val bindingFactory
        get() = InflateHolder(ActivityOwnerFullScreenImageBinding::inflate)

    @Inject lateinit var viewModel: FullScreenImageViewModel

    /**
     * Every subscription's onError goes here, and the two toolbar streams also use it for caught
     * errors.
     */
    @Inject lateinit var dialogErrorFunctions: DialogErrorFunctions
    /**
     * Only the view-model and cached-path streams route caught errors here, so failures there are
     * logged rather than shown.
     */
    @Inject lateinit var logErrorFunctions: LogErrorFunctions

    /**
     * The transition is overridden only when the back press really finishes the activity; a press
     * that super handles without finishing leaves it alone.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (isFinishing) {
            activity.overridePreviousPageTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        run {
            // If this stream terminates, the progress is hidden so it cannot stay stuck in a
            // spinner.
            viewModel
                .signals()
                .filter(ProgressStateFilter)
                .map(ProgressStateMapper)
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .doOnTerminate(HideProgressAction(this))
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = ProgressStateConsumer(this)
                )
        }

        run {
            // Like the other signal streams, this filters one signal kind out of the shared
            // signals() flow and maps it. repeatWhen resubscribes when upstream completes, so a
            // finished stream does not leave the screen unresponsive.
            viewModel
                .signals()
                .filter(CloseEventFilter)
                .map(CloseEventMapper)
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = CloseEventConsumer(this)
                )
        }

        run {
            // Save results switch to the main thread through observeOnMain before the consumer
            // touches the UI. The progress and close streams have no such step.
            viewModel
                .signals()
                .filter(SaveSuccessFilter)
                .map(SaveSuccessMapper)
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = SaveSuccessConsumer(this)
                )
        }

        run {
            viewModel
                .signals()
                .filter(SaveFailureFilter)
                .map(SaveFailureMapper)
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = SaveFailureConsumer(this)
                )
        }

        run {
            // Toolbar taps are throttled so that a double tap yields a single back action.
            binding.toolbar
                .navigationClicks()
                .throttleUi()
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = BackPressConsumer(this)
                )
        }

        run {
            // The tap only requests the permission; the save itself happens in
            // onRequestPermissionsResult once the permission is granted.
            binding.toolbar
                .rightTextClicks()
                .throttleUi()
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = WriteStoragePermissionRequester(this)
                )
        }

        run {
            // Each path emitted by the view model is passed to PhotoLoadConsumer, so a later path
            // replaces the displayed image.
            viewModel.cachedImagePath
                .flowable()
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = PhotoLoadConsumer(this)
                )
        }
    }

    /**
     * The module callback accepts any view model, but only a FullScreenImageViewModel reaches
     * onProvide. The lateinit fields must be injected before onCreate reads them, or Kotlin
     * throws.
     */
    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(ErrorHandlingModule { activity })
            .plus(FullScreenImageModule(activity, savedInstanceState) { viewModel ->
                (viewModel as? FullScreenImageViewModel)?.let { onProvide(it) }
            })
            .inject(this)
    }

    /**
     * The extraction key joins the class name with a fixed suffix, for example
     * "kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity.StartArgs<start-intent-args>".
     * jvmName is the fallback when qualifiedName is null.
     */
    private fun onProvide(viewModel: FullScreenImageViewModel) {
        try {
            val startArgsClass = StartArgs::class
            // A missing extra fails the !! and a wrong type fails the cast. Either way the catch
            // below logs the error and closes the screen.
            val startArgs = viewModel.intentExtractor.extractStartIntent(
                activity.intent,
                "${startArgsClass.qualifiedName ?: startArgsClass.jvmName}<start-intent-args>",
                startArgsClass
            )!! as StartArgs
            // The URL is wrapped with asOptional before it goes into the imageUrl subject.
            viewModel.imageUrl.onNext(startArgs.imageUrl.asOptional())
        } catch (ex: Exception) {
            ex.logError(viewModel)
            activity.finish()
        }
    }

    /**
     * Blank or whitespace-only messages are dropped silently. Other messages appear as a basic
     * snackbar raised by ALERT_BOTTOM_MARGIN.
     */
    fun showSnackBar(message: String) {
        if (message.isNotBlank()) {
            SnackbarBuilder(activity, binding.coordinatorLayout)
                .setStyle(SnackbarStyle.BASIC)
                .setText(message)
                .build()
                .show(ALERT_BOTTOM_MARGIN)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A request code is the assigned code, or the enum's ordinal offset by its start code.
        val permissionFor = PermissionCode
            .values()
            .asSequence()
            .find { permissionCode ->
                if (DebugFlags.DEBUG) {
                    // In debug builds the uniqueness check runs again for every constant that find
                    // visits. Two constants with the same code make require throw
                    // IllegalArgumentException before any match is returned.
                    val duplications = PermissionCode
                        .values()
                        .asSequence()
                        .map { it.assignedCode() ?: (it.codeStartWith + it.ordinal) }
                        .getDuplications()
                    require(duplications.isEmpty()) {
                        "duplicated values for ${PermissionCode::class}: $duplications"
                    }
                }
                // A constant matches its assigned code if it has one; otherwise it matches
                // codeStartWith plus its ordinal. For example, the first constant has ordinal 0,
                // so without an assigned code it matches exactly codeStartWith.
                requestCode == (permissionCode.assignedCode()
                    ?: (permissionCode.codeStartWith + permissionCode.ordinal))
            }

        when (permissionFor) {
            // An unknown request code only produces a debug toast and never throws.
            null -> NotImplementedError("퍼미션 결과에 대한 대응이 없음.").toastDebug()
            PermissionCode.PERMISSION_WRITE_EXTERNAL_STORAGE -> {
                // The grant is read from the context, not from grantResults, so the current
                // permission state decides.
                when (context.isPermissionGrantedVararg(WRITE_EXTERNAL_STORAGE)) {
                    true -> viewModel.savePhoto()
                    false -> {
                        // On denial the rationale string is passed to this helper, and no save is
                        // attempted.
                        activity.toastIfBlockedRequestPermissionRationale(
                            WRITE_EXTERNAL_STORAGE,
                            R.string.aos_only_string_unit_permit_external_storage
                        )
                    }
                }
            }
        }
    }

    /**
     * Moshi generates a JSON adapter for this class at compile time.
     */
    @JsonClass(generateAdapter = true)
    data class StartArgs(val imageUrl: String) : StartIntentKeys()

    /**
     * Constants without an assigned code take their ordinal as their code, so inserting a constant
     * shifts the request codes of every constant after it.
     */
    enum class PermissionCode : RequestCodeProvider {
        PERMISSION_WRITE_EXTERNAL_STORAGE
    }

    companion object {
        const val MAX_IMAGE_SIZE = 2048

        /**
         * Converted from 24 dp to pixels once, when the companion object is initialised.
         */
        val ALERT_BOTTOM_MARGIN = dpToPx(24)
    }

}
