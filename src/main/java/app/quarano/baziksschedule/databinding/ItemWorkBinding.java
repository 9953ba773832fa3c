/*
 * Binds the item_work row layout. inflate creates the view tree and hands it to bind, which looks
 * up the three TextViews by id and wraps them with the LinearLayout root. A missing view stops
 * binding with an exception that names its resource id, so a layout change shows up at the first
 * inflate rather than later as a null view.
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

/**
 * Holds item_work's name, quantity and total views under a LinearLayout root. All three are
 * required.
 */
public final class ItemWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final TextView tvWorkQuantity;

  @NonNull
  public final TextView tvWorkTotal;

  private ItemWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWorkName,
      @NonNull TextView tvWorkQuantity, @NonNull TextView tvWorkTotal) {
    this.rootView = rootView;
    this.tvWorkName = tvWorkName;
    this.tvWorkQuantity = tvWorkQuantity;
    this.tvWorkTotal = tvWorkTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout parameters.
    // When attachToParent is true the view is added by hand, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.tvWorkName;
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      id = R.id.tvWorkQuantity;
      TextView tvWorkQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkQuantity == null) {
        break missingId;
      }

      id = R.id.tvWorkTotal;
      TextView tvWorkTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type makes this cast fail.
      return new ItemWorkBinding((LinearLayout) rootView, tvWorkName, tvWorkQuantity, tvWorkTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
