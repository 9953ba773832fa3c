/*
 * Binds the item_mounting card layout to eight typed text views covering address, client, comment,
 * floor, items, order number, phone and status. The inflate methods create the card and call bind.
 * bind looks up each child in a fixed order and stops at the first absent one, reporting it by
 * resource name in a NullPointerException. The same bind path serves both fresh inflation and
 * binding an existing card view.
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

public final class ItemMountingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMountingAddress;

  @NonNull
  public final TextView tvMountingClient;

  @NonNull
  public final TextView tvMountingComment;

  @NonNull
  public final TextView tvMountingFloor;

  @NonNull
  public final TextView tvMountingItems;

  @NonNull
  public final TextView tvMountingOrderNumber;

  @NonNull
  public final TextView tvMountingPhone;

  @NonNull
  public final TextView tvMountingStatus;

  private ItemMountingBinding(@NonNull CardView rootView, @NonNull TextView tvMountingAddress,
      @NonNull TextView tvMountingClient, @NonNull TextView tvMountingComment,
      @NonNull TextView tvMountingFloor, @NonNull TextView tvMountingItems,
      @NonNull TextView tvMountingOrderNumber, @NonNull TextView tvMountingPhone,
      @NonNull TextView tvMountingStatus) {
    this.rootView = rootView;
    this.tvMountingAddress = tvMountingAddress;
    this.tvMountingClient = tvMountingClient;
    this.tvMountingComment = tvMountingComment;
    this.tvMountingFloor = tvMountingFloor;
    this.tvMountingItems = tvMountingItems;
    this.tvMountingOrderNumber = tvMountingOrderNumber;
    this.tvMountingPhone = tvMountingPhone;
    this.tvMountingStatus = tvMountingStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMountingBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form that inflates with no container and leaves the card unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters while
    // leaving attachment to the check below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_mounting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMountingBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one labeled block and the single id variable. Each sets id first, so
    // a break exits with the id of the view that was missing. Later views are not searched once
    // one fails.
    missingId: {
      id = R.id.tvMountingAddress;
      TextView tvMountingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingAddress == null) {
        break missingId;
      }

      id = R.id.tvMountingClient;
      TextView tvMountingClient = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingClient == null) {
        break missingId;
      }

      id = R.id.tvMountingComment;
      TextView tvMountingComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingComment == null) {
        break missingId;
      }

      id = R.id.tvMountingFloor;
      TextView tvMountingFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingFloor == null) {
        break missingId;
      }

      id = R.id.tvMountingItems;
      TextView tvMountingItems = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingItems == null) {
        break missingId;
      }

      id = R.id.tvMountingOrderNumber;
      TextView tvMountingOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvMountingPhone;
      TextView tvMountingPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingPhone == null) {
        break missingId;
      }

      id = R.id.tvMountingStatus;
      TextView tvMountingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingStatus == null) {
        break missingId;
      }

      // Reached only when all eight children exist. The root must also be a CardView, or the cast
      // throws ClassCastException.
      return new ItemMountingBinding((CardView) rootView, tvMountingAddress, tvMountingClient,
          tvMountingComment, tvMountingFloor, tvMountingItems, tvMountingOrderNumber,
          tvMountingPhone, tvMountingStatus);
    }
    // If tvMountingFloor were absent, for example, id would still be R.id.tvMountingFloor, and the
    // thrown message would read "Missing required view with ID: " followed by its
    // package:id/tvMountingFloor name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
