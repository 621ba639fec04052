/*
 * A TextView base that treats every text set on it as HTML. After parsing, any <b> regions also
 * get the app's bold typeface as a CustomTypefaceSpan. setText routes all text through
 * checkBoldHtml, which pairs each non-empty <b> segment of the raw string with a bold StyleSpan
 * from the parsed result. Subclasses choose the base typeface.
 */
package it.mxm345.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.mxm345.core.ContextClient;

import java.util.ArrayList;

public class CTXBaseTextView extends AppCompatTextView {

	public CTXBaseTextView(Context context) {
		super(context);		
	}

	public CTXBaseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}

	public CTXBaseTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
	}
	
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		// aggiustamento del <b>
		String plain = text == null ? "" : String.valueOf(text);
		// A null text becomes an empty string. All text goes through Html.fromHtml, so '<' and '&'
		// in plain text are read as markup.
		Spanned html = Html.fromHtml(plain, Html.FROM_HTML_MODE_LEGACY);
		super.setText(checkBoldHtml(plain, html), type);
	}
	
	/**
	 * Returns the parsed HTML as a SpannableString. When <b> is present, a bold-font span is also
	 * added over each bold StyleSpan range.
	 */
	private SpannableString checkBoldHtml(String baseText, Spanned text) {		
		String inInput = new String(baseText).replaceAll("<b>", "").replaceAll("</b>", "");
		SpannableString inputS = new SpannableString(inInput);			

		// Text without a <b> tag returns the parsed HTML unchanged.
		if (baseText.isEmpty() || !baseText.contains("<b>"))
			return new SpannableString(text);
		
		// The leading space keeps a tag at index 0 from producing an empty first element. Example:
		// "a <b>x</b> y" becomes [" a <", "x</", " y"]; trimming gives "a ", "x", " y", and the
		// odd index 1 holds the bold "x".
		String[] split = (" " + baseText).split("b>");
		if (split.length == 1)
			return new SpannableString(text);

		SpannableString ss = new SpannableString(text);
		// Only StyleSpans with the BOLD style are kept. boldSpan index k advances once per
		// non-empty odd segment.
		StyleSpan[] styleSpans = text.getSpans(0, text.length(), StyleSpan.class);
		ArrayList<StyleSpan> boldSpan = new ArrayList<>();
		if (styleSpans != null && styleSpans.length > 0) {
			for (int i = 0; i < styleSpans.length; ++i) {
				StyleSpan s = styleSpans[i];
				if (s.getStyle() == Typeface.BOLD) {
					boldSpan.add(s);
				}
			}
		}

		int start = 0;
		int k = 0;
		for (int i = 0; i < split.length; ++i) {

			String currenStr = split[i];
			if (i == 0) {
				currenStr = currenStr.substring(1);
			}

			if (currenStr.startsWith("<"))
				currenStr = currenStr.substring(1, currenStr.length());
			if (currenStr.startsWith("</"))
				currenStr = currenStr.substring(2, currenStr.length());
			if (currenStr.endsWith(">"))
				currenStr = currenStr.substring(0, currenStr.length() - 1);
			if (currenStr.endsWith("</"))
				currenStr = currenStr.substring(0, currenStr.length() - 2);
			if (currenStr.endsWith("<"))
				currenStr = currenStr.substring(0, currenStr.length() - 1);


			int end = currenStr.length() + start;

			// Odd-indexed segments lie between a <b> and its </b>.
			if (i%2 != 0) {
				if (currenStr.length() > 0){
					CustomTypefaceSpan boldTypefaceSpan = new CustomTypefaceSpan("", ContextClient.get().getAppFonts().getBold());
					if (styleSpans != null && styleSpans.length > 0) {
						StyleSpan styleSpan = boldSpan.get(k);

						int styleStart = text.getSpanStart(styleSpan);
						int styleEnd = text.getSpanEnd(styleSpan);
						// The new span covers exactly the range of the matching StyleSpan, which
						// stays in place. The bold typeface is added on top of it.
						ss.setSpan(boldTypefaceSpan, styleStart, styleEnd,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

						k++;
					}
				}
			} else {
				inputS.setSpan(Html.fromHtml(currenStr),
						start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
			start = end;
		}


		return ss;
	}

}
