package ixlanex.gmc.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;

import java.io.File;

import ixlanex.gmc.ddau.R;

public final class ImageLoaderConfig
{
  /**
   * All option sets stay null until getInstance first runs.
   */
  public static d_2 circleCorner20Options;
  public static d_2 circleCorner50Options;
  public static d_2 circleCorner300Options;
  public static d_2 circleOptions;
  public static d_2 squareOptions;
  public static d_2 squareCorner15Options;
  public static d_2 circleCorner300FallbackOptions;
  public static d_2 squareFadeOptions;
  private static ImageLoaderConfig instance = null;

  /**
   * Configuration and option sets are built once; later calls return the cached instance and
   * ignore their context.
   */
  public static ImageLoaderConfig getInstance(Context paramContext)
  {
    if (instance == null)
    {
      instance = new ImageLoaderConfig();
      File localCacheDir = com.b.a.c.g.a(paramContext, true);
      com.b.a.b.h localConfiguration = new com.b.a.b.i(paramContext).b().a(com.b.a.b.a.h.FIFO).c().a(new com.b.a.a.b.a.b_2(2097152)).d().a().e().a(new com.b.a.a.a.a.a.h(localCacheDir, new com.b.a.a.a.b.b_2())).f().g().a(new com.b.a.a.a.b.b_2()).h().a(squareOptions).i();
      // The loader is configured before the option sets below are built.
      f_2.a().a(localConfiguration);

      e_2 localCircle20Builder = new e_2();
      localCircle20Builder.a = R.drawable.ic_icon_circle_64;
      localCircle20Builder.b = R.drawable.ic_img_default_circle_300_300;
      localCircle20Builder.c = R.drawable.ic_img_default_circle_300_300;
      localCircle20Builder.h = true;
      localCircle20Builder.i = true;
      localCircle20Builder.m = true;
      localCircle20Builder.j = com.b.a.b.a.e.EXACTLY_STRETCHED;
      // Only this circle set also sets EXACTLY_STRETCHED and RGB_565; the other circle sets leave
      // both at their defaults.
      circleCorner20Options = localCircle20Builder.a(new com.b.a.b.c.d(20)).a(Bitmap.Config.RGB_565).a();

      e_2 localCircle50Builder = new e_2();
      localCircle50Builder.a = R.drawable.ic_icon_circle_64;
      localCircle50Builder.b = R.drawable.ic_img_default_circle_300_300;
      localCircle50Builder.c = R.drawable.ic_img_default_circle_300_300;
      localCircle50Builder.h = true;
      localCircle50Builder.i = true;
      localCircle50Builder.m = true;
      // Same drawables and flags as the set above; only the argument before build and the two
      // extra settings differ.
      circleCorner50Options = localCircle50Builder.a(new com.b.a.b.c.d(50)).a();

      e_2 localCircle300Builder = new e_2();
      localCircle300Builder.a = R.drawable.ic_icon_circle_64;
      localCircle300Builder.b = R.drawable.ic_img_default_circle_300_300;
      localCircle300Builder.c = R.drawable.ic_img_default_circle_300_300;
      localCircle300Builder.h = true;
      localCircle300Builder.i = true;
      localCircle300Builder.m = true;
      circleCorner300Options = localCircle300Builder.a(new com.b.a.b.c.d(300)).a();

      e_2 localCircleBuilder = new e_2();
      localCircleBuilder.a = R.drawable.ic_icon_circle_64;
      localCircleBuilder.b = R.drawable.ic_img_default_circle_300_300;
      localCircleBuilder.c = R.drawable.ic_img_default_circle_300_300;
      localCircleBuilder.h = true;
      localCircleBuilder.i = true;
      localCircleBuilder.m = true;
      // Identical to the circle sets above except for the argument 0 passed before build.
      circleOptions = localCircleBuilder.a(new com.b.a.b.c.d(0)).a();

      e_2 localSquareBuilder = new e_2();
      localSquareBuilder.a = R.drawable.ic_img_default_square_300_300;
      localSquareBuilder.b = R.drawable.ic_img_default_square_300_300;
      localSquareBuilder.c = R.drawable.ic_img_default_square_300_300;
      localSquareBuilder.g = true;
      localSquareBuilder.i = true;
      localSquareBuilder.j = com.b.a.b.a.e.EXACTLY;
      e_2 localSquareRgbBuilder = localSquareBuilder.a(Bitmap.Config.RGB_565);
      localSquareRgbBuilder.m = true;
      // The three square sets share drawables, flags, EXACTLY and RGB_565, and differ only in what
      // is passed before build.
      squareOptions = localSquareRgbBuilder.a();

      e_2 localSquareCorner15Builder = new e_2();
      localSquareCorner15Builder.a = R.drawable.ic_img_default_square_300_300;
      localSquareCorner15Builder.b = R.drawable.ic_img_default_square_300_300;
      localSquareCorner15Builder.c = R.drawable.ic_img_default_square_300_300;
      localSquareCorner15Builder.g = true;
      localSquareCorner15Builder.i = true;
      localSquareCorner15Builder.j = com.b.a.b.a.e.EXACTLY;
      e_2 localSquareCorner15RgbBuilder = localSquareCorner15Builder.a(Bitmap.Config.RGB_565);
      localSquareCorner15RgbBuilder.m = true;
      squareCorner15Options = localSquareCorner15RgbBuilder.a(new com.b.a.b.c.c(15)).a();

      e_2 localSquareFadeBuilder = new e_2();
      localSquareFadeBuilder.a = R.drawable.ic_img_default_square_300_300;
      localSquareFadeBuilder.b = R.drawable.ic_img_default_square_300_300;
      localSquareFadeBuilder.c = R.drawable.ic_img_default_square_300_300;
      localSquareFadeBuilder.g = true;
      localSquareFadeBuilder.i = true;
      localSquareFadeBuilder.j = com.b.a.b.a.e.EXACTLY;
      e_2 localSquareFadeRgbBuilder = localSquareFadeBuilder.a(Bitmap.Config.RGB_565);
      localSquareFadeRgbBuilder.m = true;
      squareFadeOptions = localSquareFadeRgbBuilder.a(new com.b.a.b.c.b_2()).a();

      e_2 localCircleFallbackBuilder = new e_2();
      localCircleFallbackBuilder.a = R.drawable.ic_icon_circle_64;
      localCircleFallbackBuilder.b = R.drawable.ic_img_default_circle_300_300;
      localCircleFallbackBuilder.c = R.drawable.ic_img_default_circle_300_300;
      localCircleFallbackBuilder.h = true;
      localCircleFallbackBuilder.i = true;
      localCircleFallbackBuilder.m = true;
      // Matches circleCorner300Options except that com.b.a.b.c.c replaces com.b.a.b.c.d.
      circleCorner300FallbackOptions = localCircleFallbackBuilder.a(new com.b.a.b.c.c(300)).a();
    }
    return instance;
  }
}
