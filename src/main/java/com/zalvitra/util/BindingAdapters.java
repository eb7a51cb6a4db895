/*
 * Data-binding adapters that turn bound values into view changes. A bound File goes to a video
 * view or an image view depending on the MIME type guessed from its name. Call status values
 * become status text and start or stop an elapsed-time display. Other adapters set visibility from
 * a boolean and start a Lottie animation from a raw resource id.
 */
package com.zalvitra.util;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitra.R;
import com.zalvitra.service.CallStateNotifier;
import com.zalvitra.view.FullScreenVideoView;
import com.zalvitra.view.TimerTextView;

import java.io.File;
import java.net.URLConnection;

public class BindingAdapters {

  // Decides by file name only: true when the guessed MIME type is a video type.
  public static boolean isVideoPath(String path) {
    // The guess comes from the extension only and is null for unknown ones. For example, "a.mp4"
    // gives "video/mp4" and so true, while "clip.xyz" gives null and so false.
    String contentType = URLConnection.guessContentTypeFromName(path);
    return contentType != null && contentType.startsWith("video");
  }

  /**
   * Looping is set from the prepared listener because the MediaPlayer is only handed out once the
   * video is prepared.
   */
  private static void loopPlayer(MediaPlayer mp) {
    mp.setLooping(true);
  }

  /**
   * This shares "app:file" with loadImageFile, and data binding picks the adapter by view type.
   * Each adapter returns early for the other kind of file, so an image file bound to the video
   * view is ignored, and a video file bound to an image view is ignored too.
   */
  @BindingAdapter({"app:file"})
  public static void playVideoFile(FullScreenVideoView videoView, File file) {
    if (file == null) {
      return;
    }
    if (!isVideoPath(file.getPath())) {
      return;
    }
    // A rebind while a video plays, with the same or another file, does not restart playback.
    if (videoView.isPlaying()) {
      return;
    }

    videoView.setVisibility(View.VISIBLE);
    videoView.setVideoURI(Uri.fromFile(file));
    videoView.setOnPreparedListener(mp -> loopPlayer(mp));
    videoView.start();
    videoView.requestFocus();
  }

  @BindingAdapter({"app:file"})
  public static void loadImageFile(ImageView imageView, File file) {
    if (file == null) {
      return;
    }
    if (isVideoPath(file.getPath())) {
      return;
    }

    Glide.with(imageView.getContext())
        .load(file)
        .into(imageView);
  }

  public static boolean isVideoFile(File file) {
    if (file == null) {
      return false;
    }
    return isVideoPath(file.getPath());
  }

  @BindingAdapter({"app:imageuri"})
  public static void loadImageUri(ImageView imageView, String imageuri) {
    if (imageuri == null) {
      return;
    }

    // The 500-pixel corner radius is large enough to round a square image up to 1000 pixels wide
    // into a circle.
    Glide.with(imageView.getContext())
        .load(imageuri)
        .apply(RequestOptions.bitmapTransform(new RoundedCorners(500)))
        .into(imageView);
  }

  @BindingAdapter({"app:statusText"})
  public static void setStatusText(TextView textView, CallStateNotifier.CallStatus status) {
    // A null status leaves whatever text was set before.
    if (status == null) return;
    switch (status) {
      case CONNECTING:
        textView.setText(R.string.cc_status_connecting);
        break;
      case DIALING:
        textView.setText(R.string.cc_status_dialing);
        break;
      case RINGING:
        textView.setText(R.string.cc_status_ringing);
        break;
      case ACTIVE:
        textView.setText(R.string.cc_status_active);
        break;
      case DISCONNECTED:
        textView.setText(R.string.cc_status_disconnected);
        break;
    }
  }

  @BindingAdapter("app:visibleIf")
  public static void setVisibleIf(View view, boolean visible) {
    // GONE rather than INVISIBLE, so a hidden view also takes no layout space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter({"app:custom_rawRes"})
  public static void setRawAnimation(LottieAnimationView lottieAnimationView, @RawRes int resId) {
    // 0 is not a valid resource id, so binding 0 leaves any current animation as it is.
    if (resId != 0) {
      lottieAnimationView.setAnimation(resId);
      lottieAnimationView.playAnimation();
    }
  }

  @BindingAdapter("app:stateForTimer")
  public static void bindTimerState(TimerTextView timerTextView, CallStateNotifier.CallStatus callStatus) {
    // Calling equals on the constant lets a null status fall through to no action. Statuses other
    // than these two leave the timer running or stopped as it was.
    if (CallStateNotifier.CallStatus.DISCONNECTED.equals(callStatus)) {
      timerTextView.stop();
    } else if (CallStateNotifier.CallStatus.ACTIVE.equals(callStatus)) {
      timerTextView.start();
    }
  }
}
