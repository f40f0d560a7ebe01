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
import app.ui.snackbar.Style as SnackbarStyle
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
import app.rx.operators.onCatchResumeNext
import app.rx.subscribe.subscribeBy
import app.rx.operators.whenEnd
import app.binding.throttleUi
import app.ui.widget.navigationClicks
import kr.mellevo.pairing.owner.R
import app.ui.base.ViewBindingActivity
import app.request.binding.ActivityOwnerFullScreenImageBinding
import kr.mellevo.pairing.owner.di.Internal
import app.di.OwnerComponent

class FullScreenImageActivity : ViewBindingActivity<ActivityOwnerFullScreenImageBinding>() {

    override val bindingFactory
        get() = InflateHolder(ActivityOwnerFullScreenImageBinding::inflate)

    @Inject lateinit var viewModel: FullScreenImageViewModel

    @Inject @Internal lateinit var dialogErrorFunctions: DialogErrorFunctions
    @Inject lateinit var logErrorFunctions: LogErrorFunctions

    /**
     * Runs after super so the transition is overridden only when back actually finishes the page,
     * not when it is consumed elsewhere.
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
            // If this stream terminates, the button's pending state is reset so it cannot stay
            // stuck in a spinner.
            viewModel
                .signals<PageSignal.OnProgress>()
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .doOnTerminate { binding.pgbtnSubmit.isPending = false }
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = { isPending ->
                        binding.pgbtnSubmit.isEnabled = isPending.isPending.not()
                        binding.pgbtnSubmit.isPending = isPending.isPending
                    }
                )
        }

        run {
            viewModel
                .signals<PageSignal.OnClose>()
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = { activity.finish() }
                )
        }

        run {
            viewModel
                .signals<PageSignal.OnSaved>()
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = { showSnackBar(it.message) }
                )
        }

        run {
            viewModel
                .signals<PageSignal.OnSaveError>()
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = { showSnackBar(it.message) }
                )
        }

        run {
            // Throttled against double taps. Routing through onBackPressed keeps the finishing
            // transition override on the toolbar path too.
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
                    onNext = { activity.onBackPressed() }
                )
        }

        run {
            // Saving starts only from onRequestPermissionsResult, so this click only asks for the
            // storage permission.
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
                    onNext = { activity.requestPermissionsIfNotGranted(PermissionCode.values()) }
                )
        }

        run {
            viewModel.cachedImagePath
                .flowable()
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(activity)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = {
                        activity.loadPhoto(it) {
                            // Fits within 2048x2048 and keeps the aspect ratio. For example, a
                            // 4000x3000 image loads as 2048x1536.
                            resize(MAX_IMAGE_SIZE, MAX_IMAGE_SIZE)
                            centerInside()
                            into(binding.ivPhoto)
                        }
                    }
                )
        }
    }

    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        // The provider callback may receive other view model types. Only a
        // FullScreenImageViewModel gets the start arguments.
        appComponent
            .plus(ErrorHandlingModule { activity })
            .plus(FullScreenImageModule(activity, savedInstanceState) { viewModel ->
                (viewModel as? FullScreenImageViewModel)?.let { onProvide(it) }
            })
            .inject(this)
    }

    private fun onProvide(viewModel: FullScreenImageViewModel) {
        try {
            val startArgsClass = StartArgs::class
            // The key must match the one used to put StartArgs into the intent. A missing extra
            // fails the !! and a wrong type fails the cast; both are caught below.
            val startArgs = viewModel.intentExtractor.extractStartIntent(
                activity.intent,
                "${startArgsClass.qualifiedName ?: startArgsClass.jvmName}<start-intent-args>",
                startArgsClass
            )!! as StartArgs
            viewModel.imageUrl.onNext(startArgs.imageUrl.asOptional())
        } catch (ex: Exception) {
            // Without a valid image URL the page has nothing to show, so it logs and closes.
            logError(ex, viewModel)
            activity.finish()
        }
    }

    private fun showSnackBar(message: String) {
        // Blank messages are dropped so an empty snackbar never appears.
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
                    // Debug-only check that no two entries resolve to the same request code. It
                    // reruns for every entry that find visits, and require throws
                    // IllegalArgumentException on a clash.
                    val duplications = PermissionCode
                        .values()
                        .asSequence()
                        .map { it.assignedCode() ?: (it.codeStartWith + it.ordinal) }
                        .getDuplications()
                    require(duplications.isEmpty()) {
                        "duplicated values for ${PermissionCode::class}: $duplications"
                    }
                }
                // Reordering or adding enum entries without assigned codes shifts the
                // ordinal-based codes.
                requestCode == (permissionCode.assignedCode()
                    ?: (permissionCode.codeStartWith + permissionCode.ordinal))
            }

        // null means the request code matched no PermissionCode. That is reported only through a
        // debug toast.
        when (permissionFor) {
            null -> toastDebug(k.k_2("퍼미션 결과에 대한 대응이 없음."))
            PermissionCode.PERMISSION_WRITE_EXTERNAL_STORAGE -> {
                // The grant state is read again from the context rather than from grantResults.
                when (context.isPermissionGrantedVararg(WRITE_EXTERNAL_STORAGE)) {
                    true -> viewModel.savePhoto()
                    false -> {
                        // On denial nothing is saved. The helper gets the permission and the
                        // message resource to show.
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
     * Moshi generates this adapter at build time, so renaming imageUrl changes the serialized
     * field name.
     */
    @JsonClass(generateAdapter = true)
    internal data class StartArgs(val imageUrl: String) : StartIntentKeys()

    /**
     * Request codes come from these entries' assigned codes or their ordinals, so the order is
     * significant.
     */
    enum class PermissionCode : RequestCodeProvider {
        PERMISSION_WRITE_EXTERNAL_STORAGE
    }

    companion object {
        const val MAX_IMAGE_SIZE = 2048

        /**
         * Converted once when the companion is initialized, not on each snackbar.
         */
        val ALERT_BOTTOM_MARGIN = 24.dpToPx()
    }

}
