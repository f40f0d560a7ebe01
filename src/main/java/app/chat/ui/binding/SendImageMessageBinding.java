/*
 * Binds the sent image message row to typed fields. Beyond the image, timestamp, Barrier and
 * ViewStub, it binds the cancel, resend and status image views, the failure text, and a
 * ConstraintLayout Group. inflate creates the row detached, optionally attaches it, and calls
 * bind. bind looks up nine children in a fixed order and throws a NullPointerException naming the
 * first missing id, so no binding is built unless every view is present.
 */
package app.chat.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.pairing.owner.R;
import app.chat.ui.ResourceIds;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignImageView;
import kr.mellevo.lib.view.design.widget.DesignTextView;

public final class SendImageMessageBinding implements ViewBinding {
    public final DesignConstraintLayout rootView;
    public final DesignImageView cancel;
    public final DesignConstraintLayout channelRoot;
    public final DesignImageView contentImage;
    public final Barrier dateDividerBarrier;
    public final ViewStub dateDividerStub;
    public final Group failedContainer;
    public final DesignImageView messageStatus;
    public final DesignImageView resend;
    public final DesignTextView sendFailedText;
    public final DesignTextView timestamp;
    /**
     * Assigns the references as given without checks; only bind verifies them.
     */
    public SendImageMessageBinding(DesignConstraintLayout rootView, DesignImageView cancel, DesignConstraintLayout channelRoot, DesignImageView contentImage, Barrier dateDividerBarrier, ViewStub dateDividerStub, Group failedContainer, DesignImageView messageStatus, DesignImageView resend, DesignTextView sendFailedText, DesignTextView timestamp) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.channelRoot = channelRoot;
        this.contentImage = contentImage;
        this.dateDividerBarrier = dateDividerBarrier;
        this.dateDividerStub = dateDividerStub;
        this.failedContainer = failedContainer;
        this.messageStatus = messageStatus;
        this.resend = resend;
        this.sendFailedText = sendFailedText;
        this.timestamp = timestamp;
    }
    /**
     * rootView is not null-checked: a null root throws NullPointerException at the first
     * findViewById, for cancel.
     */
    public static SendImageMessageBinding bind(View rootView) {
        String missingId;
        int id;
        id = ResourceIds.cancel;
        // The cancel lookup comes before the root cast, so a root of the wrong class is only
        // detected once cancel has been found.
        DesignImageView cancel = rootView.findViewById(id);
        if (cancel == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root serves as channelRoot and must be a DesignConstraintLayout, or this cast throws
        // ClassCastException.
        DesignConstraintLayout channelRoot = (DesignConstraintLayout) rootView;
        id = ResourceIds.content_image;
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
        ViewStub dateDividerStub = rootView.findViewById(id);
        if (dateDividerStub == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.failed_container;
        // A ConstraintLayout Group applies its visibility to the views it references, so one field
        // controls a set of views together.
        Group failedContainer = rootView.findViewById(id);
        if (failedContainer == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.message_status;
        // The generic findViewById casts to DesignImageView, so a view with this id but of another
        // class throws ClassCastException rather than the missing-id error.
        DesignImageView messageStatus = rootView.findViewById(id);
        if (messageStatus == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.resend;
        DesignImageView resend = rootView.findViewById(id);
        if (resend == null) {
            // Example: if the layout lacks resend, the six lookups from cancel through
            // message_status succeed, then bind throws with resend's resource name;
            // send_failed_text and timestamp are never checked.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.send_failed_text;
        DesignTextView sendFailedText = rootView.findViewById(id);
        if (sendFailedText == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.timestamp;
        DesignTextView timestamp = rootView.findViewById(id);
        if (timestamp == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when all nine lookups succeed; rootView also fills channelRoot, so both
        // fields are the same object.
        return new SendImageMessageBinding((DesignConstraintLayout) rootView, cancel, channelRoot, contentImage, dateDividerBarrier, dateDividerStub, failedContainer, messageStatus, resend, sendFailedText, timestamp);
    }
    public static SendImageMessageBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes produce no LayoutParams and nothing
        // is attached.
        return inflate(inflater, null, false);
    }
    public static SendImageMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row root for bind rather than the
        // parent.
        View view = inflater.inflate(R.layout.layout_message_send_image, parent, false);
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
