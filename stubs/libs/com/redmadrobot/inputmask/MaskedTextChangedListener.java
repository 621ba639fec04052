// Stand-in for Redmadrobot's input-mask MaskedTextChangedListener (com.redmadrobot:input-mask-android),
// which no registry serves: keeps a field's text in the given format while the user types and when
// the field gains focus. Format: inside [...] "0" takes a digit, "9" an optional digit, "A"/"a" a
// letter, "_"/"-" a letter or digit; characters outside brackets are written by the mask itself.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

  private final String format;
  private final EditText field;
  private boolean formatting;

  public MaskedTextChangedListener(String format, EditText field) {
    this.format = format;
    this.field = field;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) { }

  @Override
  public void afterTextChanged(Editable s) {
    if (formatting) return;
    String formatted = apply(s.toString());
    if (!formatted.contentEquals(s)) {
      formatting = true;
      s.replace(0, s.length(), formatted);
      formatting = false;
    }
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) afterTextChanged(field.getText());
  }

  private static boolean accepts(char slot, char ch) {
    switch (slot) {
      case '0': case '9': return Character.isDigit(ch);
      case 'A': case 'a': return Character.isLetter(ch);
      default: return Character.isLetterOrDigit(ch);
    }
  }

  /** The typed letters and digits laid into the format; mask-written characters only between them. */
  String apply(String text) {
    StringBuilder out = new StringBuilder();
    StringBuilder literals = new StringBuilder();
    int next = 0;
    boolean inBlock = false;
    for (int i = 0; i < format.length(); i++) {
      char f = format.charAt(i);
      if (f == '[') { inBlock = true; continue; }
      if (f == ']') { inBlock = false; continue; }
      if (!inBlock) { literals.append(f); continue; }
      while (next < text.length() && !accepts(f, text.charAt(next))) next++;
      if (next >= text.length()) break;
      out.append(literals).append(text.charAt(next++));
      literals.setLength(0);
    }
    return out.toString();
  }
}
