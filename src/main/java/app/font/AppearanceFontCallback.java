/*
 * Connects an asynchronous font load from ResourcesCompat back to the TextAppearance that asked
 * for it and to the caller's TextAppearanceFontCallback. Both outcomes set the appearance's
 * fontLoaded flag before the callback is forwarded, so a later load request does not start another
 * fetch.
 */
package app.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class AppearanceFontCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public AppearanceFontCallback(TextAppearance appearance, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override // androidx.core.content.res.ResourcesCompat.FontCallback
    public final void onFontRetrievalFailed(int errorCode) {
        TextAppearance textAppearance = this.appearance;
        // Setting fontLoaded on failure means the next loadFont call reports the typeface it
        // already has instead of fetching again.
        textAppearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(errorCode);
    }

    @Override // androidx.core.content.res.ResourcesCompat.FontCallback
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // The fetched typeface is combined with the appearance's own textStyle before it is
        // stored. The same stored typeface is then forwarded with isFallback false, because this
        // is the real font.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrieved(this.appearance.typeface, false);
    }
}
