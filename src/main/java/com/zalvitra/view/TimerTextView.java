/*
 * Shows elapsed call time as mm:ss, updating each second. start is a no-op while a subscription
 * exists. stop disposes it and clears it, so the next start counts again from 00:00.
 */
package com.zalvitra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimerTextView extends TextView {

  private Disposable tickSubscription;

  public TimerTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void start() {
    if (tickSubscription == null) {
      // interval emits 0 after one second, so the first shown value, 00:00, appears one second
      // after start.
      tickSubscription = Observable.interval(1, TimeUnit.SECONDS)
          .observeOn(Schedulers.computation())
          .subscribe(this::onTick);
    }
  }

  public void stop() {
    if (tickSubscription != null) {
      tickSubscription.dispose();
    }
    tickSubscription = null;
  }

  private void onTick(Long tick) throws Throwable {
    // For example, tick 125 gives 02:05. Minutes never wrap into hours, so tick 3600 shows 60:00.
    long seconds = tick % 60;
    long minutes = tick / 60;

    // Ticks arrive on a computation thread, so setText is posted to the view's UI thread.
    post(() -> showTime(minutes, seconds));
  }

  private void showTime(long minutes, long seconds) {
    setText(String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds));
  }

}
