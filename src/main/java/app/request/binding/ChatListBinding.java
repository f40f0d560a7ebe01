/*
 * Binds the chat list screen's layout to three typed views under a constraint-layout root: a
 * divider, a recycler view and a toolbar. Inflating routes through bind, which finds each child by
 * id in that order and throws a NullPointerException naming the first absent one.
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
import kr.mellevo.lib.view.design.widget.DesignView;
import kr.mellevo.pairing.owner.R;

public final class ChatListBinding implements ViewBinding {
    @NonNull
    public final DesignConstraintLayout rootView;

    @NonNull
    public final DesignView divider;

    @NonNull
    public final DesignRecyclerView recyclerView;

    @NonNull
    public final MellevoToolbar toolbar;

    public ChatListBinding(@NonNull DesignConstraintLayout rootView, @NonNull DesignView divider,
            @NonNull DesignRecyclerView recyclerView, @NonNull MellevoToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DesignConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params. When attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The toolbar is checked last, so a tree lacking both recycler_view and toolbar reports
     * recycler_view.
     */
    @NonNull
    public static ChatListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.divider;
            DesignView divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            DesignRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MellevoToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a DesignConstraintLayout.
            return new ChatListBinding((DesignConstraintLayout) rootView, divider, recyclerView, toolbar);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
