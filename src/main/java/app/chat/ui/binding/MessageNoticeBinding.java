/*
 * Binds the notice row: inflate builds it detached and optionally attaches it, then bind casts the
 * root and looks up the content text, the timestamp, a ConstraintLayout Barrier and a ViewStub.
 * Every lookup must succeed, or bind throws a NullPointerException naming the first missing id.
 * The ViewStub stays uninflated until a caller inflates it. ViewStub.inflate then replaces the
 * stub in the tree, so afterwards callers work with the view that call returns, not with the stub
 * field.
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
import kr.mellevo.lib.view.design.widget.DesignTextView;

public final class MessageNoticeBinding implements ViewBinding {
    public final DesignConstraintLayout rootView;
    public final DesignConstraintLayout channelRoot;
    public final DesignTextView contentText;
    public final Barrier dateDividerBarrier;
    public final ViewStub dateDividerStub;
    public final DesignTextView timestamp;
    public MessageNoticeBinding(DesignConstraintLayout rootView, DesignConstraintLayout channelRoot, DesignTextView contentText, Barrier dateDividerBarrier, ViewStub dateDividerStub, DesignTextView timestamp) {
        this.rootView = rootView;
        this.channelRoot = channelRoot;
        this.contentText = contentText;
        this.dateDividerBarrier = dateDividerBarrier;
        this.dateDividerStub = dateDividerStub;
        this.timestamp = timestamp;
    }
    public static MessageNoticeBinding bind(View rootView) {
        String missingId;
        int id;
        // The cast comes first: a null root passes it and then throws NullPointerException at the
        // first findViewById, while a root that is not a DesignConstraintLayout fails here before
        // any lookup.
        DesignConstraintLayout channelRoot = (DesignConstraintLayout) rootView;
        id = ResourceIds.content_text;
        DesignTextView contentText = rootView.findViewById(id);
        if (contentText == null) {
            missingId = rootView.getResources().getResourceName(id);
            // The message carries the full resource name, for example one ending in
            // id/content_text when that view is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.date_divider_barrier;
        // A Barrier draws nothing itself, but it must still exist under this id or bind stops
        // here.
        Barrier dateDividerBarrier = rootView.findViewById(id);
        if (dateDividerBarrier == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.date_divider_stub;
        // A ViewStub is invisible and takes no space until inflated, yet findViewById still
        // returns it while it is in the tree.
        ViewStub dateDividerStub = rootView.findViewById(id);
        if (dateDividerStub == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ResourceIds.timestamp;
        DesignTextView timestamp = rootView.findViewById(id);
        if (timestamp == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is passed both as the root and as channelRoot, so the two fields are the same
        // object.
        return new MessageNoticeBinding((DesignConstraintLayout) rootView, channelRoot, contentText, dateDividerBarrier, dateDividerStub, timestamp);
    }
    public static MessageNoticeBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }
    public static MessageNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the row root, not the parent, which is what
        // bind casts.
        View view = inflater.inflate(R.layout.layout_message_notice, parent, false);
        if (attachToParent) {
            // When attachToParent is true a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }
    @Override
    public DesignConstraintLayout getRoot() {
        return rootView;
    }
}
