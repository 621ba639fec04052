// Stand-in for RedMadRobot's input-mask-android MaskedTextChangedListener (served only by JitPack).
// Formats the text of an EditText after a mask such as "[0000]-[0000]-[0000]-[0000]": inside
// brackets 0 = digit, 9 = optional digit, A/a = letter, _/- = letter or digit; outside brackets a
// character is written as it stands.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {
    private final String format;
    private final EditText field;
    private boolean editing;

    public MaskedTextChangedListener(String format, EditText field) {
        this.format = format;
        this.field = field;
    }

    private static boolean accepts(char slot, char c) {
        switch (slot) {
            case '0': case '9': return Character.isDigit(c);
            case 'A': case 'a': return Character.isLetter(c);
            default: return Character.isLetterOrDigit(c);
        }
    }

    /** Applies the mask to the letters and digits of text. */
    String apply(CharSequence text) {
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length(); i++) if (Character.isLetterOrDigit(text.charAt(i))) raw.append(text.charAt(i));
        StringBuilder out = new StringBuilder();
        int r = 0;
        boolean inSlot = false;
        for (int i = 0; i < format.length() && r < raw.length(); i++) {
            char f = format.charAt(i);
            if (f == '[') { inSlot = true; continue; }
            if (f == ']') { inSlot = false; continue; }
            if (!inSlot) { out.append(f); continue; }
            while (r < raw.length() && !accepts(f, raw.charAt(r))) r++;
            if (r < raw.length()) out.append(raw.charAt(r++));
        }
        return out.toString();
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) return;
        String masked = apply(s);
        if (masked.contentEquals(s)) return;
        editing = true;
        s.replace(0, s.length(), masked);
        editing = false;
        field.setSelection(s.length());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) afterTextChanged(field.getText());
    }
}
