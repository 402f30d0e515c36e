/*
 * Receives the result of a text-appearance font load and applies it as the collapsed typeface of
 * the CollapsingTextHelper held in the FontRequestHolder's target. If the load fails, the typeface
 * given to the constructor is applied instead. Once cancelled is set, both callbacks do nothing,
 * so late results are ignored.
 */
package app.font;

import android.graphics.Typeface;

import app.layout.FontRequestHolder;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontRequestCallback extends TextAppearanceFontCallback {
    /**
     * Set this from outside to drop results that arrive after the request is no longer wanted. It
     * is checked at the start of both callbacks.
     */
    public boolean cancelled;
    public final FontRequestHolder fontHolder;
    /**
     * The typeface used as the collapsed typeface when retrieval fails.
     */
    public final Typeface typeface;

    public FontRequestCallback(FontRequestHolder fontHolder, Typeface typeface) {
        this.typeface = typeface;
        this.fontHolder = fontHolder;
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int errorCode) {
        if (this.cancelled) {
            return;
        }
        // This cast throws ClassCastException if the holder's target is not a
        // CollapsingTextHelper.
        CollapsingTextHelper target = (CollapsingTextHelper) this.fontHolder.target;
        target.setCollapsedTypeface(this.typeface);
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean isFallback) {
        if (this.cancelled) {
            return;
        }
        CollapsingTextHelper target = (CollapsingTextHelper) this.fontHolder.target;
        target.setCollapsedTypeface(typeface);
    }
}
