/*
 * Gives the generated text appearance styleable array a stable name for the font code.
 */
package styles;

/**
 * Styleable arrays read by app.font.TextAppearance: 0 android:letterSpacing, 1 android:fontVariationSettings,
 * 3 fontVariationSettings (declared in res/values/libcopies.xml).
 */
public abstract class TextStyleables {
    /**
     * An alias, so this is the same array object, which holds attribute ids.
     */
    public static final int[] TextAppearanceExtras = cu.tiaris.mymoneycount.R.styleable.TextAppearanceExtras;
}
