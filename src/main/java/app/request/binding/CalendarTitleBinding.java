/*
 * Wraps an inflated calendar title layout, a frame layout holding one text view, in a typed
 * holder. Either inflate overload builds the view tree and hands its root to bind, which looks up
 * the month text child and throws if it is absent.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignFrameLayout;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

public final class CalendarTitleBinding implements ViewBinding {
    public final DesignFrameLayout rootView;

    public final DesignTextView monthText;

    public CalendarTitleBinding(DesignFrameLayout rootView, DesignTextView monthText) {
        this.rootView = rootView;
        this.monthText = monthText;
    }

    @Override
    public DesignFrameLayout getRoot() {
        return rootView;
    }

    public static CalendarTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalendarTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflation never attaches here, so bind receives the layout's own root rather than the
        // parent. Attaching happens below, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_calendar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalendarTitleBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to one shared error path, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.month_text;
            DesignTextView monthText = rootView.findViewById(id);
            if (monthText == null) {
                break missingId;
            }

            // The cast assumes the root is a DesignFrameLayout; a root of any other type throws
            // ClassCastException.
            return new CalendarTitleBinding((DesignFrameLayout) rootView, monthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
