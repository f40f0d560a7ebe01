/*
 * Drives one chat room screen. It reads the channel from the launch intent into ChatRoomViewModel,
 * then wires Rx streams that push view-model state (the reservation channel, the message list and
 * typed signals) into the toolbar, the send controls and a reversed RecyclerView. The same streams
 * send clicks back as view-model calls. onCreate subscribes everything and then calls connect(),
 * and onDestroy calls disconnect(). Sending an image first requests a permission and then launches
 * an activity for a result, and both callbacks map the returned code back onto an enum. Inner view
 * holders bind each message type, and binding the last adapter position asks the view model for
 * more messages.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.SendBird
import com.squareup.moshi.JsonClass
import io.reactivex.Observable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity
import kr.mellevo.protocol.pairing.ReservationChatChannel
import kr.mellevo.protocol.pairing.guestName
import kr.mellevo.protocol.pairing.rentalDuration
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import app.core.DebugFlags
import app.bundle.isPermissionGranted
import app.errors.asOptional
import app.errors.getDuplications
import app.logging.logError
import app.rx.operators.catchErrorFunctions
import app.lifecycle.autodispose.untilLifecycle
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.rx.operators.throttleLatestMillis
import app.rx.view.clicks
import app.rx.view.longClicks
import app.rx.operators.whenEnd
import app.permissions.RequestCodeProvider
import app.permissions.SchemeIntentKeys
import app.permissions.StartIntentKeys
import app.permissions.StyledAlertDialog
import app.binding.setVisible
import app.binding.throttleUi
import app.ui.widget.navigationClicks
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.chat.message.view.ChatMessageBinder
import chat.message.sync.ChatMessageItem
import chat.message.sync.getContent
import chat.message.sync.getImageUrl
import chat.message.sync.isFailedMessage
import app.chat.ui.binding.MessageNoticeBinding
import app.chat.ui.binding.ReceiveImageMessageBinding
import app.chat.ui.binding.ReceiveTextMessageBinding
import app.chat.ui.binding.SendImageMessageBinding
import app.chat.ui.binding.SendTextMessageBinding
import app.ui.adapter.BaseBindingViewHolder
import app.ui.adapter.BlankItemViewHolder
import app.ui.adapter.DefaultRecyclerAdapter
import app.units.dpToPx
import app.ui.toastDebug
import app.ui.toastIfBlockedRequestPermissionRationale
import app.ui.base.ViewBindingActivity
import app.request.binding.ActivityChatRoomBinding
import app.di.OwnerComponent
import app.chatroom.rx.ChatRoomModule
import app.chatroom.rx.ErrorFunctionsModule
import app.chatroom.rx.MessageStatusBinder
import app.chatroom.rx.MessageStatusUpdater
import app.chatroom.rx.SendMessageAction

/**
 * Screen class built on ViewBindingActivity, which supplies binding, activity, context and
 * intentExtractor. Every stream below logs background failures through logErrorFunctions, uses
 * dialogErrorFunctions for streams started by the user, and always passes
 * dialogErrorFunctions.onError as the terminal error handler.
 */
class ChatRoomActivity : ViewBindingActivity<ActivityChatRoomBinding>() {

    /**
     * Launch arguments for a scheme intent. They carry only a channel id, so onProvide leaves
     * reservationChannel untouched on this path. The Moshi annotation generates a JSON adapter for
     * the class.
     */
    @JsonClass(generateAdapter = true)
    data class SchemeArgs(val channelId: String) : SchemeIntentKeys()

    /**
     * Launch arguments for an in-app start. They carry both the channel id and the reservation
     * channel, which fill the toolbar, the subtitle, the send controls and the sender names in
     * received messages.
     */
    @JsonClass(generateAdapter = true)
    data class StartArgs(val channelId: String, val chatChannel: ReservationChatChannel) : StartIntentKeys()

    /**
     * Gives the base class the generated inflate function, so binding is available once the base
     * has inflated the layout.
     */
    override val bindingFactory: ViewBindingActivity<ActivityChatRoomBinding>.InflateHolder
        get() = InflateHolder(ActivityChatRoomBinding::inflate)

    /**
     * Provided by ChatRoomModule. The module also passes the instance to onProvide so the channel
     * arguments get seeded.
     */
    @Inject lateinit var viewModel: ChatRoomViewModel
    /**
     * Error handler passed to catchErrorFunctions on streams that run without user action.
     */
    @Inject lateinit var logErrorFunctions: DebugErrorHandler
    /**
     * Error handler for streams started by clicks. Its onError is also the final error callback of
     * every subscribeBy in this class.
     */
    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler

    /**
     * Lazy, so the adapter exists once onCreate attaches it. It is internal so the inner holders
     * and dialogs can share the same instance.
     */
    internal val adapter: ChatRoomAdapter by lazy { ChatRoomAdapter() }

    /**
     * Builds a subcomponent from the two modules and injects this activity. ChatRoomModule calls
     * back with the provided object. The safe cast forwards it to onProvide only when it is a
     * ChatRoomViewModel, so other types are ignored.
     */
    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(ErrorFunctionsModule { activity })
            .plus(ChatRoomModule(activity, savedInstanceState) {
                (it as? ChatRoomViewModel)?.let { chatRoomViewModel -> onProvide(chatRoomViewModel) }
            })
            .inject(this)
    }

    /**
     * Tries the scheme arguments first and falls back to the start arguments. If neither is
     * present, an IllegalArgumentException is thrown. That exception, and any other extraction
     * error, is logged and the activity finishes instead of opening with no channel.
     */
    private fun onProvide(viewModel: ChatRoomViewModel) {
        try {
            val schemeArgsClass = SchemeArgs::class
            // The extra key is the qualified class name plus a fixed suffix. The JVM name is used
            // when Kotlin reports no qualified name. The key must match the one used when the
            // intent was written, as putToStartIntent does in showFullScreenImage.
            val schemeArgs: SchemeArgs? = activity.intentExtractor.extractStartIntent(
                activity.intent,
                "${schemeArgsClass.qualifiedName ?: schemeArgsClass.jvmName}<scheme-intent-args>",
                schemeArgsClass
            )

            // A scheme launch gives only the channel id, so the toolbar title and subtitle fall
            // back to empty strings until something else fills reservationChannel.
            if (schemeArgs != null) {
                viewModel.channelId.onNext(schemeArgs.channelId.asOptional())
            } else {
                val startArgsClass = StartArgs::class
                // The elvis throw makes missing start arguments fail at once, inside the try
                // block, which catches it.
                val startArgs: StartArgs = activity.intentExtractor.extractStartIntent(
                    activity.intent,
                    "${startArgsClass.qualifiedName ?: startArgsClass.jvmName}<start-intent-args>",
                    startArgsClass
                ) ?: throw IllegalArgumentException()
                // channelId and reservationChannel are pushed separately, so each stream that
                // reads them sees its own value as it arrives.
                viewModel.channelId.onNext(startArgs.channelId.asOptional())
                viewModel.reservationChannel.onNext(startArgs.chatChannel.asOptional())
            }
        } catch (e: Exception) {
            logError(e, viewModel)
            activity.finish()
        }
    }

    /**
     * Subscribes every UI stream while the activity is created, then connects the view model last.
     * Each chain is disposed through untilLifecycle(activity), and UI changes run after
     * observeOnMain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar title is the guest name of the reservation. An absent channel maps to an empty
        // string, so the title is cleared rather than left stale.
        viewModel.reservationChannel
            .flowable()
            .map { option -> option.map { channel -> channel.guestName }.getOrElse("") }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { guestName -> binding.toolbar.title = guestName })

        // Subtitle shows the rental duration, with the same empty-string fallback when no channel
        // is set.
        viewModel.reservationChannel
            .flowable()
            .map { option -> option.map { channel -> channel.rentalDuration }.getOrElse("") }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { text -> binding.toolbar.subtitle = text })

        // The toolbar navigation icon acts like the back button, so it also gets the closing
        // transition from onBackPressed.
        binding.toolbar
            .navigationClicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { onBackPressed() })

        // Fetches the reservation detail URL on the IO scheduler for each click that gets through
        // throttleUi and filterActivityStable. An absent URL is filtered out, so that click does
        // nothing. A present URL opens in an ACTION_VIEW intent.
        binding.btnDetail
            .clicks()
            .throttleUi()
            .filterActivityStable()
            .flatMapSingle { viewModel.getReservationDetailUrl().subscribeOnIo() }
            .filter { option -> option.isDefined }
            .map { it.getOrThrow() }
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            })

        // BlockState signals drive the progress indicator. doOnTerminate hides it if the stream
        // ends, so the spinner cannot stay on screen after the stream is gone.
        viewModel
            .signals()
            .filter { signal -> signal is BaseViewModel.BlockState }
            .map { signal -> signal as BaseViewModel.BlockState }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .doOnTerminate { binding.progress.setVisible(false) }
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { signal ->
                binding.progress.setVisible(signal.toBlock)
            })

        // With reverseLayout, adapter position 0 is drawn at the bottom. Position 0 is therefore
        // the newest message, and every "jump to latest" in this class is scrollToPosition(0).
        val layoutManager = LinearLayoutManager(context).also { it.reverseLayout = true }
        binding.recyclerView.adapter = adapter
        // Keeps the newest message in view when it is inserted at the bottom of the reversed list
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Auto-scrolls only when the insert lands at position 0 and the user was already
                // at the bottom. For example, a reader at position 15 who gets a new message keeps
                // their place, and the NewMessageSignal handler shows newMessageBox instead.
                if (positionStart == 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Adds ITEM_SPACING below the item at adapter position 0, the bottom-most newest
            // message, and no offset to any other item. A view with no adapter position (-1) also
            // gets 0.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                with(outRect) {
                    val itemPosition = parent.getChildAdapterPosition(view)
                    bottom = if (itemPosition == 0) ITEM_SPACING else 0
                }
            }
        })
        // Removing the animator means updates from submitList and notifyDataSetChanged appear
        // without item animations.
        binding.recyclerView.itemAnimator = null
        // Tells RecyclerView that adapter changes do not change its own size, so item updates do
        // not trigger a new layout of the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true)

        // Pool limits are keyed by the MessageViewType ordinal, the same value getItemViewType
        // returns. Text types keep up to 20 spare views and image and notice types up to 10. BLANK
        // keeps the default.
        binding.recyclerView.recycledViewPool.apply {
            setMaxRecycledViews(MessageViewType.SEND_TEXT_MESSAGE.ordinal, 20)
            setMaxRecycledViews(MessageViewType.SEND_IMAGE_MESSAGE.ordinal, 10)
            setMaxRecycledViews(MessageViewType.RECEIVE_TEXT_MESSAGE.ordinal, 20)
            setMaxRecycledViews(MessageViewType.RECEIVE_IMAGE_MESSAGE.ordinal, 10)
            setMaxRecycledViews(MessageViewType.NOTICE_MESSAGE.ordinal, 10)
        }

        // A DismissSignal rebinds every visible row, for changes that the list diff would not
        // cover.
        viewModel
            .signals()
            .filter { signal -> signal is ChatRoomViewModel.DismissSignal }
            .map { signal -> signal as ChatRoomViewModel.DismissSignal }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { adapter.notifyDataSetChanged() })

        // If the first visible position is above 0, the user has scrolled away from the newest
        // message. In that case the new-message banner is shown instead of scrolling. Otherwise
        // the list snaps to position 0. For example, with position 3 at the bottom edge, the
        // banner appears.
        viewModel
            .signals()
            .filter { signal -> signal is ChatRoomViewModel.NewMessageSignal }
            .map { signal -> signal as ChatRoomViewModel.NewMessageSignal }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = {
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    binding.newMessageBox.setVisible(true)
                } else {
                    binding.recyclerView.scrollToPosition(0)
                }
            })

        // After a send failure the list jumps to the bottom (position 0).
        viewModel
            .signals()
            .filter { signal -> signal is ChatRoomViewModel.SendFailedSignal }
            .map { signal -> signal as ChatRoomViewModel.SendFailedSignal }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { binding.recyclerView.scrollToPosition(0) })

        // Each emitted list replaces the adapter contents. getItemViewType and the paging check
        // read currentList and itemCount from that submitted list.
        viewModel
            .items
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { items -> adapter.submitList(items) })

        // take(1) lets only the first FinishActivitySignal of a subscription finish the screen.
        viewModel
            .signals()
            .filter { signal -> signal is ChatRoomViewModel.FinishActivitySignal }
            .map { signal -> signal as ChatRoomViewModel.FinishActivitySignal }
            .take(1)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { activity.finish() })

        viewModel
            .signals()
            .filter { signal -> signal is ChatRoomViewModel.LoadFailedSignal }
            .map { signal -> signal as ChatRoomViewModel.LoadFailedSignal }
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { })

        // SEND BUTTON STATE
        Flowables
            .combineLatest(
                viewModel.chatInitializeCompleted,
                viewModel.reservationChannel.flowable().map { option -> Optional(option.getOrNull()?.channel?.enabled) }
            ) { initialized, chatEnabled -> initialized && chatEnabled.getOrElse(false) }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { enabled -> binding.btnSend.isEnabled = enabled })

        // The text field follows only channel.enabled, with absent values treated as false. The
        // send button above also waits for chatInitializeCompleted, so typing can be enabled
        // before sending is.
        viewModel.reservationChannel
            .flowable()
            .map { option -> Optional(option.getOrNull()?.channel?.enabled).getOrElse(false) }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { enabled -> binding.sendEdit.isEnabled = enabled })

        // The text is read at click time; SendMessageAction hands it on, then clears the field.
        binding.btnSend
            .clicks()
            .throttleUi()
            .map { binding.sendEdit.text.toString() }
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = SendMessageAction(this))

        // Camera icon opens the chooser dialog. Each choice requests its permission, and the flow
        // continues in onRequestPermissionsResult.
        binding.imageCamera
            .clicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { showImageChooserDialog() })

        // The new-message banner jumps to the newest message. The scroll listener below then hides
        // the banner once position 0 is visible.
        binding.newMessageBox
            .clicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { binding.recyclerView.scrollToPosition(0) })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Hides the banner whenever the bottom-most item is visible, whether the user
                // scrolled there or the banner click did.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    binding.newMessageBox.setVisible(false)
                }
            }
        })

        // Runs after every subscription above is in place. onDestroy pairs it with disconnect.
        viewModel.connect()
    }

    /**
     * Refreshes the channel read status each time the screen returns to the foreground, before the
     * mark-as-read stream subscribes again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.readChannelStatus()
        // Emits at most once every 50 ms, keeping the latest pair, and marks the channel read. A new
        // subscription is made on each resume and ends with the lifecycle.
        Flowables
            .combineLatest(viewModel.messageEvent.flowable(), viewModel.messageCollection.flowable())
            .throttleLatestMillis(50)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = MarkChannelAsReadAction)
    }

    /**
     * Disconnects before the base teardown, matching the connect at the end of onCreate.
     */
    override fun onDestroy() {
        viewModel.disconnect()
        super.onDestroy()
    }

    /**
     * Maps the request code back to a PermissionRequestCode and continues the image flow that
     * showImageChooserDialog started. Each code is the entry's assignedCode when set. Otherwise it
     * is codeStartWith plus the ordinal, so PERMISSION_CAMERA (ordinal 1) with no assigned code
     * answers to codeStartWith + 1.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionRequestCode = PermissionRequestCode.values().asSequence().firstOrNull { type ->
            // Two entries sharing one request code would make the lookup ambiguous
            if (DebugFlags.DEBUG) {
                val duplications = PermissionRequestCode.values().asSequence()
                    .map { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                    .getDuplications()
                // require throws IllegalArgumentException listing the repeated codes. The check
                // runs only when DebugFlags.DEBUG is set.
                require(duplications.isEmpty()) { "duplicated values for ${PermissionRequestCode::class}: $duplications" }
            }
            requestCode == (type.assignedCode() ?: type.codeStartWith + type.ordinal)
        }
        // The when covers both entries, plus null for a code that matches neither entry.
        when (permissionRequestCode) {
            PermissionRequestCode.PERMISSION_READ_EXTERNAL_STORAGE -> {
                if (context.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Turns off SendBird's automatic background detection before the gallery
                    // picker covers this screen. onActivityResult turns it back on.
                    SendBird.setAutoBackgroundDetection(false)
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    val pickImage = ImageRequestCode.PICK_IMAGE
                    if (DebugFlags.DEBUG) {
                        val duplications = ImageRequestCode.values().asSequence()
                            .map { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                            .getDuplications()
                        require(duplications.isEmpty()) { "duplicated values for ${ImageRequestCode::class}: $duplications" }
                    }
                    // The result code comes from the same formula the lookup in onActivityResult
                    // uses, so the picked image is routed to the PICK_IMAGE branch.
                    activity.requestActivityForResult(
                        intent,
                        pickImage.assignedCode() ?: pickImage.codeStartWith + pickImage.ordinal
                    ).asDefault()
                } else {
                    // On denial, shows the external-storage explanation through
                    // toastIfBlockedRequestPermissionRationale, whose name points to the case
                    // where the system will no longer ask.
                    activity.toastIfBlockedRequestPermissionRationale(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        R.string.aos_only_string_unit_permit_external_storage
                    )
                }
            }
            PermissionRequestCode.PERMISSION_CAMERA -> {
                if (context.isPermissionGranted(Manifest.permission.CAMERA)) {
                    // EXTRA_OUTPUT makes the camera app write the photo to the URI the view model
                    // issues. The TAKE_PHOTO result therefore reads that URI from the view model
                    // rather than from the result Intent.
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, viewModel.issueCameraPhotoUri())
                    val takePhoto = ImageRequestCode.TAKE_PHOTO
                    if (DebugFlags.DEBUG) {
                        val duplications = ImageRequestCode.values().asSequence()
                            .map { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                            .getDuplications()
                        require(duplications.isEmpty()) { "duplicated values for ${ImageRequestCode::class}: $duplications" }
                    }
                    // Uses the TAKE_PHOTO code so onActivityResult can recognise the camera
                    // result.
                    activity.requestActivityForResult(
                        intent,
                        takePhoto.assignedCode() ?: takePhoto.codeStartWith + takePhoto.ordinal
                    ).asDefault()
                } else {
                    activity.toastIfBlockedRequestPermissionRationale(
                        Manifest.permission.CAMERA,
                        R.string.aos_only_string_unit_permit_camera
                    )
                }
            }
            null -> {
                // A permission result with no matching enum entry only produces a debug toast.
                NotImplementedError("퍼미션 결과에 대한 대응이 없음.").toastDebug()
            }
        }
    }

    /**
     * Re-enables background detection first, for any result code, undoing the change made before
     * the gallery was opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        SendBird.setAutoBackgroundDetection(true)
        super.onActivityResult(requestCode, resultCode, data)
        // Resolves the code with the same assignedCode-or-offset formula, checking
        // ImageRequestCode for duplicates only in debug builds.
        val imageRequestCode = ImageRequestCode.values().asSequence().firstOrNull { type ->
            // Two entries sharing one request code would make the lookup ambiguous
            if (DebugFlags.DEBUG) {
                val duplications = ImageRequestCode.values().asSequence()
                    .map { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                    .getDuplications()
                require(duplications.isEmpty()) { "duplicated values for ${ImageRequestCode::class}: $duplications" }
            }
            requestCode == (type.assignedCode() ?: type.codeStartWith + type.ordinal)
        }
        when (imageRequestCode) {
            ImageRequestCode.TAKE_PHOTO -> {
                if (resultCode == RESULT_OK) {
                    // Reads the pending camera photo URI and sends it only when one is present. An
                    // absent value just completes, and nothing is sent. After sending,
                    // imageFilePathForCamera is reset to none.
                    viewModel
                        .imageFileUriForCamera
                        .filter { option -> option.isDefined }
                        .map { it.getOrThrow() }
                        .untilLifecycle(activity)
                        .subscribeBy(
                            onError = dialogErrorFunctions.onError,
                            onComplete = { },
                            onSuccess = {
                                viewModel.sendImage(it)
                                viewModel.imageFilePathForCamera.onNext(Optional.none())
                            }
                        )
                }
            }
            ImageRequestCode.PICK_IMAGE -> {
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's content URI in the result Intent's
                    // data.
                    val imageUri = data?.data!!
                    viewModel.sendImage(imageUri)
                }
            }
            // A result with no matching enum entry only produces a debug toast.
            null -> {
                NotImplementedError("리퀘스트 결과에 대한 대응이 없음.").toastDebug()
            }
        }
    }

    /**
     * Applies the closing transition only when back handling actually finished the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (activity.isFinishing) {
            activity.overrideSceneClosingTransition()
        }
    }

    /**
     * Opens the tapped image full screen. compareAndSet lets only a caller that finds
     * isEnableRequestActivity true start the activity, and it sets the flag to false, so quick
     * repeated taps launch one screen. This method never sets the flag back.
     */
    internal fun showFullScreenImage(imageUrl: String) {
        val hostActivity = activity
        val startArgs = FullScreenImageActivity.StartArgs(imageUrl)
        // Blocks a second launch while one is already in flight
        if (hostActivity.isEnableRequestActivity.compareAndSet(true, false)) {
            val intent = Intent(hostActivity.context, FullScreenImageActivity::class.java)
            val startArgsClass = FullScreenImageActivity.StartArgs::class
            // Writes the arguments under the same "<start-intent-args>" key format that onProvide
            // reads, built from FullScreenImageActivity.StartArgs.
            hostActivity.intentExtractor.putToStartIntent(
                intent,
                "${startArgsClass.qualifiedName ?: startArgsClass.jvmName}<start-intent-args>",
                startArgs,
                FullScreenImageActivity.StartArgs::class
            )
            hostActivity.startActivity(intent)
        }
        hostActivity.OpeningTransitions().asPaging()
    }

    /**
     * Each option pairs a label with an action. The dialog's `which` index selects the same pair,
     * so the order here is the order shown, camera first and album second. Each action only
     * requests a permission, with a code built by the formula onRequestPermissionsResult expects.
     */
    internal fun showImageChooserDialog() {
        val options = arrayOf(
            context.getString(ImageChooserOption.CAMERA.stringId) to {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    PermissionRequestCode.PERMISSION_CAMERA.let { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                )
            },
            context.getString(ImageChooserOption.ALBUM.stringId) to {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PermissionRequestCode.PERMISSION_READ_EXTERNAL_STORAGE.let { it.assignedCode() ?: it.codeStartWith + it.ordinal }
                )
            }
        )
        StyledAlertDialog(context, R.style.PairingAlertDialogTheme)
            .setTitle(getString(R.string.webview_bottom_sheet_title_picture))
            .setItems(options.map { it.first }.toTypedArray()) { _, which -> options[which].second() }
            .show()
    }

    /**
     * Offers resend or delete for one message. It is opened by the resend and cancel buttons on
     * failed sent messages.
     */
    internal fun showMessageActionDialog(message: ChatMessageItem) {
        val actions = arrayOf(
            context.getString(R.string.pairing_chatDetail_resend) to { viewModel.resendMessage(message) },
            context.getString(R.string.pairing_chatDetail_delete) to { viewModel.deleteMessage(message) }
        )
        StyledAlertDialog(context, R.style.PairingAlertDialogTheme)
            .setItems(actions.map { it.first }.toTypedArray()) { _, which -> actions[which].second() }
            .show()
    }

    /**
     * Maps each ItemHolder subtype to a view type and a holder class. Binding the last position
     * triggers paging.
     */
    inner class ChatRoomAdapter : DefaultRecyclerAdapter<ChatRoomViewModel.ItemHolder>() {

        /**
         * This when has no else branch, so a new ItemHolder subtype will not compile until it gets
         * a view type here.
         */
        override fun getItemViewType(position: Int): Int {
            val item = currentList[position]
            val viewType = when (item) {
                is ChatRoomViewModel.ItemHolder.SendTextMessage -> MessageViewType.SEND_TEXT_MESSAGE
                is ChatRoomViewModel.ItemHolder.SendImageMessage -> MessageViewType.SEND_IMAGE_MESSAGE
                is ChatRoomViewModel.ItemHolder.ReceiveTextMessage -> MessageViewType.RECEIVE_TEXT_MESSAGE
                is ChatRoomViewModel.ItemHolder.ReceiveImageMessage -> MessageViewType.RECEIVE_IMAGE_MESSAGE
                is ChatRoomViewModel.ItemHolder.NoticeMessage -> MessageViewType.NOTICE_MESSAGE
                is ChatRoomViewModel.ItemHolder.EmptyItem -> MessageViewType.BLANK
            }
            return viewType.ordinal
        }

        override fun onInstantiateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseBindingViewHolder<ChatRoomViewModel.ItemHolder, *, *> {
            // Turns the int back into MessageViewType by ordinal, the inverse of getItemViewType.
            // The cast widens each specific holder to the adapter's common holder type.
            return when (MessageViewType.values()[viewType]) {
                MessageViewType.SEND_TEXT_MESSAGE -> SentTextHolder(parent)
                MessageViewType.SEND_IMAGE_MESSAGE -> SentImageHolder(parent)
                MessageViewType.RECEIVE_TEXT_MESSAGE -> ReceivedTextHolder(parent)
                MessageViewType.RECEIVE_IMAGE_MESSAGE -> ReceivedImageHolder(parent)
                MessageViewType.NOTICE_MESSAGE -> NoticeHolder(parent)
                MessageViewType.BLANK -> BlankItemViewHolder<ChatRoomViewModel.ItemHolder>(parent)
            } as BaseBindingViewHolder<ChatRoomViewModel.ItemHolder, *, *>
        }

        override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatRoomViewModel.ItemHolder, *, *>, position: Int) {
            super.onBindViewHolder(holder, position)
            // The last position is the oldest loaded message, at the top of the reversed list.
            // Binding it asks the view model for older messages, and this happens on every bind of
            // that position.
            if (position == itemCount - 1) {
                viewModel.loadMessages()
            }
        }
    }

    /**
     * Holder for the owner's own text messages. Its subscriptions are scoped to the holder through
     * untilLifecycle(this).
     */
    inner class SentTextHolder(parent: ViewGroup) :
        BaseBindingViewHolder<ChatRoomViewModel.ItemHolder, ChatRoomViewModel.ItemHolder.SendTextMessage, SendTextMessageBinding>(parent, SendTextMessageBinding::inflate) {

        /**
         * Exposes the enclosing activity from inside the holder.
         */
        val activity: ChatRoomActivity get() = this@ChatRoomActivity

        /**
         * Previous and next neighbours let ChatMessageBinder decide bubble background, spacing,
         * date dividers and timestamps from the messages around this one.
         */
        override fun onBind(item: ChatRoomViewModel.ItemHolder.SendTextMessage, position: Int) {
            val previous: ChatMessageItem? = item.previousMessage
            val current: ChatMessageItem = item.message
            val next: ChatMessageItem? = item.nextMessage
            ChatMessageBinder.bindBackground(binding.contentText, previous, current, ChatMessageBinder.ViewType.SEND)
            ChatMessageBinder.bindLayout(binding.contentText, previous, current)
            ChatMessageBinder.bindDateDivider(itemView, previous, current)
            ChatMessageBinder.bindContent(binding.contentText, current)
            ChatMessageBinder.bindTimeStamp(binding.timestamp, current, next)

            // Shows the failure row from the message state at once. The isExposedMessage result
            // below then overrides it.
            binding.failedContainer.setVisible(current.isFailedMessage())

            // Once the check completes, the failure row stays only if the message is both exposed
            // and failed. For example, a failed message that is not exposed hides the row.
            // MessageStatusUpdater is then applied with the same flag.
            viewModel
                .isExposedMessage(current)
                .subscribeOnIo()
                .observeOnMain()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onSuccess = { isExposed ->
                    binding.failedContainer.setVisible(isExposed && current.isFailedMessage())
                    MessageStatusUpdater(this, current)(isExposed)
                })

            // A long press copies the bubble text to the clipboard as plain text with no label.
            binding.contentText
                .longClicks()
                .throttleUi()
                .map { binding.contentText.text }
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { text ->
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                })

            // Resend and cancel share one stream and one throttle, and both open the same action
            // dialog for this message.
            Observable
                .merge(binding.resend.clicks(), binding.cancel.clicks())
                .throttleUi()
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { showMessageActionDialog(current) })
        }
    }

    /**
     * Holder for the owner's own image messages. It uses MessageStatusBinder where the text holder
     * uses MessageStatusUpdater, and it has no bubble background or text content.
     */
    inner class SentImageHolder(parent: ViewGroup) :
        BaseBindingViewHolder<ChatRoomViewModel.ItemHolder, ChatRoomViewModel.ItemHolder.SendImageMessage, SendImageMessageBinding>(parent, SendImageMessageBinding::inflate) {

        val activity: ChatRoomActivity get() = this@ChatRoomActivity

        override fun onBind(item: ChatRoomViewModel.ItemHolder.SendImageMessage, position: Int) {
            val previous: ChatMessageItem? = item.previousMessage
            val current: ChatMessageItem = item.message
            val next: ChatMessageItem? = item.nextMessage
            ChatMessageBinder.bindLayout(binding.contentImage, previous, current)
            ChatMessageBinder.bindDateDivider(itemView, previous, current)
            ChatMessageBinder.bindImage(context, binding.contentImage, current)
            ChatMessageBinder.bindTimeStamp(binding.timestamp, current, next)

            binding.failedContainer.setVisible(current.isFailedMessage())

            // Same exposure check as the text holder: the failure row shows only when the message
            // is both exposed and failed.
            viewModel
                .isExposedMessage(current)
                .subscribeOnIo()
                .observeOnMain()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onSuccess = { isExposed ->
                    binding.failedContainer.setVisible(isExposed && current.isFailedMessage())
                    MessageStatusBinder(this, current)(isExposed)
                })

            // getImageUrl is wrapped in Optional, so a tap on a message without a URL is dropped
            // before showFullScreenImage runs.
            binding.contentImage
                .clicks()
                .throttleUi()
                .filterActivityStable()
                .map { Optional(current.getImageUrl()) }
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { imageUrl ->
                    if (imageUrl.isDefined) showFullScreenImage(imageUrl.getOrThrow())
                })

            Observable
                .merge(binding.resend.clicks(), binding.cancel.clicks())
                .throttleUi()
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { showMessageActionDialog(current) })
        }
    }

    /**
     * Holder for text from the other party. It adds a profile label and has no failure or resend
     * controls.
     */
    inner class ReceivedTextHolder(parent: ViewGroup) :
        BaseBindingViewHolder<ChatRoomViewModel.ItemHolder, ChatRoomViewModel.ItemHolder.ReceiveTextMessage, ReceiveTextMessageBinding>(parent, ReceiveTextMessageBinding::inflate) {

        override fun onBind(item: ChatRoomViewModel.ItemHolder.ReceiveTextMessage, position: Int) {
            val previous: ChatMessageItem? = item.previousMessage
            val current: ChatMessageItem = item.message
            val next: ChatMessageItem? = item.nextMessage

            ChatMessageBinder.bindDateDivider(itemView, previous, current)

            ChatMessageBinder.bindBackground(binding.contentText, previous, current, ChatMessageBinder.ViewType.RECEIVE)
            ChatMessageBinder.bindContent(binding.contentText, current)
            ChatMessageBinder.bindTimeStamp(binding.timestamp, current, next)

            // Keeps the sender label in step with the reservation's guest name. An absent channel
            // is passed as an empty string, and bindProfile also receives previous and current to
            // decide how the label is shown.
            viewModel
                .reservationChannel
                .flowable()
                .map { option -> option.map { channel -> channel.guestName } }
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .subscribeOnIo()
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { guestName ->
                    ChatMessageBinder.bindProfile(binding.profileName, guestName.getOrElse(""), previous, current)
                })

            // A long press copies the received text, the same way as in SentTextHolder.
            binding.contentText
                .longClicks()
                .throttleUi()
                .map { binding.contentText.text }
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { text ->
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                })
        }
    }

    /**
     * Holder for images from the other party. It shows the guest-name label and opens the image
     * full screen on tap.
     */
    inner class ReceivedImageHolder(parent: ViewGroup) :
        BaseBindingViewHolder<ChatRoomViewModel.ItemHolder, ChatRoomViewModel.ItemHolder.ReceiveImageMessage, ReceiveImageMessageBinding>(parent, ReceiveImageMessageBinding::inflate) {

        /**
         * Exposes the enclosing activity from inside the holder.
         */
        val activity: ChatRoomActivity get() = this@ChatRoomActivity

        override fun onBind(item: ChatRoomViewModel.ItemHolder.ReceiveImageMessage, position: Int) {
            val previous: ChatMessageItem? = item.previousMessage
            val current: ChatMessageItem = item.message
            val next: ChatMessageItem? = item.nextMessage

            ChatMessageBinder.bindDateDivider(itemView, previous, current)

            ChatMessageBinder.bindImage(context, binding.contentImage, current)
            ChatMessageBinder.bindTimeStamp(binding.timestamp, current, next)

            viewModel
                .reservationChannel
                .flowable()
                .map { option -> option.map { channel -> channel.guestName } }
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .subscribeOnIo()
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { guestName ->
                    ChatMessageBinder.bindProfile(binding.profileName, guestName.getOrElse(""), previous, current)
                })

            // Opens the received image full screen only when it has a URL. showFullScreenImage's
            // flag blocks repeated launches.
            binding.contentImage
                .clicks()
                .throttleUi()
                .filterActivityStable()
                .map { Optional(current.getImageUrl()) }
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { imageUrl ->
                    if (imageUrl.isDefined) showFullScreenImage(imageUrl.getOrThrow())
                })
        }
    }

    /**
     * Holder for notice rows, showing a date divider, timestamp and text without bubble styling.
     */
    inner class NoticeHolder(parent: ViewGroup) :
        BaseBindingViewHolder<ChatRoomViewModel.ItemHolder, ChatRoomViewModel.ItemHolder.NoticeMessage, MessageNoticeBinding>(parent, MessageNoticeBinding::inflate) {

        override fun onBind(item: ChatRoomViewModel.ItemHolder.NoticeMessage, position: Int) {
            val previous: ChatMessageItem? = item.previousMessage
            val current: ChatMessageItem = item.message

            ChatMessageBinder.bindDateDivider(itemView, previous, current)

            // next is passed as null here, unlike in the message holders.
            ChatMessageBinder.bindTimeStamp(binding.timestamp, current, null)
            binding.contentText.text = current.getContent()
        }
    }

    companion object {
        /**
         * 4dp converted to pixels once. It is used as the bottom gap under the newest item.
         */
        internal val ITEM_SPACING = dpToPx(4f)
    }

    /**
     * Ordinals serve as RecyclerView view type ids and pool keys. getItemViewType and
     * onInstantiateViewHolder both use ordinals, so reordering the entries stays consistent
     * between them.
     */
    enum class MessageViewType {
        SEND_TEXT_MESSAGE,
        SEND_IMAGE_MESSAGE,
        RECEIVE_TEXT_MESSAGE,
        RECEIVE_IMAGE_MESSAGE,
        NOTICE_MESSAGE,
        BLANK
    }

    /**
     * Label resources for the image source dialog. The order and actions shown come from
     * showImageChooserDialog, not from the order of these entries.
     */
    enum class ImageChooserOption(val stringId: Int) {
        CAMERA(R.string.profile_take_photo),
        ALBUM(R.string.profile_choose_gallery)
    }

    /**
     * Request codes come from RequestCodeProvider, using assignedCode or codeStartWith plus
     * ordinal. Reordering the entries without assigned codes changes which code each permission
     * uses.
     */
    enum class PermissionRequestCode : RequestCodeProvider {
        PERMISSION_READ_EXTERNAL_STORAGE,
        PERMISSION_CAMERA
    }

    /**
     * Codes for the camera and gallery results, resolved by the same formula. TAKE_PHOTO has
     * ordinal 0 and PICK_IMAGE ordinal 1 when neither has an assigned code.
     */
    enum class ImageRequestCode : RequestCodeProvider {
        TAKE_PHOTO,
        PICK_IMAGE
    }
}
