/*
 * Binds the channel list row layout to typed fields. inflate creates the row detached, optionally
 * adds it to a parent, and passes the root to bind, which looks up eight child views by id in a
 * fixed order and wraps them with the root. The first missing child stops bind with a
 * NullPointerException naming that id, so no partly filled binding is returned. The binding keeps
 * no state beyond these final view references.
 */
package app.chat.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.pairing.owner.R;
import app.chat.ui.ResourceIds;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignImageView;
import kr.mellevo.lib.view.design.widget.DesignTextView;

public final class ChannelListItemBinding implements ViewBinding {
    public final DesignConstraintLayout rootView;
    public final DesignTextView channelMessage;
    public final DesignTextView channelName;
    public final DesignConstraintLayout channelRoot;
    public final DesignTextView channelState;
    public final DesignImageView divider;
    public final DesignImageView profileImage;
    public final DesignTextView rentalSubInform;
    public final DesignTextView unreadCount;
    public final DesignTextView updateTime;
    /**
     * Stores the references exactly as given with no checks; only bind verifies that each view
     * exists.
     */
    public ChannelListItemBinding(DesignConstraintLayout rootView, DesignTextView channelMessage, DesignTextView channelName, DesignConstraintLayout channelRoot, DesignTextView channelState, DesignImageView divider, DesignImageView profileImage, DesignTextView rentalSubInform, DesignTextView unreadCount, DesignTextView updateTime) {
        this.rootView = rootView;
        this.channelMessage = channelMessage;
        this.channelName = channelName;
        this.channelRoot = channelRoot;
        this.channelState = channelState;
        this.divider = divider;
        this.profileImage = profileImage;
        this.rentalSubInform = rentalSubInform;
        this.unreadCount = unreadCount;
        this.updateTime = updateTime;
    }
    /**
     * There is no explicit null check on rootView: a null root throws NullPointerException at the
     * first findViewById call. Lookups stop at the first failure, so only the first missing id is
     * reported.
     */
    public static ChannelListItemBinding bind(View rootView) {
        String missingId;
        int id;
        id = ResourceIds.channel_message;
        // findViewById is generic, so the result is cast to the field type; a view with this id
        // but of another class throws ClassCastException instead of returning null.
        DesignTextView channelMessage = rootView.findViewById(id);
        if (channelMessage == null) {
            // getResourceName gives the full name in package:type/entry form, so a row without
            // this view yields a message ending in id/channel_message.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.channel_name;
        DesignTextView channelName = rootView.findViewById(id);
        if (channelName == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root itself serves as channelRoot and must be a DesignConstraintLayout; this cast
        // runs after the two text lookups, so a wrong root type only surfaces once those have
        // succeeded.
        DesignConstraintLayout channelRoot = (DesignConstraintLayout) rootView;
        id = ResourceIds.channel_state;
        DesignTextView channelState = rootView.findViewById(id);
        if (channelState == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.divider;
        DesignImageView divider = rootView.findViewById(id);
        if (divider == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.profile_image;
        DesignImageView profileImage = rootView.findViewById(id);
        if (profileImage == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.rental_sub_inform;
        DesignTextView rentalSubInform = rootView.findViewById(id);
        if (rentalSubInform == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Example: if the row lacks unread_count, the six lookups above succeed and this one
        // throws with the resource name of unread_count; update_time is then never checked.
        id = ResourceIds.unread_count;
        DesignTextView unreadCount = rootView.findViewById(id);
        if (unreadCount == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.update_time;
        DesignTextView updateTime = rootView.findViewById(id);
        if (updateTime == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This line is reached only when all eight lookups succeed; rootView is passed as the
        // first argument as well as channelRoot, so both fields reference the same object.
        return new ChannelListItemBinding((DesignConstraintLayout) rootView, channelMessage, channelName, channelRoot, channelState, divider, profileImage, rentalSubInform, unreadCount, updateTime);
    }
    public static ChannelListItemBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes produce no LayoutParams and nothing
        // is attached.
        return inflate(inflater, null, false);
    }
    public static ChannelListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the row root rather than the parent,
        // which is what bind expects; the parent is used only for layout params.
        View view = inflater.inflate(R.layout.layout_channel_list, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }
    @Override
    public DesignConstraintLayout getRoot() {
        return rootView;
    }
}
