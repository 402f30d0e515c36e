/*
 * Reads a text-appearance style resource into typeface, size, colour, shadow, letter-spacing and
 * font-variation values, and applies them to a TextPaint. The font is resolved in steps: a font
 * already loaded or cached, then a system family named in the font XML, then the named or generic
 * system family, and finally an asynchronous ResourcesCompat fetch whose result comes back through
 * AppearanceFontCallback. The flags fontLoaded and fallbackTried are shared by these steps, so
 * each lookup runs only once per instance. applyFont is the usual entry point: it draws at once
 * with the best font it has and redraws through PaintFontCallback when the fetched font arrives.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;
import styles.TextStyleables;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;
import com.google.android.material.resources.MaterialResources;

import org.xmlpull.v1.XmlPullParser;

public final class TextAppearance {
    public final int fontFamilyIndex;
    /**
     * Limits the font-XML system-family lookup in loadCachedFont to one try per instance, even
     * when it finds nothing.
     */
    public boolean fallbackTried;
    public final String fontFamilyName;
    public final int fontResId;
    /**
     * Once true, loadCachedFont returns true straight away and loadFont reports the current
     * typeface without fetching. It is also set to true after a failed load.
     */
    public boolean fontLoaded;
    public final float letterSpacing;
    public final boolean letterSpacingEnabled;
    public String fontVariationSettings;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public float textSize;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public Typeface typeface;

    public TextAppearance(Context context, int appearanceResId) {
        this.fontLoaded = false;
        this.fallbackTried = false;
        int[] attrs = com.google.android.material.R.styleable.TextAppearance;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(appearanceResId, attrs);
        int fontVariationIndex = 3;
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 3);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.fontFamilyIndex = obtainStyledAttributes.getInt(1, 1);
        // Attribute 12 is preferred for the font when present, otherwise 10. The same index gives
        // both the font resource id and the family name string.
        int fontFamilyAttr = !obtainStyledAttributes.hasValue(12) ? 10 : 12;
        this.fontResId = obtainStyledAttributes.getResourceId(fontFamilyAttr, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(fontFamilyAttr);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray extras = context.obtainStyledAttributes(appearanceResId, TextStyleables.TextAppearanceExtras);
        this.letterSpacingEnabled = extras.hasValue(0);
        this.letterSpacing = extras.getFloat(0, 0.0f);
        // Font variation settings come from extras index 3 when present, otherwise from index 1.
        if (!extras.hasValue(3)) {
            fontVariationIndex = 1;
        }
        this.fontVariationSettings = extras.getString(fontVariationIndex);
        extras.recycle();
    }

    /**
     * Only fills a null typeface. It first tries the named family with textStyle, then the generic
     * family picked by fontFamilyIndex (1 sans-serif, 2 serif, 3 monospace, anything else the
     * default), again with textStyle. For example, no family name and fontFamilyIndex 2 with
     * textStyle 1 gives a bold SERIF typeface.
     */
    public final void resolveSystemTypeface() {
        Typeface typeface = this.typeface;
        int style = this.textStyle;
        if (typeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, style);
        }
        if (this.typeface == null) {
            switch (this.fontFamilyIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    public final void loadFont(Context context, TextAppearanceFontCallback fontCallback) {
        if (!loadCachedFont(context)) {
            resolveSystemTypeface();
        }
        int fontResId = this.fontResId;
        // A resource id of 0 means there is nothing to fetch, so the resolved system or cached
        // typeface counts as final.
        if (fontResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            // This path calls back synchronously, with isFallback true.
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback resourcesCallback = new AppearanceFontCallback(this, fontCallback);
            // A restricted context may not load fonts, so failure is posted through the callback
            // with the security-violation reason instead of calling getFont.
            if (context.isRestricted()) {
                resourcesCallback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                ResourcesCompat.getFont(context, fontResId, resourcesCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            // Failures are also marked as loaded, so later calls do not retry and report the
            // current typeface.
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e2) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e2);
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * Returns true when a usable typeface is now in this.typeface, either loaded before or found
     * without a network or async fetch. It returns false when fontResId is 0 or nothing could be
     * found, and then callers fall back to resolveSystemTypeface.
     */
    public final boolean loadCachedFont(Context context) {
        if (this.fontLoaded) {
            return true;
        }
        int fontResId = this.fontResId;
        if (fontResId != 0) {
            Typeface cachedTypeface = null;
            if (!context.isRestricted()) {
                cachedTypeface = ResourcesCompat.getCachedFont(context, fontResId);
            }
            if (cachedTypeface != null) {
                this.typeface = cachedTypeface;
                this.fontLoaded = true;
                return true;
            }
            // The XML lookup below runs only on the first call for this instance; later calls skip
            // straight to the final check.
            if (!this.fallbackTried) {
                this.fallbackTried = true;
                Resources resources = context.getResources();
                String familyNameFromXml = null;
                if (fontResId != 0 && resources.getResourceTypeName(fontResId).equals("font")) {
                    try {
                        XmlPullParser xmlPullParser = resources.getXml(fontResId);
                        while (xmlPullParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                            if (xmlPullParser.getEventType() == XmlPullParser.START_TAG && xmlPullParser.getName().equals("font-family")) {
                                // Reads only the first font-family element's system-family
                                // attribute. Any parse or lookup error counts as no name.
                                TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamily);
                                familyNameFromXml = obtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderSystemFontFamily);
                                obtainAttributes.recycle();
                                break;
                            }
                            xmlPullParser.next();
                        }
                    } catch (Throwable unused) {
                        familyNameFromXml = null;
                    }
                }
                if (familyNameFromXml != null) {
                    Typeface create = Typeface.create(familyNameFromXml, Typeface.NORMAL);
                    // Typeface.create returns DEFAULT when the family name is unknown, so a
                    // DEFAULT result is treated as not found rather than as a match.
                    cachedTypeface = create != Typeface.DEFAULT ? Typeface.create(create, this.textStyle) : null;
                }
            }
            if (cachedTypeface != null) {
                this.typeface = cachedTypeface;
                this.fontLoaded = true;
                return true;
            }
        }
        return false;
    }

    public final void applyToPaint(Context context, TextPaint paint, TextAppearanceFontCallback fontCallback) {
        applyFont(context, paint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // Without a text colour list the paint is drawn in opaque black.
        int color = Color.BLACK;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(paint.drawableState, colorStateList.getDefaultColor());
        }
        paint.setColor(color);
        ColorStateList shadowColorList = this.shadowColor;
        // The colour is picked for the paint's current drawableState, falling back to the list's
        // default colour. Without a shadow colour list, colour 0 is passed with the configured
        // radius and offsets.
        paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorList != null ? shadowColorList.getColorForState(paint.drawableState, shadowColorList.getDefaultColor()) : 0);
    }

    public final void applyFont(Context context, TextPaint paint, TextAppearanceFontCallback fontCallback) {
        // When the font is already available it is applied and no load is started.
        if (loadCachedFont(context) && this.fontLoaded) {
            Typeface typeface = this.typeface;
            if (typeface != null) {
                applyTypefaceToPaint(context, paint, typeface);
                return;
            }
        }
        // Otherwise the paint gets a system typeface now, and loadFont replaces it once the real
        // font arrives.
        resolveSystemTypeface();
        applyTypefaceToPaint(context, paint, this.typeface);
        loadFont(context, new PaintFontCallback(this, context, paint, fontCallback));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // The typeface may be swapped for a copy whose weight is adjusted for the current
        // configuration; if no adjustment applies, the original typeface is kept.
        Typeface adjustForConfiguration = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (adjustForConfiguration != null) {
            typeface = adjustForConfiguration;
        }
        textPaint.setTypeface(typeface);
        // Style bits requested by textStyle but missing from the typeface are drawn synthetically.
        // For example, textStyle 3 (bold italic) on a bold typeface (style 1) gives ~1 & 3 = 2, so
        // only the italic skew of -0.25 is added.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Clears any variation settings left on the paint before applying this appearance's
        // settings.
        textPaint.setFontVariationSettings(null);
        textPaint.setFontVariationSettings(this.fontVariationSettings);
        // When the attribute is absent, the paint keeps whatever letter spacing it already had.
        if (this.letterSpacingEnabled) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
