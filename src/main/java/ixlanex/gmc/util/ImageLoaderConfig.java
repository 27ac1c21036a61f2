package ixlanex.gmc.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import ixlanex.gmc.ddau.R;

public final class ImageLoaderConfig
{
  /**
   * All option sets stay null until getInstance first runs.
   */
  public static DisplayImageOptions circleCorner20Options;
  public static DisplayImageOptions circleCorner50Options;
  public static DisplayImageOptions circleCorner300Options;
  public static DisplayImageOptions circleOptions;
  public static DisplayImageOptions squareOptions;
  public static DisplayImageOptions squareCorner15Options;
  public static DisplayImageOptions circleCorner300FallbackOptions;
  public static DisplayImageOptions squareFadeOptions;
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
      File localCacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(paramContext, true);
      com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder localBuilder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(paramContext).threadPriority(Thread.NORM_PRIORITY - 2).tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory().memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2097152)).memoryCacheSize(2097152).memoryCacheExtraOptions(480, 800).memoryCacheSizePercentage(13);
      try
      {
        localBuilder.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache(localCacheDir, new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator(), 52428800L));
      }
      catch (java.io.IOException localIOException)
      {
        // Without it the builder makes its own disk cache from the settings below.
      }
      com.nostra13.universalimageloader.core.ImageLoaderConfiguration localConfiguration = localBuilder.diskCacheSize(52428800).diskCacheFileCount(100).diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator()).writeDebugLogs().defaultDisplayImageOptions(squareOptions).build();
      // The loader is configured before the option sets below are built.
      ImageLoader.getInstance().init(localConfiguration);

      DisplayImageOptions.Builder localCircle20Builder = new DisplayImageOptions.Builder();
      localCircle20Builder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      localCircle20Builder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      localCircle20Builder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      localCircle20Builder.cacheInMemory(true);
      localCircle20Builder.cacheOnDisk(true);
      localCircle20Builder.considerExifParams(true);
      localCircle20Builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED);
      // Only this circle set also sets EXACTLY_STRETCHED and RGB_565; the other circle sets leave
      // both at their defaults.
      circleCorner20Options = localCircle20Builder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).bitmapConfig(Bitmap.Config.RGB_565).build();

      DisplayImageOptions.Builder localCircle50Builder = new DisplayImageOptions.Builder();
      localCircle50Builder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      localCircle50Builder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      localCircle50Builder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      localCircle50Builder.cacheInMemory(true);
      localCircle50Builder.cacheOnDisk(true);
      localCircle50Builder.considerExifParams(true);
      // Same drawables and flags as the set above; only the argument before build and the two
      // extra settings differ.
      circleCorner50Options = localCircle50Builder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(50)).build();

      DisplayImageOptions.Builder localCircle300Builder = new DisplayImageOptions.Builder();
      localCircle300Builder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      localCircle300Builder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      localCircle300Builder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      localCircle300Builder.cacheInMemory(true);
      localCircle300Builder.cacheOnDisk(true);
      localCircle300Builder.considerExifParams(true);
      circleCorner300Options = localCircle300Builder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(300)).build();

      DisplayImageOptions.Builder localCircleBuilder = new DisplayImageOptions.Builder();
      localCircleBuilder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      localCircleBuilder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      localCircleBuilder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      localCircleBuilder.cacheInMemory(true);
      localCircleBuilder.cacheOnDisk(true);
      localCircleBuilder.considerExifParams(true);
      // Identical to the circle sets above except for the argument 0 passed before build.
      circleOptions = localCircleBuilder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0)).build();

      DisplayImageOptions.Builder localSquareBuilder = new DisplayImageOptions.Builder();
      localSquareBuilder.showImageOnLoading(R.drawable.ic_img_default_square_300_300);
      localSquareBuilder.showImageForEmptyUri(R.drawable.ic_img_default_square_300_300);
      localSquareBuilder.showImageOnFail(R.drawable.ic_img_default_square_300_300);
      localSquareBuilder.resetViewBeforeLoading(true);
      localSquareBuilder.cacheOnDisk(true);
      localSquareBuilder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY);
      DisplayImageOptions.Builder localSquareRgbBuilder = localSquareBuilder.bitmapConfig(Bitmap.Config.RGB_565);
      localSquareRgbBuilder.considerExifParams(true);
      // The three square sets share drawables, flags, EXACTLY and RGB_565, and differ only in what
      // is passed before build.
      squareOptions = localSquareRgbBuilder.build();

      DisplayImageOptions.Builder localSquareCorner15Builder = new DisplayImageOptions.Builder();
      localSquareCorner15Builder.showImageOnLoading(R.drawable.ic_img_default_square_300_300);
      localSquareCorner15Builder.showImageForEmptyUri(R.drawable.ic_img_default_square_300_300);
      localSquareCorner15Builder.showImageOnFail(R.drawable.ic_img_default_square_300_300);
      localSquareCorner15Builder.resetViewBeforeLoading(true);
      localSquareCorner15Builder.cacheOnDisk(true);
      localSquareCorner15Builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY);
      DisplayImageOptions.Builder localSquareCorner15RgbBuilder = localSquareCorner15Builder.bitmapConfig(Bitmap.Config.RGB_565);
      localSquareCorner15RgbBuilder.considerExifParams(true);
      squareCorner15Options = localSquareCorner15RgbBuilder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(15)).build();

      DisplayImageOptions.Builder localSquareFadeBuilder = new DisplayImageOptions.Builder();
      localSquareFadeBuilder.showImageOnLoading(R.drawable.ic_img_default_square_300_300);
      localSquareFadeBuilder.showImageForEmptyUri(R.drawable.ic_img_default_square_300_300);
      localSquareFadeBuilder.showImageOnFail(R.drawable.ic_img_default_square_300_300);
      localSquareFadeBuilder.resetViewBeforeLoading(true);
      localSquareFadeBuilder.cacheOnDisk(true);
      localSquareFadeBuilder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY);
      DisplayImageOptions.Builder localSquareFadeRgbBuilder = localSquareFadeBuilder.bitmapConfig(Bitmap.Config.RGB_565);
      localSquareFadeRgbBuilder.considerExifParams(true);
      squareFadeOptions = localSquareFadeRgbBuilder.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();

      DisplayImageOptions.Builder localCircleFallbackBuilder = new DisplayImageOptions.Builder();
      localCircleFallbackBuilder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      localCircleFallbackBuilder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      localCircleFallbackBuilder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      localCircleFallbackBuilder.cacheInMemory(true);
      localCircleFallbackBuilder.cacheOnDisk(true);
      localCircleFallbackBuilder.considerExifParams(true);
      // Built the same way as circleCorner300Options.
      circleCorner300FallbackOptions = localCircleFallbackBuilder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(300)).build();
    }
    return instance;
  }
}
