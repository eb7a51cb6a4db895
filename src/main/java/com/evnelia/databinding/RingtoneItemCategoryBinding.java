/*
 * Holds typed references to a category card's views from ringtone_item_category: an image, a label
 * and a RelativeLayout container under a CardView root. inflate builds the tree and passes it to
 * bind, which finds the three children in order and throws NullPointerException naming the first
 * one missing.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class RingtoneItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCategory;

  /**
   * The same layout_category ID is typed as ConstraintLayout in ItemRingtoneBinding. Each binding
   * reads its own layout, so the type must match per layout, and a view of another type here fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final TextView textCategory;

  private RingtoneItemCategoryBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCategory, @NonNull RelativeLayout layoutCategory,
      @NonNull TextView textCategory) {
    this.rootView = rootView;
    this.imageCategory = imageCategory;
    this.layoutCategory = layoutCategory;
    this.textCategory = textCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. attachToParent true needs a non-null parent because the
    // root is attached by hand.
    View root = inflater.inflate(R.layout.ringtone_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneItemCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.image_category;
      ImageView imageCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageCategory == null) {
        break missingId;
      }

      id = R.id.layout_category;
      RelativeLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a CardView throws
      // ClassCastException.
      return new RingtoneItemCategoryBinding((CardView) rootView, imageCategory, layoutCategory,
          textCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
