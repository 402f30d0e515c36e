/*
 * Sits between TextAppearance.applyFont and the caller's callback. When an asynchronous font
 * arrives, it first applies that font to the TextPaint given at construction, then passes the
 * result on. Each instance is tied to one appearance, context and paint.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;
    public final Context context;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int errorCode) {
        // On failure the paint is left with the typeface that applyFont set before the load began.
        this.callback.onFontRetrievalFailed(errorCode);
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean isFallback) {
        // The paint is updated before the outer callback runs, so the callback already sees the
        // paint with the new font.
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, isFallback);
    }
}
