/*
 * Binds the received image message row to typed fields. inflate creates the row detached,
 * optionally attaches it, and calls bind, which casts the root and then looks up six children
 * (image, Barrier, ViewStub, profile image, profile name and timestamp) in that order. The first
 * child not found stops bind with a NullPointerException carrying that id's resource name, so a
 * binding is only built when every view is present. The fields are final view references and hold
 * no other state.
 */
package app.chat.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.pairing.owner.R;
import app.chat.ui.ResourceIds;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignImageView;
import kr.mellevo.lib.view.design.widget.DesignTextView;

public final class ReceiveImageMessageBinding implements ViewBinding {
    public final DesignConstraintLayout rootView;
    public final DesignConstraintLayout channelRoot;
    public final DesignImageView contentImage;
    public final Barrier dateDividerBarrier;
    public final ViewStub dateDividerStub;
    public final DesignImageView profileImage;
    public final DesignTextView profileName;
    public final DesignTextView timestamp;
    /**
     * Assigns the references without checks; bind is the only place that verifies them.
     */
    public ReceiveImageMessageBinding(DesignConstraintLayout rootView, DesignConstraintLayout channelRoot, DesignImageView contentImage, Barrier dateDividerBarrier, ViewStub dateDividerStub, DesignImageView profileImage, DesignTextView profileName, DesignTextView timestamp) {
        this.rootView = rootView;
        this.channelRoot = channelRoot;
        this.contentImage = contentImage;
        this.dateDividerBarrier = dateDividerBarrier;
        this.dateDividerStub = dateDividerStub;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.timestamp = timestamp;
    }
    public static ReceiveImageMessageBinding bind(View rootView) {
        String missingId;
        int id;
        // A null root passes this cast and then fails with NullPointerException at the next
        // findViewById; a root of another class fails the cast itself with ClassCastException.
        DesignConstraintLayout channelRoot = (DesignConstraintLayout) rootView;
        id = ResourceIds.content_image;
        // The generic findViewById casts to DesignImageView, so a view with this id but of another
        // class throws ClassCastException rather than being reported as missing.
        DesignImageView contentImage = rootView.findViewById(id);
        if (contentImage == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.date_divider_barrier;
        Barrier dateDividerBarrier = rootView.findViewById(id);
        if (dateDividerBarrier == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.date_divider_stub;
        // Found while the stub is still in the tree; ViewStub.inflate later replaces it, and this
        // field keeps pointing at the stub.
        ViewStub dateDividerStub = rootView.findViewById(id);
        if (dateDividerStub == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.profile_image;
        DesignImageView profileImage = rootView.findViewById(id);
        if (profileImage == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This id is read from the app package's R class instead of ResourceIds; the missing-view
        // message still comes from getResourceName in the same way.
        id = kr.mellevo.pairing.owner.R.id.profile_name;
        DesignTextView profileName = rootView.findViewById(id);
        if (profileName == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.timestamp;
        DesignTextView timestamp = rootView.findViewById(id);
        // Example: if only timestamp is absent, the five lookups before it succeed and bind throws
        // a message ending in id/timestamp.
        if (timestamp == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView fills both the root and channelRoot slots, so those two fields are the same
        // object.
        return new ReceiveImageMessageBinding((DesignConstraintLayout) rootView, channelRoot, contentImage, dateDividerBarrier, dateDividerStub, profileImage, profileName, timestamp);
    }
    public static ReceiveImageMessageBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes produce no LayoutParams and nothing
        // is attached.
        return inflate(inflater, null, false);
    }
    public static ReceiveImageMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated row root is returned instead of the parent; the
        // parent only provides layout params.
        View view = inflater.inflate(R.layout.layout_message_receive_image, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }
    @Override
    public DesignConstraintLayout getRoot() {
        return rootView;
    }
}
