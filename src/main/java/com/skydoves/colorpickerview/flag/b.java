package com.skydoves.colorpickerview.flag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.FadeUtils;

/**
 * base flag view.
 */
public abstract class b extends RelativeLayout {

  /**
   * Flip-able setting; this class only stores and returns it.
   */
  private boolean b;
  /**
   * Flag mode. While it is null, d() only shows the view on release or other actions and never
   * hides it.
   */
  private FlagMode a;

  protected b() {
    super(null);
  }

  /**
   * setup the flagView with the color picker.
   *
   * @param colorPickerView color picker.
   */
  public abstract void c(ColorPickerView colorPickerView);

  /**
   * hide the flagView.
   */
  public void a() {
    this.setVisibility(View.GONE);
  }

  /**
   * check whether the flagView is flip-able.
   *
   * @return is flip-able.
   */
  public boolean b() {
    return b;
  }

  /**
   * updates the flagView for a touch event.
   *
   * @param event touch event.
   */
  public void d(MotionEvent event) {
    // In every mode the view ends up visible after ACTION_UP.
    switch (event.getActionMasked()) {

      case MotionEvent.ACTION_UP:
        if (getFlagMode() == FlagMode.LAST) {
          this.e();
        } else if (getFlagMode() == FlagMode.FADE) {
          FadeUtils.fadeIn(this);
        }
        this.e();
        break;

      case MotionEvent.ACTION_DOWN:
        // In LAST mode the flag stays hidden from press through every move and appears again only
        // on release.
        if (getFlagMode() == FlagMode.LAST) {
          this.a();
        } else if (getFlagMode() == FlagMode.FADE) {
          FadeUtils.fadeOut(this);
        }
        break;

      case MotionEvent.ACTION_MOVE:
        if (getFlagMode() == FlagMode.LAST) {
          this.a();
        }
        break;

      // Actions not listed above, such as cancel, also make the view visible.
      default:
        this.e();
        break;
    }
  }

  /**
   * show the flagView.
   */
  public void e() {
    this.setVisibility(View.VISIBLE);
  }

  /**
   * get the flagMode of FlagView.
   *
   * @return flag showing a type.
   */
  public FlagMode getFlagMode() {
    return this.a;
  }

  /**
   * set the flagMode of FlagView.
   *
   * @param flagMode flag showing a type.
   */
  public void setFlagMode(FlagMode flagMode) {
    this.a = flagMode;
  }

  /**
   * set whether the flagView is flip-able.
   *
   * @param flipAble is flip-able.
   */
  public void setFlipAble(boolean flipAble) {
    this.b = flipAble;
  }
}
