/*
 * Binds chat message items onto row views for sent and received bubbles. Each method takes the
 * current message and its neighbour and uses isSameFormatMessage to decide whether the row
 * continues a run of same-format messages. Continuing rows drop the profile picture, the name and
 * the top margin, and use the "second" bubble background. The timestamp is compared against the
 * next message rather than the previous one, so only the last row of a run shows it. Image rows
 * size their view from the best known dimensions before Glide loads the picture.
 */
package app.chat.message.view

import android.content.Context
import android.text.util.Linkify
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.getViewStub
import app.binding.setLayoutHeight
import app.binding.setLayoutMarginTop
import app.binding.setLayoutWidth
import app.binding.setVisible
import app.binding.ScreenMetrics
import app.chat.ui.DrawableResources
import app.chat.ui.ResourceIds
import app.errors.SeoulDateFormat
import app.logging.decodeBitmapBounds
import app.timeformat.isSameDay
import app.units.dpToPx
import chat.message.sync.ChatMessageItem
import chat.message.sync.getContent
import chat.message.sync.getCreatedAt
import chat.message.sync.getImageUrl
import chat.message.sync.isFailedMessage
import chat.message.sync.isSameFormatMessage
import chat.message.sync.isTempMessage
import com.bumptech.glide.Glide
import kr.mellevo.lib.view.design.widget.DesignImageView
import java.io.File

object ChatMessageBinder {

  enum class ViewType {
    SEND, RECEIVE
  }

  /**
   * The date pattern labels the day divider; the time pattern is used for the per-message
   * timestamp.
   */
  private val dateFormat = SeoulDateFormat("yyyy년 M월 d일 (E)")
  private val timeFormat = SeoulDateFormat("a h:mm")
  private val defaultImageSize = Size(300, 300)

  // Scales the image so both sides stay between a quarter of the shorter screen side
  // and 70% of the screen width / 90% of the shorter screen side.
  private fun computeImageSize(context: Context, w: Int, h: Int): Size {
    // Bounds from a 1080x1920 screen: minSide is 1080, minSize 270, maxWidth 756 and maxHeight
    // 972. A 2000x1000 image (scale 2) is cut to a width of 756 and a height of 378, which is
    // kept.
    val maxWidth: Int
    val maxHeight: Int
    val minSide = Math.min(
      ScreenMetrics.getWidthPx(context), ScreenMetrics.getHeightPx(context)
    )
    val minSize = minSide / 4
    maxWidth = (ScreenMetrics.getWidthPx(context) * 7f / 10).toInt()
    maxHeight = (minSide * 9f / 10).toInt()
    val scale = w.toFloat() / h
    var newWidth = w
    var newHeight = h
    if (w > maxWidth) {
      newWidth = maxWidth
      newHeight = (newWidth / scale).toInt()
    } else if (w < minSize) {
      newWidth = minSize
      newHeight = (newWidth / scale).toInt()
    }
    // Height is checked after width, so it can undo the width step. A 100x400 image becomes
    // 270x1080, then 243x972. The final clamp below then widens it to 270x972, keeping the bounds
    // at the cost of the aspect ratio.
    if (newHeight > maxHeight) {
      newHeight = maxHeight
      newWidth = (newHeight * scale).toInt()
    } else if (newHeight < minSize) {
      newHeight = minSize
      newWidth = (newHeight * scale).toInt()
    }
    newWidth = Math.max(minSize, Math.min(maxWidth, newWidth))
    newHeight = Math.max(minSize, Math.min(maxHeight, newHeight))
    return Size(newWidth, newHeight)
  }

  fun bindDateDivider(itemView: View, previousMessage: ChatMessageItem?, message: ChatMessageItem) {
    // The divider shows for the first message, when there is no previous one, or when the previous
    // message was sent on a different day.
    val visible = !(previousMessage?.let { isSameDay(it.getCreatedAt(), message.getCreatedAt()) } ?: false)
    val stub = itemView.getViewStub(
      ResourceIds.date_divider_stub, ResourceIds.date_divider_container, visible
    )
    // Text and visibility are set only when getViewStub returns a view.
    if (stub != null) {
      itemView.findViewById<TextView>(ResourceIds.date_divider).text =
        dateFormat.format(message.getCreatedAt())
      stub.setVisible(visible)
    }
  }

  fun bindBackground(
    background: View,
    previousMessage: ChatMessageItem?,
    message: ChatMessageItem,
    viewType: ViewType
  ) {
    // A message that continues a same-format run gets the flatter "second" bubble drawable.
    val equalMessage = message.isSameFormatMessage(previousMessage)
    if (viewType == ViewType.SEND) {
      val drawableRes =
        if (equalMessage) DrawableResources.text_box_second else DrawableResources.text_box
      background.setBackgroundResource(drawableRes)
    } else if (viewType == ViewType.RECEIVE) {
      val drawableRes = if (equalMessage) {
        DrawableResources.other_text_box_second
      } else {
        DrawableResources.other_text_box
      }
      background.setBackgroundResource(drawableRes)
    }
  }

  fun bindLayout(contentView: View, previousMessage: ChatMessageItem?, message: ChatMessageItem) {
    val equalMessage = message.isSameFormatMessage(previousMessage)
    // The first message of a run gets a 12dp gap above it; continuing messages sit flush.
    contentView.setLayoutMarginTop(if (!equalMessage) dpToPx(12) else dpToPx(0f))
  }

  fun bindContent(content: TextView, message: ChatMessageItem) {
    content.text = message.getContent()
    Linkify.addLinks(content, 15)
  }

  fun bindProfile(
    profileImage: ImageView,
    contentView: View,
    previousMessage: ChatMessageItem?,
    message: ChatMessageItem,
    profileUrl: String?
  ) {
    val equalMessage = message.isSameFormatMessage(previousMessage)
    // The avatar and its 32dp top margin appear only on the first message of a run. The image is
    // still requested either way.
    profileImage.setVisible(!equalMessage)
    contentView.setLayoutMarginTop(if (!equalMessage) dpToPx(32) else dpToPx(0f))
    Glide.with(profileImage.context)
      .load(profileUrl)
      .fitCenter()
      .circleCrop()
      .placeholder(DrawableResources.gr_none_profile_56)
      .into(profileImage)
  }

  fun bindProfile(
    profileName: TextView,
    name: String,
    previousMessage: ChatMessageItem?,
    message: ChatMessageItem
  ) {
    val equalMessage = message.isSameFormatMessage(previousMessage)
    profileName.setVisible(!equalMessage)
    profileName.text = name
  }

  fun bindMessageStatus(
    messageStatus: DesignImageView,
    message: ChatMessageItem,
    exposed: Boolean
  ) {
    // The status icon is hidden once the message is exposed or has failed. Its boolean state marks
    // messages that are still temporary.
    messageStatus.setVisible(!exposed && !message.isFailedMessage())
    messageStatus.isStateBoolean0 = message.isTempMessage()
  }

  fun bindImage(context: Context, imageView: ImageView, message: ChatMessageItem) {
    // Size sources are tried in order: the SendBird extra's image file, the sending message's
    // image file, then the bitmap bounds decoded from the local file path. If none gives a size,
    // 300x300 is used.
    var size: Size? = null
    val sendBirdExtra = message.sendBirdExtra
    val sendBirdImageFile = sendBirdExtra?.imageFile
    if (sendBirdImageFile != null) {
      size = computeImageSize(context, sendBirdImageFile.width, sendBirdImageFile.height)
    } else {
      val sendingChatMessage = message.sendingChatMessage
      if (sendingChatMessage != null) {
        size = sendingChatMessage.imageFile?.let { computeImageSize(context, it.width, it.height) }
      }
    }
    // This step also runs when a SendBird file exists but gave no size, so the local file path is
    // the last measured source.
    if (size == null) {
      val sendingChatMessage = message.sendingChatMessage
      if (sendingChatMessage != null) {
        size = sendingChatMessage.filePath
          ?.let { File(it).decodeBitmapBounds() }
          ?.let { computeImageSize(context, it.width, it.height) }
      }
    }
    val imageSize = size ?: defaultImageSize // fallback size
    val imageUrl = message.getImageUrl()
    if (imageUrl != null) {
      // Layout size is set before loading so the row keeps its final dimensions while Glide
      // fetches the picture at that same size.
      imageView.setVisible(true)
      imageView.setLayoutWidth(imageSize.getWidth())
      imageView.setLayoutHeight(imageSize.getHeight())
      if (Glide.with(imageView.context)
          .load(imageUrl)
          .centerCrop()
          .override(imageSize.getWidth(), imageSize.getHeight())
          .into(imageView) != null
      ) {
        return
      }
    }
    // Without an image URL the view is hidden and any pending Glide request is cleared, so a
    // reused row does not keep showing an earlier picture.
    imageView.setVisible(false)
    Glide.with(imageView.context).clear(imageView)
  }

  fun bindTimeStamp(timestamp: TextView, message: ChatMessageItem, nextMessage: ChatMessageItem?) {
    // Unlike the other binders this compares with the next message, so the time shows only on the
    // last message of a run and never on failed ones.
    val equalMessage = message.isSameFormatMessage(nextMessage)
    timestamp.setVisible(!message.isFailedMessage() && !equalMessage)
    timestamp.text = timeFormat.format(message.getCreatedAt())
  }
}
