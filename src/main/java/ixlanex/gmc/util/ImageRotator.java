/*
 * Reads the EXIF orientation tag of an image file and returns the bitmap rotated and mirrored to
 * match. ExifInterface is reached through reflection, and every reflection failure yields 1, which
 * is treated as no transform. rotateBitmapByExif builds a Matrix for the orientation, replaces the
 * input with a transformed copy and recycles the input, and returns the input unchanged if memory
 * runs out.
 */
package ixlanex.gmc.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public final class ImageRotator
{
  // Reads the EXIF orientation via reflection; 1 (normal) when unavailable
  private static int readExifOrientation(String path)
  {
    try
    {
      // Below SDK level 5 this block is skipped and the final return gives 1.
      if (Build.VERSION.SDK_INT >= 5)
      {
        Class exifClass = Class.forName("android.media.ExifInterface");
        Object exif = exifClass.getConstructor(new Class[] { String.class }).newInstance(new Object[] { path });
        Object[] args = new Object[2];
        args[0] = (String)exifClass.getField("TAG_ORIENTATION").get(null);
        // Default that getAttributeInt returns when the file has no orientation tag.
        args[1] = Integer.valueOf(1);
        Integer orientation = (Integer)exifClass.getMethod("getAttributeInt", new Class[] { String.class, Integer.TYPE }).invoke(exif, args);
        return orientation.intValue();
      }
    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
      return 1;
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
      return 1;
    }
    catch (NoSuchMethodException e)
    {
      e.printStackTrace();
      return 1;
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
      return 1;
    }
    catch (InstantiationException e)
    {
      e.printStackTrace();
      return 1;
    }
    catch (IllegalAccessException e)
    {
      e.printStackTrace();
      return 1;
    }
    catch (InvocationTargetException e)
    {
      e.printStackTrace();
      return 1;
    }
    catch (NoSuchFieldException e)
    {
      // Only this catch falls through to the shared return below; the result is still 1.
      e.printStackTrace();
    }
    return 1;
  }

  public static Bitmap rotateBitmapByExif(String path, Bitmap bitmap)
  {
    int orientation = readExifOrientation(path);
    // Orientation 1, and any value outside 2 to 8, returns the same bitmap object untouched.
    if (orientation != 1)
    {
      Matrix matrix = new Matrix();
      switch (orientation)
      {
      // Cases follow the EXIF orientation values: 2 mirrors horizontally, 3 turns 180 degrees, 6
      // and 8 turn 90 degrees one way or the other, and 4, 5 and 7 combine a turn with a mirror.
      case 2:
        matrix.setScale(-1.0F, 1.0F);
        break;
      case 3:
        matrix.setRotate(180.0F);
        break;
      case 4:
        matrix.setRotate(180.0F);
        matrix.postScale(-1.0F, 1.0F);
        break;
      case 5:
        matrix.setRotate(90.0F);
        matrix.postScale(-1.0F, 1.0F);
        break;
      case 6:
        matrix.setRotate(90.0F);
        break;
      case 7:
        matrix.setRotate(-90.0F);
        matrix.postScale(-1.0F, 1.0F);
        break;
      case 8:
        matrix.setRotate(-90.0F);
        break;
      default:
        return bitmap;
      }
      try
      {
        // true filters pixels during the transform; for a 90-degree turn the copy has width and
        // height swapped.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // After a successful transform the caller's bitmap is recycled and must not be used again;
        // System.gc only hints that a collection should run.
        bitmap.recycle();
        bitmap = null;
        System.gc();
        bitmap = rotated;
      }
      catch (OutOfMemoryError e)
      {
        // If the copy can't be allocated, the untransformed input is returned and is still usable.
        e.printStackTrace();
      }
    }
    return bitmap;
  }
}
