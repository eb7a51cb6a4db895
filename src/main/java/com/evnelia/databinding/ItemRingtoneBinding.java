/*
 * Holds typed references to the views of one list item built from the item_ringtone layout, so
 * callers can reach each child without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up five required children by ID and creates the
 * holder only when all of them are found. A missing child stops binding with a
 * NullPointerException naming its resource, and the root must be a CardView because bind casts it.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class ItemRingtoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePlayStop;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final TextView textRingtone;

  private ItemRingtoneBinding(@NonNull CardView rootView, @NonNull ImageView imageFav,
      @NonNull ImageView imageMore, @NonNull ImageView imagePlayStop,
      @NonNull ConstraintLayout layoutCategory, @NonNull TextView textRingtone) {
    this.rootView = rootView;
    this.imageFav = imageFav;
    this.imageMore = imageMore;
    this.imagePlayStop = imagePlayStop;
    this.layoutCategory = layoutCategory;
    this.textRingtone = textRingtone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so the parent only supplies layout params; the
    // next lines attach it by hand. Passing attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.image_fav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.image_play_stop;
      ImageView imagePlayStop = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayStop == null) {
        break missingId;
      }

      id = R.id.layout_category;
      ConstraintLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.text_ringtone;
      TextView textRingtone = ViewBindings.findChildViewById(rootView, id);
      if (textRingtone == null) {
        break missingId;
      }

      // Children are checked in field order, so an item lacking both image_fav and text_ringtone
      // reports image_fav. The cast throws ClassCastException if the bound root is not a CardView.
      return new ItemRingtoneBinding((CardView) rootView, imageFav, imageMore, imagePlayStop,
          layoutCategory, textRingtone);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
