/*
 * Coil image transformation that repaints a bitmap in one solid color while keeping the source
 * alpha, so a shape keeps its outline but takes the new color.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import kotlin.coroutines.Continuation;
import coil.size.Size;
import coil.transform.Transformation;

public final class ColorFilterTransformation implements Transformation {
  private final int color;

  private final Paint paint;

  public ColorFilterTransformation(int color) {
    this.color = color;
    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    // SRC_IN keeps the filter color only where drawn pixels are present, weighted by their alpha,
    // so fully transparent areas stay transparent.
    p.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    paint = p;
  }

  @Override
  public String getCacheKey() {
    // The color is part of the key, so results for different colors are cached separately. For
    // example, red and blue tints of one image get distinct entries.
    return ColorFilterTransformation.class.getName() + "-" + color;
  }

  @Override
  public Object transform(Bitmap input, Size size, Continuation continuation) {
    // Output has the input's width and height. A bitmap that reports no config falls back to
    // ARGB_8888.
    Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(),
          input.getConfig() != null ? input.getConfig() : Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    // Drawing at the origin with the filtering paint produces the recolored copy; the input bitmap
    // itself is left unchanged.
    canvas.drawBitmap(input, 0f, 0f, paint);
    return output;
  }
}
