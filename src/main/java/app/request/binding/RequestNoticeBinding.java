/*
 * Binds a notice layout whose constraint-layout root doubles as the notice area, holding a detail
 * button text and the notice text. Inflation hands the unattached root to bind, which finds the
 * two children and throws with the first missing ID.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

public final class RequestNoticeBinding implements ViewBinding {
  public final DesignConstraintLayout rootView;

  public final DesignTextView buttonDetail;

  /**
   * The same view as rootView; bind passes one variable for both fields.
   */
  public final DesignConstraintLayout noticeArea;

  public final DesignTextView noticeText;

  public RequestNoticeBinding(DesignConstraintLayout rootView,
      DesignTextView buttonDetail, DesignConstraintLayout noticeArea,
      DesignTextView noticeText) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.noticeArea = noticeArea;
    this.noticeText = noticeText;
  }

  @Override
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  public static RequestNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RequestNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns this layout's root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_request_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RequestNoticeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_detail;
      DesignTextView buttonDetail = rootView.findViewById(id);
      if (buttonDetail == null) {
        break missingId;
      }
      // The cast sits between the two lookups. A wrongly typed root with a missing detail button
      // still reports the missing ID, but with that button present it fails here with
      // ClassCastException.
      DesignConstraintLayout noticeArea = (DesignConstraintLayout) rootView;
      id = R.id.notice_text;
      DesignTextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      return new RequestNoticeBinding(noticeArea, buttonDetail, noticeArea, noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
