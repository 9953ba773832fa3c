/*
 * Gives typed access to the date and measurer-name text views of the item_measurement_header row,
 * whose root is a LinearLayout. The inflate overloads create the row and delegate to bind. bind
 * finds both children by id or throws a NullPointerException naming the missing one.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quarano.baziksschedule.R;

public final class ItemMeasurementHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeasurementDate;

  @NonNull
  public final TextView tvMeasurerName;

  private ItemMeasurementHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMeasurementDate, @NonNull TextView tvMeasurerName) {
    this.rootView = rootView;
    this.tvMeasurementDate = tvMeasurementDate;
    this.tvMeasurerName = tvMeasurerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Adding to it is done below, and only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_measurement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurementHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still names the child that was
    // not found. tvMeasurementDate is checked first.
    missingId: {
      id = R.id.tvMeasurementDate;
      TextView tvMeasurementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementDate == null) {
        break missingId;
      }

      id = R.id.tvMeasurerName;
      TextView tvMeasurerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurerName == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new ItemMeasurementHeaderBinding((LinearLayout) rootView, tvMeasurementDate,
          tvMeasurerName);
    }
    // The numeric id is turned into its resource name so the error is readable, for example
    // package:id/tvMeasurerName when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
