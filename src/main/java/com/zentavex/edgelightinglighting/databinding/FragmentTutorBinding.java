/*
 * Holds typed references to the views of the fragment_tutor layout: a LinearLayout root plus nine
 * children, namely a guideline, three image views, three text views, an inner LinearLayout and a
 * ConstraintLayout. Callers get an instance either through inflate, which inflates the layout and
 * hands its root to bind, or by calling bind on a view already inflated from that layout. bind
 * looks up every child by id and builds the object only when all nine are found; otherwise it
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor, so an instance never changes after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentavex.edgelightinglighting.R;

public final class FragmentTutorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageIndicator1;

  @NonNull
  public final ImageView imageIndicator2;

  @NonNull
  public final LinearLayout layoutNative;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textNextStart;

  @NonNull
  public final TextView tutorDesc;

  @NonNull
  public final ImageView tutorImage;

  @NonNull
  public final TextView tutorTitle;

  private FragmentTutorBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline7,
      @NonNull ImageView imageIndicator1, @NonNull ImageView imageIndicator2,
      @NonNull LinearLayout layoutNative, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView textNextStart, @NonNull TextView tutorDesc, @NonNull ImageView tutorImage,
      @NonNull TextView tutorTitle) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.imageIndicator1 = imageIndicator1;
    this.imageIndicator2 = imageIndicator2;
    this.layoutNative = layoutNative;
    this.mainLayout = mainLayout;
    this.textNextStart = textNextStart;
    this.tutorDesc = tutorDesc;
    this.tutorImage = tutorImage;
    this.tutorTitle = tutorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent while leaving the view detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tutor, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block runs the lookups in order, and any null breaks out early with id still
    // holding the id that failed. For example, if tutor_desc is absent, the lookups from
    // guideline7 through text_next_start succeed and the message names tutor_desc.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.image_indicator_1;
      ImageView imageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_2;
      ImageView imageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator2 == null) {
        break missingId;
      }

      id = R.id.layout_native;
      LinearLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.text_next_start;
      TextView textNextStart = ViewBindings.findChildViewById(rootView, id);
      if (textNextStart == null) {
        break missingId;
      }

      id = R.id.tutor_desc;
      TextView tutorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tutorDesc == null) {
        break missingId;
      }

      id = R.id.tutor_image;
      ImageView tutorImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorImage == null) {
        break missingId;
      }

      id = R.id.tutor_title;
      TextView tutorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new FragmentTutorBinding((LinearLayout) rootView, guideline7, imageIndicator1,
          imageIndicator2, layoutNative, mainLayout, textNextStart, tutorDesc, tutorImage,
          tutorTitle);
    }
    // Turns the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
