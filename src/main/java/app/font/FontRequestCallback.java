package app.font;

import android.graphics.Typeface;

import app.layout.FontRequestHolder;
import text.FontChangeTarget;
import typeface.TypefaceCallback;

public final class FontRequestCallback extends TypefaceCallback {
    public boolean cancelled;
    public final FontRequestHolder fontHolder;
    public final Typeface typeface;

    public FontRequestCallback(FontRequestHolder fontHolder, Typeface typeface) {
        this.typeface = typeface;
        this.fontHolder = fontHolder;
    }

    @Override // typeface.TypefaceCallback
    public final void onFontRetrievalFailed(int errorCode) {
        if (this.cancelled) {
            return;
        }
        FontChangeTarget target = (FontChangeTarget) this.fontHolder.target;
        if (target.shouldUpdate(this.typeface)) {
            target.setLoading(false);
        }
    }

    @Override // typeface.TypefaceCallback
    public final void onFontRetrieved(Typeface typeface, boolean isFallback) {
        if (this.cancelled) {
            return;
        }
        FontChangeTarget target = (FontChangeTarget) this.fontHolder.target;
        if (target.shouldUpdate(typeface)) {
            target.setLoading(false);
        }
    }
}
