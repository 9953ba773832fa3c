/*
 * Wraps the item_employee layout, whose root is a single MaterialButton and the only view exposed.
 * inflate creates it from the resource and passes it to bind. bind checks for null and casts,
 * without searching children, so btnEmployee and the root are the same object.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.quarano.baziksschedule.R;

import com.google.android.material.button.MaterialButton;

/**
 * The type Item employee binding.
 */
public final class ItemEmployeeBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootView;

    /**
     * Holds the same reference as rootView.
     */
    @NonNull
    public final MaterialButton btnEmployee;

    private ItemEmployeeBinding(@NonNull MaterialButton rootView,
            @NonNull MaterialButton btnEmployee) {
        this.rootView = rootView;
        this.btnEmployee = btnEmployee;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the button itself; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_employee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmployeeBinding bind(@NonNull View rootView) {
        // An explicit null check, since the @NonNull annotation alone does not stop a null
        // argument at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than MaterialButton fails here with ClassCastException.
        MaterialButton btnEmployee = (MaterialButton) rootView;

        return new ItemEmployeeBinding((MaterialButton) rootView, btnEmployee);
    }
}
