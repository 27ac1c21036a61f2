package ixlanex.gmc.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public final class ImageRotator
{
  // Reads the EXIF orientation via reflection; 1 (normal) when unavailable
  private static int readExifOrientation(String paramString)
  {
    try
    {
      // Below API level 5 nothing is read and the method falls through to 1.
      if (Build.VERSION.SDK_INT >= 5)
      {
        Class localClass = Class.forName("android.media.ExifInterface");
        Object localObject = localClass.getConstructor(new Class[] { String.class }).newInstance(new Object[] { paramString });
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = (String)localClass.getField("TAG_ORIENTATION").get(null);
        // getAttributeInt returns this default 1 when the file has no orientation tag.
        arrayOfObject[1] = Integer.valueOf(1);
        Integer localInteger = (Integer)localClass.getMethod("getAttributeInt", new Class[] { String.class, Integer.TYPE }).invoke(localObject, arrayOfObject);
        return localInteger.intValue();
      }
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      localClassNotFoundException.printStackTrace();
      return 1;
    }
    catch (SecurityException localSecurityException)
    {
      localSecurityException.printStackTrace();
      return 1;
    }
    catch (NoSuchMethodException localNoSuchMethodException)
    {
      localNoSuchMethodException.printStackTrace();
      return 1;
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      localIllegalArgumentException.printStackTrace();
      return 1;
    }
    catch (InstantiationException localInstantiationException)
    {
      localInstantiationException.printStackTrace();
      return 1;
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      localIllegalAccessException.printStackTrace();
      return 1;
    }
    catch (InvocationTargetException localInvocationTargetException)
    {
      localInvocationTargetException.printStackTrace();
      return 1;
    }
    catch (NoSuchFieldException localNoSuchFieldException)
    {
      localNoSuchFieldException.printStackTrace();
    }
    // Reached below API level 5 and after NoSuchFieldException.
    return 1;
  }

  public static Bitmap rotateBitmapByExif(String paramString, Bitmap paramBitmap)
  {
    int i = readExifOrientation(paramString);
    // Orientation 1 and any failed read leave the bitmap untouched.
    if (i != 1)
    {
      Matrix localMatrix = new Matrix();
      // EXIF values 1 to 8: 2, 4, 5 and 7 also mirror horizontally, 3 turns 180, 6 and 8 turn 90
      // in opposite directions.
      switch (i)
      {
      case 2:
        localMatrix.setScale(-1.0F, 1.0F);
        break;
      case 3:
        localMatrix.setRotate(180.0F);
        break;
      case 4:
        localMatrix.setRotate(180.0F);
        localMatrix.postScale(-1.0F, 1.0F);
        break;
      case 5:
        localMatrix.setRotate(90.0F);
        localMatrix.postScale(-1.0F, 1.0F);
        break;
      case 6:
        localMatrix.setRotate(90.0F);
        break;
      case 7:
        localMatrix.setRotate(-90.0F);
        localMatrix.postScale(-1.0F, 1.0F);
        break;
      case 8:
        localMatrix.setRotate(-90.0F);
        break;
      // Values outside 2 to 8 return the input unchanged.
      default:
        return paramBitmap;
      }
      try
      {
        // The filter flag set to true smooths pixels in the rotated copy.
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, true);
        // The source is recycled only after the copy succeeds, so callers must not reuse the
        // bitmap they passed in.
        paramBitmap.recycle();
        paramBitmap = null;
        System.gc();
        paramBitmap = localBitmap;
      }
      catch (OutOfMemoryError localOutOfMemoryError)
      {
        // On OutOfMemoryError the unrotated input bitmap is returned.
        localOutOfMemoryError.printStackTrace();
      }
    }
    return paramBitmap;
  }
}
