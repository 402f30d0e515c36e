/*
 * Holds the paints and path for a soft shadow. setBaseColor derives three versions of one color
 * with alpha 0x44, 0x14 and 0, a fading start, middle and end, and gives ambientPaint the
 * strongest. The static color and stop arrays are shared by every instance.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

final public class ShadowPainter
{
	public ShadowPainter()
	{
		setBaseColor(0xff000000);
		bgPaint.setColor(0x00000000);
		fillPaint = new Paint(Paint.DITHER_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		// A copy of fillPaint as set up so far, so it also dithers and fills; later changes to
		// either paint do not reach the other.
		rimPaint = new Paint(fillPaint);
	}

	final public Path path = new Path();
	final public Paint ambientPaint = new Paint();
	final public Paint bgPaint = new Paint();
	public int startAlpha, midAlpha, endAlpha;
	final public Paint fillPaint, rimPaint;

	public static final int[] gradientColors3 = new int[3];
	public static final float[] gradientStops3 =
	{0, 0.5f, 1};
	public static final int[] gradientColors4 = new int[4];
	public static final float[] gradientStops4 =
	{0, 0, 0.5f, 1};

	public final void setBaseColor(final int color)
	{
		startAlpha = ColorUtils.setAlphaComponent(color, 0x44); // 0x44 alpha for ambient
		midAlpha = ColorUtils.setAlphaComponent(color, 0x14);
		endAlpha = ColorUtils.setAlphaComponent(color, 0);
		ambientPaint.setColor(startAlpha);
	}
}
