/*
 * Gives typed access to the request list screen: a toolbar, a divider, a recycler view, two text
 * views and a constraint layout named requestItemEmpty. The inflate overloads build the layout,
 * optionally attach it, then call bind. bind looks up all six children in a fixed order and throws
 * a NullPointerException naming the first missing id. The constructor stores the found views
 * without checks, so going through bind is what keeps every field non-null.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.common.view.widget.MellevoToolbar;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignRecyclerView;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.lib.view.design.widget.DesignView;
import kr.mellevo.pairing.owner.R;

public final class RequestBinding implements ViewBinding {
    @NonNull
    public final DesignConstraintLayout rootView;

    @NonNull
    public final DesignView divider;

    @NonNull
    public final DesignTextView pairingNoRequest;

    @NonNull
    public final DesignTextView pairingNoRequestDetail;

    @NonNull
    public final DesignRecyclerView recyclerView;

    @NonNull
    public final DesignConstraintLayout requestItemEmpty;

    @NonNull
    public final MellevoToolbar toolbar;

    /**
     * Plain assignment; nothing here checks the arguments against the layout.
     */
    public RequestBinding(@NonNull DesignConstraintLayout rootView, @NonNull DesignView divider,
            @NonNull DesignTextView pairingNoRequest, @NonNull DesignTextView pairingNoRequestDetail,
            @NonNull DesignRecyclerView recyclerView, @NonNull DesignConstraintLayout requestItemEmpty,
            @NonNull MellevoToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.pairingNoRequest = pairingNoRequest;
        this.pairingNoRequestDetail = pairingNoRequestDetail;
        this.recyclerView = recyclerView;
        this.requestItemEmpty = requestItemEmpty;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DesignConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching waits for the check below, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is divider, pairing_no_request, pairing_no_request_detail, recycler_view,
     * request_item_empty, toolbar. If both pairing_no_request_detail and toolbar are missing, the
     * message names pairing_no_request_detail.
     */
    @NonNull
    public static RequestBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.divider;
            DesignView divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.pairing_no_request;
            DesignTextView pairingNoRequest = rootView.findViewById(id);
            if (pairingNoRequest == null) {
                break missingId;
            }

            id = R.id.pairing_no_request_detail;
            DesignTextView pairingNoRequestDetail = rootView.findViewById(id);
            if (pairingNoRequestDetail == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            DesignRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.request_item_empty;
            DesignConstraintLayout requestItemEmpty = rootView.findViewById(id);
            if (requestItemEmpty == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MellevoToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a DesignConstraintLayout, after every
            // child lookup has passed.
            return new RequestBinding((DesignConstraintLayout) rootView, divider, pairingNoRequest,
                    pairingNoRequestDetail, recyclerView, requestItemEmpty, toolbar);
        }
        // id still holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
