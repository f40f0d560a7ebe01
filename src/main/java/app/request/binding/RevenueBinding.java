/*
 * Binds the revenue screen layout, whose only exposed view is its constraint-layout root, so bind
 * needs no child lookups.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.pairing.owner.R;

public final class RevenueBinding implements ViewBinding {
    @NonNull
    public final DesignConstraintLayout rootView;

    public RevenueBinding(@NonNull DesignConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public DesignConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevenueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_revenue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the root for null explicitly, then casts it. A root of another type fails at the cast
     * with ClassCastException.
     */
    @NonNull
    public static RevenueBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException named rootView even though the parameter is annotated
        // non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RevenueBinding((DesignConstraintLayout) rootView);
    }
}
