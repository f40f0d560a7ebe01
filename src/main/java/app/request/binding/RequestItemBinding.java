/*
 * Holds typed references to one request row, a guest's name and photo plus several text fields and
 * a divider, under a constraint-layout root that also serves as the click area. The inflate
 * overloads create the row without attaching it and pass the root to bind. bind then finds the
 * nine children in a fixed order. At the first missing one it leaves the labeled block and throws
 * with that resource name, so a partly filled binding is never returned.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignImageView;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.lib.view.design.widget.DesignView;
import kr.mellevo.pairing.owner.R;

public final class RequestItemBinding implements ViewBinding {
  public final DesignConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root, so anything set here applies to the root view
   * itself.
   */
  public final DesignConstraintLayout clickArea;

  public final DesignView divider;

  public final DesignTextView guestName;

  public final DesignImageView guestPhoto;

  public final DesignTextView progress;

  public final DesignTextView remainingTime;

  public final DesignTextView rentalInterval;

  public final DesignTextView requestDate;

  public final DesignTextView sharingPoint;

  public final DesignTextView sharingPointTag;

  public RequestItemBinding(DesignConstraintLayout rootView,
      DesignConstraintLayout clickArea, DesignView divider,
      DesignTextView guestName, DesignImageView guestPhoto,
      DesignTextView progress, DesignTextView remainingTime,
      DesignTextView rentalInterval, DesignTextView requestDate,
      DesignTextView sharingPoint, DesignTextView sharingPointTag) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.divider = divider;
    this.guestName = guestName;
    this.guestPhoto = guestPhoto;
    this.progress = progress;
    this.remainingTime = remainingTime;
    this.rentalInterval = rentalInterval;
    this.requestDate = requestDate;
    this.sharingPoint = sharingPoint;
    this.sharingPointTag = sharingPointTag;
  }

  @Override
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  public static RequestItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RequestItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so callers that attach must
    // supply the parent.
    View root = inflater.inflate(R.layout.item_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RequestItemBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup; a root of any other type throws ClassCastException
      // instead of the missing-ID error.
      DesignConstraintLayout clickArea = (DesignConstraintLayout) rootView;
      // Each lookup below stores its ID in id before searching. For example, if the photo is
      // absent, id is R.id.guest_photo when control breaks out, and the message names that
      // resource.
      id = R.id.divider;
      DesignView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.guest_name;
      DesignTextView guestName = rootView.findViewById(id);
      if (guestName == null) {
        break missingId;
      }
      id = R.id.guest_photo;
      DesignImageView guestPhoto = rootView.findViewById(id);
      if (guestPhoto == null) {
        break missingId;
      }
      id = R.id.progress;
      DesignTextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.remaining_time;
      DesignTextView remainingTime = rootView.findViewById(id);
      if (remainingTime == null) {
        break missingId;
      }
      id = R.id.rental_interval;
      DesignTextView rentalInterval = rootView.findViewById(id);
      if (rentalInterval == null) {
        break missingId;
      }
      id = R.id.request_date;
      DesignTextView requestDate = rootView.findViewById(id);
      if (requestDate == null) {
        break missingId;
      }
      id = R.id.sharing_point;
      DesignTextView sharingPoint = rootView.findViewById(id);
      if (sharingPoint == null) {
        break missingId;
      }
      id = R.id.sharing_point_tag;
      DesignTextView sharingPointTag = rootView.findViewById(id);
      if (sharingPointTag == null) {
        break missingId;
      }

      // The root and clickArea arguments are the same view object.
      return new RequestItemBinding((DesignConstraintLayout) rootView, clickArea, divider,
          guestName, guestPhoto, progress, remainingTime, rentalInterval, requestDate, sharingPoint,
          sharingPointTag);
    }
    // Only reached through a break; getResourceName turns the numeric ID into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
