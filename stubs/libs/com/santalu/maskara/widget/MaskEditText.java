// Stand-in for maskara's MaskEditText (com.santalu.maskara), which no registry serves: a Material
// text field that lays what is typed into its mask (app:mask, e.g. "__/__"; app:maskCharacter,
// default "_", marks the places that take a typed character, every other mask character is
// written by the field itself).
package com.santalu.maskara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import it.calrafen.R;

public class MaskEditText extends TextInputEditText {

  private String mask;
  private char maskCharacter = '_';
  private boolean formatting;

  public MaskEditText(Context context) {
    this(context, null);
  }

  public MaskEditText(Context context, AttributeSet attrs) {
    this(context, attrs, com.google.android.material.R.attr.editTextStyle);
  }

  public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskEditText);
    mask = a.getString(R.styleable.MaskEditText_mask);
    String c = a.getString(R.styleable.MaskEditText_maskCharacter);
    if (c != null && !c.isEmpty()) maskCharacter = c.charAt(0);
    a.recycle();
    addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
      @Override public void afterTextChanged(Editable s) {
        if (formatting || mask == null) return;
        String formatted = format(s.toString());
        if (!formatted.contentEquals(s)) {
          formatting = true;
          s.replace(0, s.length(), formatted);
          formatting = false;
        }
      }
    });
  }

  public String getMask() {
    return mask;
  }

  public void setMask(String mask) {
    this.mask = mask;
    setText(getText());
  }

  /** Typed characters (the mask's own characters dropped) laid into the mask's places. */
  private String format(String text) {
    StringBuilder input = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      if (ch != maskCharacter && (mask.indexOf(ch) < 0 || Character.isLetterOrDigit(ch))) input.append(ch);
    }
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < mask.length() && next < input.length(); i++) {
      char m = mask.charAt(i);
      out.append(m == maskCharacter ? input.charAt(next++) : m);
    }
    return out.toString();
  }
}
