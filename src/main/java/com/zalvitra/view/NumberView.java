/*
 * A compound view that inflates the cc_number layout into itself. It shows one character from the
 * text1 attribute and a label from text2. Both are read once at construction, and there are no
 * setters.
 */
package com.zalvitra.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvitra.R;

public class NumberView extends LinearLayout {

  Character numberChar;
  String labelText;

  TextView labelView;
  TextView numberView;

  public NumberView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setupViews(context, attrs);
  }

  private void setupViews(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberView, 0, 0);
      // Only the first character is kept, so text1="12" shows "1".
      numberChar = ta.getString(R.styleable.NumberView_text1).charAt(0);
      labelText = ta.getString(R.styleable.NumberView_text2);
      ta.recycle();
    }

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot is true, so the layout's views become children of this LinearLayout.
    View view = inflater.inflate(R.layout.cc_number, this, true);
    labelView = view.findViewById(R.id.text);
    numberView = view.findViewById(R.id.number);

    updateTexts();
  }

  private void updateTexts() {
    // The null checks keep the layout's own default text when an attribute is absent.
    if (labelText != null) {
      labelView.setText(labelText);
    }
    if (numberChar != null) {
      numberView.setText(String.valueOf(numberChar));
    }
  }
}
