/*
 * Wraps the channel list header layout, whose root is also its only bound view: inflate builds the
 * layout and hands the root to bind, which null-checks it, casts it and stores it as both rootView
 * and channelRoot.
 */
package app.chat.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.pairing.owner.R;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;

public final class ChannelListHeaderBinding implements ViewBinding {
    public final DesignConstraintLayout rootView;
    public final DesignConstraintLayout channelRoot;
    public ChannelListHeaderBinding(DesignConstraintLayout rootView, DesignConstraintLayout channelRoot) {
        this.rootView = rootView;
        this.channelRoot = channelRoot;
    }
    public static ChannelListHeaderBinding bind(View rootView) {
        if (rootView != null) {
            // The root must be a DesignConstraintLayout; any other view class fails this cast with
            // ClassCastException, and the two fields end up referencing the same object.
            DesignConstraintLayout channelRoot = (DesignConstraintLayout) rootView;
            return new ChannelListHeaderBinding((DesignConstraintLayout) rootView, channelRoot);
        }
        throw new NullPointerException("rootView");
    }
    public static ChannelListHeaderBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the layout_ attributes on the XML root produce no LayoutParams for
        // any container.
        return inflate(inflater, null, false);
    }
    public static ChannelListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the inflated root rather than
        // the parent, which bind needs; the parent only supplies layout params, and attaching
        // happens by hand below.
        View view = inflater.inflate(R.layout.layout_channel_list_header, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, otherwise addView throws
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
