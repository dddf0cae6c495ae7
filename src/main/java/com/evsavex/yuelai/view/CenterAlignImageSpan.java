/*
 * ImageSpan whose draw lines the drawable's vertical centre up with the middle of the text instead
 * of its baseline.
 */
package com.evsavex.yuelai.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的 ImageSpan（默认 ImageSpan 底部对齐）。
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字中线 = baseline + (ascent + descent) / 2
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        // Example: baseline y 100, ascent -28, descent 8 and a drawable 20 tall give 100 + (-10) -
        // 10 = 80 as its top.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        // Restoring drops the translation so later drawing on the canvas is not shifted.
        canvas.restore();
    }
}
