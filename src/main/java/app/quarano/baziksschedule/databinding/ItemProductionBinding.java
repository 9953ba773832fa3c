/*
 * Binds the item_production card, exposing one nested LinearLayout and ten text views so a caller
 * can fill them without searching the tree. Both inflate overloads build the card and pass it to
 * bind. bind walks the ids in a fixed order, collects each child, and constructs the binding only
 * when all eleven are present. Otherwise it throws a NullPointerException carrying the first
 * missing id's resource name.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quarano.baziksschedule.R;

public final class ItemProductionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the other fields this is a container, so callers can act on the whole group holding the
   * painting and lamination text views at once rather than on each view.
   */
  @NonNull
  public final LinearLayout layoutPaintLamination;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvLamination;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPainting;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTrip;

  private ItemProductionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutPaintLamination, @NonNull TextView tvAddress,
      @NonNull TextView tvClient, @NonNull TextView tvComment, @NonNull TextView tvItems,
      @NonNull TextView tvLamination, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPainting, @NonNull TextView tvProfile, @NonNull TextView tvStatus,
      @NonNull TextView tvTrip) {
    this.rootView = rootView;
    this.layoutPaintLamination = layoutPaintLamination;
    this.tvAddress = tvAddress;
    this.tvClient = tvClient;
    this.tvComment = tvComment;
    this.tvItems = tvItems;
    this.tvLamination = tvLamination;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPainting = tvPainting;
    this.tvProfile = tvProfile;
    this.tvStatus = tvStatus;
    this.tvTrip = tvTrip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is created detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment off gives correct layout parameters. The view is
    // added below only on request, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block holds all eleven lookups. Each assigns id first, so a break exits carrying
    // the id that failed, and no later lookup is attempted.
    missingId: {
      id = R.id.layoutPaintLamination;
      // The result type is inferred from this declaration, so if the id belonged to a view that is
      // not a LinearLayout, the assignment would throw ClassCastException rather than return null.
      LinearLayout layoutPaintLamination = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaintLamination == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvClient;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvLamination;
      TextView tvLamination = ViewBindings.findChildViewById(rootView, id);
      if (tvLamination == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPainting;
      TextView tvPainting = ViewBindings.findChildViewById(rootView, id);
      if (tvPainting == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTrip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must itself be a CardView for this
      // cast to pass.
      return new ItemProductionBinding((CardView) rootView, layoutPaintLamination, tvAddress,
          tvClient, tvComment, tvItems, tvLamination, tvOrderNumber, tvPainting, tvProfile,
          tvStatus, tvTrip);
    }
    // If tvPainting were absent, for example, id would still be R.id.tvPainting, and the message
    // would end with its package:id/tvPainting name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
