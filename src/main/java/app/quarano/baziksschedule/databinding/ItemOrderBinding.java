/*
 * Exposes the eight text views of the item_order card as final fields, with the card itself
 * available through getRoot. Inflation goes through the two inflate overloads, which both end in
 * bind. bind can also wrap a card built elsewhere. bind requires every listed id to be present and
 * reports the first absent one by name in a NullPointerException.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quarano.baziksschedule.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnloading;

  private ItemOrderBinding(@NonNull CardView rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvClient, @NonNull TextView tvComment, @NonNull TextView tvFloor,
      @NonNull TextView tvItems, @NonNull TextView tvOrderNumber, @NonNull TextView tvPhone,
      @NonNull TextView tvUnloading) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvClient = tvClient;
    this.tvComment = tvComment;
    this.tvFloor = tvFloor;
    this.tvItems = tvItems;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPhone = tvPhone;
    this.tvUnloading = tvUnloading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no container, so the caller is responsible for adding the card to
    // a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is done explicitly
    // afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out leaves id pointing at the
    // missing view. Searching follows field order from tvAddress through tvUnloading and stops at
    // the first failure.
    missingId: {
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

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvUnloading;
      TextView tvUnloading = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloading == null) {
        break missingId;
      }

      // Only reached once every child is found. A root that is not a CardView makes this cast
      // throw ClassCastException.
      return new ItemOrderBinding((CardView) rootView, tvAddress, tvClient, tvComment, tvFloor,
          tvItems, tvOrderNumber, tvPhone, tvUnloading);
    }
    // For instance, a missing tvUnloading reports "Missing required view with ID: " plus its
    // package:id/tvUnloading resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
