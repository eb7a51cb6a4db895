/*
 * Binds the cc_callscreen_fragment layout to typed fields for the fourteen child views the screen
 * uses. These are avatar images, name and status text, navigation and answer buttons, a loading
 * indicator, a preview image and a full-screen video view. inflate builds the view tree and passes
 * it to bind. bind looks up each id in turn and either returns a binding holding every view or
 * throws, naming the first id not found. getRoot returns the top ConstraintLayout.
 */
package com.zalvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvitra.R;
import com.zalvitra.view.FullScreenVideoView;

public final class CcCallscreenFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView avatarBack;

    @NonNull
    public final ImageView back;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnPrev;

    /**
     * Typed as a LottieAnimationView rather than a Button, so callers get animation controls on
     * it.
     */
    @NonNull
    public final LottieAnimationView btnYes;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView name;

    @NonNull
    public final Button selectContact;

    @NonNull
    public final Button setAsZalvitra;

    @NonNull
    public final TextView status;

    @NonNull
    public final FullScreenVideoView video;

    /**
     * Private, so instances come only from bind, which finds every view before constructing.
     */
    private CcCallscreenFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView avatarBack, @NonNull ImageView back, @NonNull Button btnNext,
            @NonNull Button btnNo, @NonNull Button btnPrev, @NonNull LottieAnimationView btnYes,
            @NonNull ImageView img, @NonNull ProgressBar loading, @NonNull TextView name,
            @NonNull Button selectContact, @NonNull Button setAsZalvitra, @NonNull TextView status,
            @NonNull FullScreenVideoView video) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarBack = avatarBack;
        this.back = back;
        this.btnNext = btnNext;
        this.btnNo = btnNo;
        this.btnPrev = btnPrev;
        this.btnYes = btnYes;
        this.img = img;
        this.loading = loading;
        this.name = name;
        this.selectContact = selectContact;
        this.setAsZalvitra = setAsZalvitra;
        this.status = status;
        this.video = video;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CcCallscreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CcCallscreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards, so the parent's layout params
        // apply either way. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.cc_callscreen_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CcCallscreenFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its lookup. After a break, id therefore holds exactly the
        // first id that failed, and the lookups after it are never run.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_back;
            ImageView avatarBack = ViewBindings.findChildViewById(rootView, id);
            if (avatarBack == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_no;
            Button btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_prev;
            Button btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            LottieAnimationView btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.select_contact;
            Button selectContact = ViewBindings.findChildViewById(rootView, id);
            if (selectContact == null) {
                break missingId;
            }

            id = R.id.set_as_zalvitra;
            Button setAsZalvitra = ViewBindings.findChildViewById(rootView, id);
            if (setAsZalvitra == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.video;
            FullScreenVideoView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new CcCallscreenFragmentBinding((ConstraintLayout) rootView, avatar, avatarBack,
                    back, btnNext, btnNo, btnPrev, btnYes, img, loading, name, selectContact,
                    setAsZalvitra, status, video);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
