/*
 * A radio button whose button tint and ripple color can be set from the ThemeStyleables.CHECK_BOX
 * attributes, or derived from theme colors. The constructor reads the attributes.
 * onAttachedToWindow applies the theme-derived tint only when the flag is set and no tint was
 * given. setUseMaterialThemeColors builds that tint on first use and caches it in tintList.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import cu.tiaris.mymoneycount.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.internal.ThemeEnforcement;

import styleable.ThemeStyleables;

import com.google.android.material.resources.MaterialResources;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Check box that can tint its button with colors taken from the theme.
 */
public final class ThemedCheckBox extends AppCompatRadioButton {

    /**
     * Built on first use and reused afterwards, so this instance does not pick up theme changes
     * made after that.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        // The context is wrapped with the material theme overlay before the superclass sees it.
        // getContext below returns that wrapped context, which the attribute lookups need.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context themedContext = this.getContext();
        TypedArray obtainStyledAttributes;
        obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, ThemeStyleables.CHECK_BOX, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 is the button tint, 1 the ripple color and 2 the theme-colors flag, as read
        // here.
        if (obtainStyledAttributes.hasValue(0)) {
            this.setButtonTintList(MaterialResources.getColorStateList(themedContext, obtainStyledAttributes, 0));
        }
        if (obtainStyledAttributes.hasValue(1)) {
            this.setRippleColor(MaterialResources.getColorStateList(themedContext, obtainStyledAttributes, 1));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(2, false);
        // Recycled after the last read. Reading from it after this is not allowed.
        obtainStyledAttributes.recycle();

    }

    /**
     * Rows pair with tempColors by index. ColorStateList uses the first row that matches, and a
     * negative attribute requires that state to be off.
     */
    public static final int[][] STATE_LIST = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] tempColors = new int[4];
            int checkedEnabled = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int uncheckedEnabled = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int defaultColor = MaterialColors.getColor(this, R.attr.colorSurface);
            // Checked and enabled uses colorControlActivated at full strength over colorSurface.
            // Unchecked and enabled uses colorOnSurface at 0.54, and both disabled states use it
            // at 0.38.
            tempColors[0] = MaterialColors.layer(defaultColor, checkedEnabled, 1.0f);
            tempColors[1] = MaterialColors.layer(defaultColor, uncheckedEnabled, 0.54f);
            tempColors[2] = MaterialColors.layer(defaultColor, uncheckedEnabled, 0.38f);
            tempColors[3] = MaterialColors.layer(defaultColor, uncheckedEnabled, 0.38f);
            this.tintList = new ColorStateList(ThemedCheckBox.STATE_LIST, tempColors);
        }

        return this.tintList;
    }

    private void setRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            Drawable drawableCheck = this.getBackground();
            // Only one level of DrawableWrapper is removed. Any other background, or a null color,
            // is left unchanged.
            if (drawableCheck instanceof DrawableWrapper) {
                drawableCheck = ((DrawableWrapper)drawableCheck).getDrawable();
            }

            if (drawableCheck instanceof RippleDrawable) {
                ((RippleDrawable)drawableCheck).setColor(rippleColor);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit button tint read in the constructor makes getButtonTintList non-null, so it
        // wins over the theme colors.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        } else {
            // Passing false clears any tint, including one set from attributes.
            this.setButtonTintList(null);
        }
    }

}
