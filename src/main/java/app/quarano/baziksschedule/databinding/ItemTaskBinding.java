/*
 * Gives typed access to the three text views of the item_task card: address, description and
 * unloading. The inflate overloads create the card and call bind. bind finds each child by id and
 * throws a NullPointerException naming the first missing one.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTaskAddress;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskUnloading;

  private ItemTaskBinding(@NonNull CardView rootView, @NonNull TextView tvTaskAddress,
      @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskUnloading) {
    this.rootView = rootView;
    this.tvTaskAddress = tvTaskAddress;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskUnloading = tvTaskUnloading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a container, so the card comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout parameters here. The card is added to it below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it naming the missing child. Children are
    // checked from address to unloading.
    missingId: {
      id = R.id.tvTaskAddress;
      TextView tvTaskAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAddress == null) {
        break missingId;
      }

      id = R.id.tvTaskDescription;
      TextView tvTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tvTaskUnloading;
      TextView tvTaskUnloading = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUnloading == null) {
        break missingId;
      }

      // A root that is not a CardView causes ClassCastException at this cast.
      return new ItemTaskBinding((CardView) rootView, tvTaskAddress, tvTaskDescription,
          tvTaskUnloading);
    }
    // A missing tvTaskDescription, for example, produces a message ending in its
    // package:id/tvTaskDescription resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
