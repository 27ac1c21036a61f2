package ixlanex.gmc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class BitmapLoader
{
  public static Bitmap decodeScaledBitmap(File paramFile)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    // The first pass reads only the dimensions into outWidth and outHeight, without allocating
    // pixels.
    localOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(paramFile.getAbsolutePath(), localOptions);
    localOptions.inJustDecodeBounds = false;
    // Full decode uses RGB_565 with dithering, two bytes per pixel.
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    localOptions.inDither = true;
    int i = localOptions.outHeight;
    int j = localOptions.outWidth;
    float f = 1.0F;
    // Scale down so the longer side fits in 1280 px
    if ((j > 1280) || (i > 1280))
    {
      // The longer side sets the factor: 3000x2000 gives f = 2.34375, scaled to 1280x853.
      if (i < j)
        f = j / 1280.0F;
      else
        f = i / 1280.0F;
    }
    // The whole image is decoded at full size; shrinking happens afterwards in createScaledBitmap,
    // before EXIF rotation.
    Bitmap localBitmap = BitmapFactory.decodeFile(paramFile.getAbsolutePath(), localOptions);
    if (localBitmap == null)
      return null;
    return ImageRotator.rotateBitmapByExif(paramFile.getAbsolutePath(), Bitmap.createScaledBitmap(localBitmap, (int)(localOptions.outWidth / f), (int)(localOptions.outHeight / f), false));
  }
}
