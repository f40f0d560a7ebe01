/*
 * Binds a spinner entry layout whose root is itself a single DesignTextView, so bind only checks
 * for null and casts; no child lookup is needed.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

public final class SpinnerEntryBinding implements ViewBinding {
    @NonNull
    public final DesignTextView textView;

    @NonNull
    public final DesignTextView rootView;

    /**
     * rootView and textView are expected to be the same view when built by bind.
     */
    public SpinnerEntryBinding(@NonNull DesignTextView rootView, @NonNull DesignTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public DesignTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_spinner_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerEntryBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException named rootView, despite the non-null
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the layout's only text view, exposed under both names, so textView and
        // rootView end up as the same object. A root of another type throws ClassCastException
        // here.
        DesignTextView textView = (DesignTextView) rootView;

        return new SpinnerEntryBinding((DesignTextView) rootView, textView);
    }
}
