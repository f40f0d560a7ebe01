/*
 * Gives typed access to a header layout made of a checkable cancel-filter view and a list title
 * text view. Inflation produces the tree without attaching it and optionally adds it to the
 * parent. bind then resolves both children, stopping at the first absent one with an exception
 * naming its ID.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignCheckedTextView;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

public final class RequestHeaderBinding implements ViewBinding {
  public final DesignConstraintLayout rootView;

  public final DesignCheckedTextView cancelFilter;

  public final DesignTextView titleRequestList;

  public RequestHeaderBinding(DesignConstraintLayout rootView,
      DesignCheckedTextView cancelFilter, DesignTextView titleRequestList) {
    this.rootView = rootView;
    this.cancelFilter = cancelFilter;
    this.titleRequestList = titleRequestList;
  }

  @Override
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  public static RequestHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RequestHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root, which bind needs; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_request_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RequestHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, cancel filter then title, and each overwrites id so the
      // error path knows which one failed.
      id = R.id.cancel_filter;
      DesignCheckedTextView cancelFilter = rootView.findViewById(id);
      if (cancelFilter == null) {
        break missingId;
      }
      id = R.id.title_request_list;
      DesignTextView titleRequestList = rootView.findViewById(id);
      if (titleRequestList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrongly typed root with a missing
      // child reports the missing ID first.
      return new RequestHeaderBinding((DesignConstraintLayout) rootView, cancelFilter,
          titleRequestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
