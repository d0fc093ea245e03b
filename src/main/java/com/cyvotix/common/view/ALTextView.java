/*
 * Text view that turns HTML links into click handlers supplied by the caller. It parses the HTML,
 * replaces each URL span in place with the handler at the same index, and enables link movement so
 * taps reach those handlers. Text from the text XML attribute goes through the same path.
 */
package com.cyvotix.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;

import androidx.core.text.HtmlCompat;
import androidx.appcompat.widget.AppCompatTextView;

import com.evdetec.common.R;

/**
 * @Desc : 诸如”点击了解更多APY“的纯文字超链接Textview
 */
public class ALTextView extends AppCompatTextView {

    public ALTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ALTextView);
        if (typedArray == null) {
            return;
        }
        String string = typedArray.getString(R.styleable.ALTextView_text);
        if (!TextUtils.isEmpty(string)) {
            // Attribute text is passed with no click handlers.
            setLinkText(string);
        }
        typedArray.recycle();
    }

    public void setLinkTextRes(int resId, ClickableSpan... clickableSpans) {
        setLinkText(getContext().getString(resId), clickableSpans);
    }
    public void setLinkText(String text, ClickableSpan... clickableSpans) {
        // 63: compact HTML parsing mode
        CharSequence spannedText = HtmlCompat.fromHtml(text, 63);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedText);
        URLSpan[] spans = spannableStringBuilder.getSpans(0, spannedText.length(), URLSpan.class);
        // 按顺序加入对应的Span
        for (int i = 0; i < spans.length; i++) {
            URLSpan span = spans[i];
            // Matching is by order: the i-th link in the text gets clickableSpans[i] and keeps
            // that link's start, end and flags. With two links and two handlers, the first link
            // gets the first handler and the second link gets the second.
            spannableStringBuilder.setSpan((clickableSpans == null || i >= clickableSpans.length) ? null : clickableSpans[i],
                    spannableStringBuilder.getSpanStart(span),
                    spannableStringBuilder.getSpanEnd(span),
                    spannableStringBuilder.getSpanFlags(span));
            // The original URL span is removed so only the supplied span stays on that range.
            spannableStringBuilder.removeSpan(span);
        }
        setText(spannableStringBuilder);
        // ClickableSpans respond to taps only when a link movement method is set.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
