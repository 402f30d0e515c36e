package app.layout;

import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Holds the text helper whose collapsed typeface a FontRequestCallback sets.
 */
public final class FontRequestHolder {
    public final CollapsingTextHelper target;

    public FontRequestHolder(CollapsingTextHelper target) {
        this.target = target;
    }
}
