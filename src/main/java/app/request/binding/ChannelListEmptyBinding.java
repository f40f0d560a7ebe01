/*
 * Holds typed references to an empty-state layout with a title and a message text view under a
 * constraint-layout root. The inflate overloads build the tree and pass its root to bind, which
 * checks each required child in turn and throws naming the first missing ID.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

public final class ChannelListEmptyBinding implements ViewBinding {
  public final DesignConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the root to both fields.
   */
  public final DesignConstraintLayout channelRoot;

  public final DesignTextView emptyMessage;

  public final DesignTextView emptyTitle;

  public ChannelListEmptyBinding(DesignConstraintLayout rootView,
      DesignConstraintLayout channelRoot, DesignTextView emptyMessage,
      DesignTextView emptyTitle) {
    this.rootView = rootView;
    this.channelRoot = channelRoot;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
  }

  @Override
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  public static ChannelListEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChannelListEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be computed, but attachment happens below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_channel_list_empty_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChannelListEmptyBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-ID error.
      DesignConstraintLayout channelRoot = (DesignConstraintLayout) rootView;
      id = R.id.empty_message;
      DesignTextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }
      id = R.id.empty_title;
      DesignTextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new ChannelListEmptyBinding((DesignConstraintLayout) rootView, channelRoot,
          emptyMessage, emptyTitle);
    }
    // id holds whichever lookup failed, checked in the order emptyMessage then emptyTitle, and
    // getResourceName turns it into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
