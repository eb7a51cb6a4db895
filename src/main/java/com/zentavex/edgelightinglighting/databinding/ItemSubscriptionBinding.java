/*
 * Holds typed references to the views of the item_subscription layout: a LinearLayout root and
 * five children, namely two text views for title and price, a discount badge text view with its
 * LinearLayout container, and an image view. inflate creates the layout and passes the root to
 * bind, which resolves each child by id and constructs the object only if all five exist. A
 * missing child makes bind throw a NullPointerException that names the first id not found.
 */
package com.zentavex.edgelightinglighting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavex.edgelightinglighting.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountBadge;

  @NonNull
  public final LinearLayout discountBadgeContainer;

  @NonNull
  public final ImageView imageWeeklySelected;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  private ItemSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView discountBadge,
      @NonNull LinearLayout discountBadgeContainer, @NonNull ImageView imageWeeklySelected,
      @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.discountBadge = discountBadge;
    this.discountBadgeContainer = discountBadgeContainer;
    this.imageWeeklySelected = imageWeeklySelected;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent while keeping attach false gives the view layout parameters matching parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out with id still set to that view's
    // id; if text_price were missing, the three earlier lookups succeed and the error names
    // text_price.
    missingId: {
      id = R.id.discount_badge;
      TextView discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.discount_badge_container;
      LinearLayout discountBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgeContainer == null) {
        break missingId;
      }

      id = R.id.image_weekly_selected;
      ImageView imageWeeklySelected = ViewBindings.findChildViewById(rootView, id);
      if (imageWeeklySelected == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all five children were found.
      return new ItemSubscriptionBinding((LinearLayout) rootView, discountBadge,
          discountBadgeContainer, imageWeeklySelected, textPrice, textTitle);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
