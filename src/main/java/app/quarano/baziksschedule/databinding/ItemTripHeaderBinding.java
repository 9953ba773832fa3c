/*
 * Wraps the item_trip_header layout, whose root is itself the single text view. So unlike the
 * other bindings, bind does no child lookups and only checks for null and casts.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.quarano.baziksschedule.R;

public final class ItemTripHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTripHeader;

  private ItemTripHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvTripHeader) {
    this.rootView = rootView;
    this.tvTripHeader = tvTripHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripHeaderBinding bind(@NonNull View rootView) {
    // No descendant search happens here, so the only failure checked is a null root, reported with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the header text view itself, so tvTripHeader and rootView refer to the same
    // view. A root of any other type throws ClassCastException.
    TextView tvTripHeader = (TextView) rootView;

    return new ItemTripHeaderBinding((TextView) rootView, tvTripHeader);
  }
}
