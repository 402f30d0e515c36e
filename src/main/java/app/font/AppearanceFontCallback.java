package app.font;

import android.graphics.Typeface;

import resources.ResourcesFontCallback;
import typeface.TypefaceCallback;

public final class AppearanceFontCallback extends ResourcesFontCallback {
    public final TextAppearance appearance;
    public final TypefaceCallback callback;

    public AppearanceFontCallback(TextAppearance appearance, TypefaceCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override // resources.ResourcesFontCallback
    public final void onFontRequestFailed(int errorCode) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(errorCode);
    }

    @Override // resources.ResourcesFontCallback
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrieved(this.appearance.typeface, false);
    }
}
