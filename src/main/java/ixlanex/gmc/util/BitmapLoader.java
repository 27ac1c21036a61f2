/*
 * Decodes an image file at 16-bit color depth, scales it so its longer side is at most 1280 px,
 * then rotates it to its EXIF orientation through ImageRotator. Returns null when the file can't
 * be decoded.
 */
package ixlanex.gmc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class BitmapLoader
{
  public static Bitmap decodeScaledBitmap(File file)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // First pass reads only outWidth and outHeight; no pixels are allocated.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    options.inJustDecodeBounds = false;
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inDither = true;
    int height = options.outHeight;
    int width = options.outWidth;
    float scale = 1.0F;
    // Scale down so the longer side fits in 1280 px
    if ((width > 1280) || (height > 1280))
    {
      // The longer side sets the factor: 3000x2000 gives scale = 2.34375, scaled to 1280x853.
      if (height < width)
        scale = width / 1280.0F;
      else
        scale = height / 1280.0F;
    }
    // No sample size is set, so this decodes at full size and the shrinking happens afterwards in
    // createScaledBitmap.
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    if (bitmap == null)
      return null;
    return ImageRotator.rotateBitmapByExif(file.getAbsolutePath(), Bitmap.createScaledBitmap(bitmap, (int)(options.outWidth / scale), (int)(options.outHeight / scale), false));
  }
}
