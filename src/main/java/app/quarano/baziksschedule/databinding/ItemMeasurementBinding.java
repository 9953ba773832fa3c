/*
 * Wraps the inflated item_measurement card so callers reach its done button and six text views
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every child by id and throws a NullPointerException naming the
 * first one it cannot find. bind can also be called directly on a view that already exists, and
 * the result holds only final references, so it can be kept with that view.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quarano.baziksschedule.R;

public final class ItemMeasurementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnMeasurementDone;

  @NonNull
  public final TextView tvMeasurementAddress;

  @NonNull
  public final TextView tvMeasurementClient;

  @NonNull
  public final TextView tvMeasurementCost;

  @NonNull
  public final TextView tvMeasurementNote;

  @NonNull
  public final TextView tvMeasurementPhone;

  @NonNull
  public final TextView tvMeasurementStatus;

  private ItemMeasurementBinding(@NonNull CardView rootView, @NonNull Button btnMeasurementDone,
      @NonNull TextView tvMeasurementAddress, @NonNull TextView tvMeasurementClient,
      @NonNull TextView tvMeasurementCost, @NonNull TextView tvMeasurementNote,
      @NonNull TextView tvMeasurementPhone, @NonNull TextView tvMeasurementStatus) {
    this.rootView = rootView;
    this.btnMeasurementDone = btnMeasurementDone;
    this.tvMeasurementAddress = tvMeasurementAddress;
    this.tvMeasurementClient = tvMeasurementClient;
    this.tvMeasurementCost = tvMeasurementCost;
    this.tvMeasurementNote = tvMeasurementNote;
    this.tvMeasurementPhone = tvMeasurementPhone;
    this.tvMeasurementStatus = tvMeasurementStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters suited to that parent
    // without adding the view. Attaching happens separately below. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeasurementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. Lookups run in this fixed order, which decides which missing id is reported.
    missingId: {
      id = R.id.btnMeasurementDone;
      Button btnMeasurementDone = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasurementDone == null) {
        break missingId;
      }

      id = R.id.tvMeasurementAddress;
      TextView tvMeasurementAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementAddress == null) {
        break missingId;
      }

      id = R.id.tvMeasurementClient;
      TextView tvMeasurementClient = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementClient == null) {
        break missingId;
      }

      id = R.id.tvMeasurementCost;
      TextView tvMeasurementCost = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementCost == null) {
        break missingId;
      }

      id = R.id.tvMeasurementNote;
      TextView tvMeasurementNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementNote == null) {
        break missingId;
      }

      id = R.id.tvMeasurementPhone;
      TextView tvMeasurementPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementPhone == null) {
        break missingId;
      }

      id = R.id.tvMeasurementStatus;
      TextView tvMeasurementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementStatus == null) {
        break missingId;
      }

      // The root handed to bind must be a CardView, or this cast throws ClassCastException even
      // when every child was found.
      return new ItemMeasurementBinding((CardView) rootView, btnMeasurementDone,
          tvMeasurementAddress, tvMeasurementClient, tvMeasurementCost, tvMeasurementNote,
          tvMeasurementPhone, tvMeasurementStatus);
    }
    // Reached only through a break. For example, a missing tvMeasurementCost leaves id set to
    // R.id.tvMeasurementCost, and the message ends with its full name in the form
    // package:id/tvMeasurementCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
