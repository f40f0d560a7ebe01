/*
 * Fetches an image by URL into a local cache file for full-screen display, and exports that cached
 * copy on request. Setting imageUrl drives the chain in onCreate: for each distinct URL it shows a
 * loading indicator, reuses the cache file or streams the URI into it, and publishes the file path
 * to cachedImagePath. savePhoto reads the current cachedImagePath and hands that file to
 * PhotoExporter. Both flows hide their loading indicator on every outcome and report results as
 * Signal events. onInject must run before onCreate, because the chain uses lateinit handlers that
 * injection fills.
 */
package kr.mellevo.pairing.owner.feature.image

import android.net.Uri
import app.chat.ui.ToastErrorHandler as DialogErrorFunctions
import app.chat.ui.DebugErrorHandler as LogErrorFunctions
import app.error.handling.ErrorHandler as Api2ErrorFunctions
import app.ui.LoadingStyle
import app.permissions.BaseRequestCode
import app.permissions.Save as StateProperty
import app.bundle.ContextSupplier
import app.logging.CacheDirectories as CacheFiles
import app.logging.PhotoExporter
import app.logging.deleteSilently
import app.rx.operators.catchErrorFunctions
import app.rx.operators.irrelevant
import app.lifecycle.autodispose.untilLifecycle
import app.rx.operators.onCatchResumeNext
import app.relay.StateRelay
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.rx.operators.unwrapOption
import app.rx.operators.whenEnd
import app.errors.ErrorHandler
import app.errors.plus
import app.di.OwnerComponent
import app.fullscreen.factory.ErrorHandlingModule
import app.pref.di.Prefs
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Singles
import java.io.File
import javax.inject.Inject
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.lib.common.Optional
import kr.mellevo.lib.io.FileUtil
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class FullScreenImageViewModel : BaseViewModel() {

    /**
     * When this holds none, unwrapOption is given a NotDefinedValueException, which the error
     * handler turns into ImageUnavailableEvent.
     */
    @StateProperty
    val imageUrl: StateRelay<Optional<String>> = StateRelay.create(Optional.none())

    /**
     * Path of the cached copy of the current image, or none after a failed load; savePhoto exports
     * whatever it holds.
     */
    @StateProperty
    val cachedImagePath: StateRelay<Optional<String>> = StateRelay.create(Optional.none())

    @Inject
    lateinit var prefs: Lazy<Prefs>

    @Inject
    lateinit var api2ErrorFunctions: Api2ErrorFunctions

    @Inject
    lateinit var logErrorFunctions: LogErrorFunctions

    @Inject
    lateinit var dialogErrorFunctions: DialogErrorFunctions

    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent
            .plus(ErrorHandlingModule(contextSupplier))
            .inject(this)
    }

    override fun onCreate() {
        super.onCreate()

        // distinctUntilChanged skips a reload of the same URL, flatMapSingle shows the spinner
        // before passing the URL on, and switchMapSingle drops an unfinished load when a newer URL
        // arrives.
        imageUrl
            .flowable()
            .unwrapOption(NotDefinedValueException())
            .distinctUntilChanged()
            .flatMapSingle { url ->
                Singles
                    .irrelevant { blockUi(toBlock = true, spec = LoadingSpec(identity = RequestCodes.LOAD_IMAGE, loadingResource = LoadingStyle.GREY)) }
                    .map(ReplaceWithItem(url))
            }
            .switchMapSingle { url ->
                val cachedFile = CacheFiles.getFile(appContext, "captured_image", url)
                // The cache file is derived from the "captured_image" name and the URL, so showing
                // the same URL again reuses the file without fetching it.
                if (cachedFile.exists()) {
                    Single.fromCallable(FilePathCallable(cachedFile))
                } else {
                    // Otherwise the URL is parsed as a Uri and its stream is written into
                    // cachedFile, which then yields that file's path.
                    val imageUri = Uri.parse(url)
                    FileUtil.saveStreamToFile(appContext, imageUri, cachedFile)
                        .map(FileToOptionMapper)
                }
            }
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                // Returns whether the error was fully handled here.
                onError = (ErrorHandler.fromPredicate { throwable ->
                    var isHandled = false
                    // Every failure hides the load spinner and clears the cached path, so
                    // savePhoto then finds nothing to export.
                    blockUi(toBlock = false, spec = LoadingSpec(identity = RequestCodes.LOAD_IMAGE))
                    cachedImagePath.onNext(Optional.none())
                    // NotDefinedValueException becomes ImageUnavailableEvent and counts as
                    // handled. A FileCopyException deletes the file at its filePath, so the
                    // exists() check cannot reuse it later, and leaves isHandled false.
                    when (throwable) {
                        is NotDefinedValueException -> {
                            emitSignal(ImageUnavailableEvent())
                            isHandled = true
                        }

                        is FileUtil.FileCopyException -> File(throwable.filePath).deleteSilently()
                    }
                    return@fromPredicate isHandled
                } + dialogErrorFunctions).onError,
                onNext = { optional ->
                    blockUi(toBlock = false, spec = LoadingSpec(identity = RequestCodes.LOAD_IMAGE))
                    cachedImagePath.onNext(optional)
                }
            )
    }

    /**
     * If no path is cached, the Maybe completes empty and only onComplete runs, hiding the spinner
     * without any event.
     */
    fun savePhoto() {
        blockUi(toBlock = true, spec = LoadingSpec(identity = RequestCodes.SAVE_IMAGE))
        // first() takes only the value held right now, so a load that is still running is not
        // waited for.
        cachedImagePath
            .first()
            .filter(IsDefinedPredicate())
            .map(UnwrapOptionMapper)
            .map(StringToFileMapper)
            .flatMapSingleElement { cachedFile: File -> PhotoExporter.exportPhoto(appContext, PhotoExporter.imageFileName, cachedFile) }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                onError = (ErrorHandler.fromOnError {
                    // Export errors emit SaveFailedEvent and are also passed to logErrorFunctions,
                    // not shown as a dialog.
                    blockUi(toBlock = false, spec = LoadingSpec(identity = RequestCodes.SAVE_IMAGE))
                    emitSignal(SaveFailedEvent())
                } + logErrorFunctions).onError,
                onSuccess = {
                    blockUi(toBlock = false, spec = LoadingSpec(identity = RequestCodes.SAVE_IMAGE))
                    emitSignal(SavedEvent())
                },
                onComplete = {
                    blockUi(toBlock = false, spec = LoadingSpec(identity = RequestCodes.SAVE_IMAGE))
                },
            )
    }

    class SavedEvent : BaseViewModel.Signal
    class SaveFailedEvent : BaseViewModel.Signal
    class ImageUnavailableEvent : BaseViewModel.Signal

    /**
     * The two codes come from successive next() calls and tell blockUi which operation's spinner
     * to start or stop.
     */
    object RequestCodes : BaseRequestCode() {

        val LOAD_IMAGE: Int = next()
        val SAVE_IMAGE: Int = next()
    }

    /**
     * Raised when imageUrl holds no value as the load chain reads it.
     */
    class NotDefinedValueException : IllegalStateException()
}
