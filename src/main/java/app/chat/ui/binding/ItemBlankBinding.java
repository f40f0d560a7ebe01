/*
 * Binds a layout whose only view is its root DesignView; no children are looked up, and bind just
 * null-checks and casts the root.
 */
package app.chat.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.pairing.owner.R;
import kr.mellevo.lib.view.design.widget.DesignView;

public final class ItemBlankBinding implements ViewBinding {
    public final DesignView rootView;

    public ItemBlankBinding(DesignView rootView) {
        this.rootView = rootView;
    }
    public static ItemBlankBinding bind(View rootView) {
        if (rootView != null) {
            // A root of any other view class fails this cast with ClassCastException.
            return new ItemBlankBinding((DesignView) rootView);
        }
        throw new NullPointerException("rootView");
    }
    public static ItemBlankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ItemBlankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the returned view is the DesignView
        // itself. It is added to the parent afterwards only when asked, and that needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.item_blank, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    @Override
    public DesignView getRoot() {
        return rootView;
    }
}
