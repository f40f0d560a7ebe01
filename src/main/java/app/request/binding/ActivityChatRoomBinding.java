/*
 * Gives typed, final references to the views of the chat room screen, filled once when the object
 * is built. inflate creates the layout and passes its root to bind, and bind can also be called on
 * a view that was inflated elsewhere. bind looks up the required ids one by one in a fixed order.
 * It stops at the first id that is absent and throws a NullPointerException naming it. Only when
 * every lookup has succeeded does it cast the root and build the object.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.common.view.widget.MellevoToolbar;
import kr.mellevo.common.view.widget.design.loading.DesignComponentBasicLoading;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignEditText;
import kr.mellevo.lib.view.design.widget.DesignImageView;
import kr.mellevo.lib.view.design.widget.DesignLinearLayout;
import kr.mellevo.lib.view.design.widget.DesignRecyclerView;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

/**
 * Typed handles to the views of activity_chat_room. The root must be a DesignLinearLayout, and all
 * thirteen child views are required.
 */
public final class ActivityChatRoomBinding implements ViewBinding {
  @NonNull
  public final DesignLinearLayout rootView;

  @NonNull
  public final DesignTextView btnDetail;

  @NonNull
  public final DesignTextView btnSend;

  @NonNull
  public final DesignTextView channelSubscription;

  @NonNull
  public final DesignConstraintLayout containerKeyboard;

  @NonNull
  public final DesignLinearLayout disableChatView;

  @NonNull
  public final DesignImageView iconDown;

  @NonNull
  public final DesignImageView imageCamera;

  @NonNull
  public final DesignConstraintLayout newMessageBox;

  @NonNull
  public final DesignTextView newMessageContent;

  @NonNull
  public final DesignComponentBasicLoading progress;

  @NonNull
  public final DesignRecyclerView recyclerView;

  @NonNull
  public final DesignEditText sendEdit;

  @NonNull
  public final MellevoToolbar toolbar;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found.
   */
  public ActivityChatRoomBinding(@NonNull DesignLinearLayout rootView,
      @NonNull DesignTextView btnDetail, @NonNull DesignTextView btnSend,
      @NonNull DesignTextView channelSubscription,
      @NonNull DesignConstraintLayout containerKeyboard,
      @NonNull DesignLinearLayout disableChatView, @NonNull DesignImageView iconDown,
      @NonNull DesignImageView imageCamera, @NonNull DesignConstraintLayout newMessageBox,
      @NonNull DesignTextView newMessageContent, @NonNull DesignComponentBasicLoading progress,
      @NonNull DesignRecyclerView recyclerView,
      @NonNull DesignEditText sendEdit, @NonNull MellevoToolbar toolbar) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnSend = btnSend;
    this.channelSubscription = channelSubscription;
    this.containerKeyboard = containerKeyboard;
    this.disableChatView = disableChatView;
    this.iconDown = iconDown;
    this.imageCamera = imageCamera;
    this.newMessageBox = newMessageBox;
    this.newMessageContent = newMessageContent;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.sendEdit = sendEdit;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that was passed to bind, cast to its layout type.
   */
  @Override
  @NonNull
  public DesignLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand. So the View
    // returned is the layout's own root, not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so breaking out leaves id holding the id that was not
    // found. For example, if btn_detail is found but btn_send is absent, id becomes R.id.btn_send
    // and the exception names btn_send.
    missingId: {
      id = R.id.btn_detail;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth
      // of the layout.
      DesignTextView btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_send;
      DesignTextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.channel_subscription;
      DesignTextView channelSubscription = rootView.findViewById(id);
      if (channelSubscription == null) {
        break missingId;
      }

      id = R.id.container_keyboard;
      DesignConstraintLayout containerKeyboard = rootView.findViewById(id);
      if (containerKeyboard == null) {
        break missingId;
      }

      id = R.id.disable_chat_view;
      DesignLinearLayout disableChatView = rootView.findViewById(id);
      if (disableChatView == null) {
        break missingId;
      }

      id = R.id.icon_down;
      DesignImageView iconDown = rootView.findViewById(id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.image_camera;
      DesignImageView imageCamera = rootView.findViewById(id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.new_message_box;
      DesignConstraintLayout newMessageBox = rootView.findViewById(id);
      if (newMessageBox == null) {
        break missingId;
      }

      id = R.id.new_message_content;
      DesignTextView newMessageContent = rootView.findViewById(id);
      if (newMessageContent == null) {
        break missingId;
      }

      id = R.id.progress;
      DesignComponentBasicLoading progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DesignRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_edit;
      DesignEditText sendEdit = rootView.findViewById(id);
      if (sendEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MellevoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a root of another type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new ActivityChatRoomBinding((DesignLinearLayout) rootView, btnDetail, btnSend,
          channelSubscription, containerKeyboard, disableChatView, iconDown, imageCamera,
          newMessageBox, newMessageContent, progress, recyclerView, sendEdit, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
