/*
 * Binds the received text message row to typed fields. inflate creates the row detached,
 * optionally attaches it, and calls bind, which casts the root and looks up six children (content
 * text, Barrier, ViewStub, profile image, profile name and timestamp) in that order. The first
 * child not found stops bind with a NullPointerException carrying that id's resource name, so a
 * binding exists only when every view is present. The fields are final view references and hold no
 * other state.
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

public final class ReceiveTextMessageBinding implements ViewBinding {
    public final DesignConstraintLayout rootView;
    public final DesignConstraintLayout channelRoot;
    public final DesignTextView contentText;
    public final Barrier dateDividerBarrier;
    public final ViewStub dateDividerStub;
    public final DesignImageView profileImage;
    public final DesignTextView profileName;
    public final DesignTextView timestamp;
    /**
     * Assigns the references without checks; only bind verifies they exist.
     */
    public ReceiveTextMessageBinding(DesignConstraintLayout rootView, DesignConstraintLayout channelRoot, DesignTextView contentText, Barrier dateDividerBarrier, ViewStub dateDividerStub, DesignImageView profileImage, DesignTextView profileName, DesignTextView timestamp) {
        this.rootView = rootView;
        this.channelRoot = channelRoot;
        this.contentText = contentText;
        this.dateDividerBarrier = dateDividerBarrier;
        this.dateDividerStub = dateDividerStub;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.timestamp = timestamp;
    }
    public static ReceiveTextMessageBinding bind(View rootView) {
        String missingId;
        int id;
        // A null root passes this cast and then throws NullPointerException at the next
        // findViewById; a root of another class fails here with ClassCastException before any
        // lookup.
        DesignConstraintLayout channelRoot = (DesignConstraintLayout) rootView;
        id = ResourceIds.content_text;
        // findViewById casts to DesignTextView, so a view with this id but of another class throws
        // ClassCastException instead of being reported as missing.
        DesignTextView contentText = rootView.findViewById(id);
        if (contentText == null) {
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
        // Returned while the stub is still in the tree; after ViewStub.inflate replaces it, this
        // field keeps referring to the detached stub.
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
        // This id comes from the app package's R class rather than ResourceIds; the failure
        // message is still built from getResourceName.
        id = kr.mellevo.pairing.owner.R.id.profile_name;
        DesignTextView profileName = rootView.findViewById(id);
        if (profileName == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.timestamp;
        DesignTextView timestamp = rootView.findViewById(id);
        // Example: if only timestamp is absent, the five lookups above succeed and bind throws a
        // message ending in id/timestamp.
        if (timestamp == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is passed both as the root and as channelRoot, so the two fields reference the
        // same object.
        return new ReceiveTextMessageBinding((DesignConstraintLayout) rootView, channelRoot, contentText, dateDividerBarrier, dateDividerStub, profileImage, profileName, timestamp);
    }
    public static ReceiveTextMessageBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes produce no LayoutParams and nothing
        // is attached.
        return inflate(inflater, null, false);
    }
    public static ReceiveTextMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated row root comes back instead of the parent; the
        // parent only supplies layout params.
        View view = inflater.inflate(R.layout.layout_message_receive_text, parent, false);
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
