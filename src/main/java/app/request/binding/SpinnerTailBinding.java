/*
 * Binds a spinner tail layout made of one Space view, exposed only as the root, so bind checks for
 * null and casts without any child lookup.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.pairing.owner.R;

public final class SpinnerTailBinding implements ViewBinding {
    @NonNull
    public final Space rootView;

    /**
     * Stores the Space as given.
     */
    public SpinnerTailBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerTailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_spinner_tail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerTailBinding bind(@NonNull View rootView) {
        // A null root fails here as a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root other than a Space fails with ClassCastException.
        return new SpinnerTailBinding((Space) rootView);
    }
}
