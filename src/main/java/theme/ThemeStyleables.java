package theme;

/**
 * Styleable arrays read by app.font.TextAppearance; the indexes it reads follow these arrays.
 */
public abstract class ThemeStyleables {
    public static final int[] TextAppearance = com.google.android.material.R.styleable.TextAppearance;
}
