/*
 * Gives the generated styleable array a stable name for the checkbox code.
 */
package styleable;

/**
 * Styleable arrays read by app.ui.theme.ThemedCheckBox: 0 buttonTint, 1 rippleColor,
 * 2 useMaterialThemeColors (declared in res/values/libcopies.xml).
 */
public abstract class ThemeStyleables {
    /**
     * An alias, so this is the same array object, which holds attribute ids.
     */
    public static final int[] CHECK_BOX = cu.tiaris.mymoneycount.R.styleable.ThemedCheckBox;
}
