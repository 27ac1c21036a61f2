/*
 * Lazily configures the Universal Image Loader singleton and builds the shared DisplayImageOptions
 * presets held in static fields. The first getInstance call sets thread priority, FIFO task order,
 * a 2 MB LRU memory cache and a 50 MB disk cache in the app's cache directory, initializes
 * ImageLoader, then assigns every preset; later calls return the same instance and change nothing.
 * Presets differ in placeholder drawables, memory caching, scale type, color depth and displayer,
 * which is either rounded corners of a given pixel radius or a fade-in.
 */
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
   * Each preset is assigned only inside the first getInstance call and is null before it, so
   * getInstance must run before any preset is read.
   */
  public static DisplayImageOptions circleCorner20Options;
  public static DisplayImageOptions circleCorner50Options;
  public static DisplayImageOptions circleCorner300Options;
  public static DisplayImageOptions circleOptions;
  public static DisplayImageOptions squareOptions;
  public static DisplayImageOptions squareCorner15Options;
  public static DisplayImageOptions circleCorner300FallbackOptions;
  public static DisplayImageOptions squareFadeOptions;
  /**
   * Non-null once configuration has run; its null check is what limits configuration to a single
   * pass.
   */
  private static ImageLoaderConfig instance = null;

  public static ImageLoaderConfig getInstance(Context context)
  {
    if (instance == null)
    {
      instance = new ImageLoaderConfig();
      // true lets StorageUtils prefer external storage when the app is allowed to use it.
      File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(context, true);
      // Priority is NORM_PRIORITY 5 minus 2, that is 3, so loader threads run below normal. Only
      // one size of each image is kept in memory, in an LRU cache of 2097152 bytes (2 MB), and
      // decoded images kept in memory are capped at 480x800.
      com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder configBuilder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory().memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2097152)).memoryCacheSize(2097152).memoryCacheExtraOptions(480, 800).memoryCacheSizePercentage(13);
      try
      {
        // 52428800 bytes is 50 MB; the LruDiskCache constructor throws IOException when it can't
        // open the cache directory.
        configBuilder.diskCache(new com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache(cacheDir, new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator(), 52428800L));
      }
      catch (java.io.IOException e)
      {
        // Without it the builder makes its own disk cache from the settings below.
      }
      // The disk cache is capped at 100 files, and writeDebugLogs turns on the library's verbose
      // logging.
      com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration = configBuilder.diskCacheSize(52428800).diskCacheFileCount(100).diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator()).writeDebugLogs().defaultDisplayImageOptions(squareOptions).build();
      // ImageLoader keeps its first configuration; the library ignores a second init unless the
      // loader is destroyed first.
      ImageLoader.getInstance().init(configuration);

      // Preset with 20 px rounded corners: circle placeholders while loading and for empty or
      // failed URIs, memory and disk caching, EXIF orientation applied, stretched to the exact
      // target size, RGB_565 pixels.
      DisplayImageOptions.Builder circle20Builder = new DisplayImageOptions.Builder();
      circle20Builder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      circle20Builder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      circle20Builder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      circle20Builder.cacheInMemory(true);
      circle20Builder.cacheOnDisk(true);
      circle20Builder.considerExifParams(true);
      circle20Builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED);
      circleCorner20Options = circle20Builder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).bitmapConfig(Bitmap.Config.RGB_565).build();

      // Same as the 20 px preset but with a 50 px radius, and with the library's default scale
      // type and bitmap config.
      DisplayImageOptions.Builder circle50Builder = new DisplayImageOptions.Builder();
      circle50Builder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      circle50Builder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      circle50Builder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      circle50Builder.cacheInMemory(true);
      circle50Builder.cacheOnDisk(true);
      circle50Builder.considerExifParams(true);
      circleCorner50Options = circle50Builder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(50)).build();

      // Same as the 50 px preset but with a 300 px radius.
      DisplayImageOptions.Builder circle300Builder = new DisplayImageOptions.Builder();
      circle300Builder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      circle300Builder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      circle300Builder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      circle300Builder.cacheInMemory(true);
      circle300Builder.cacheOnDisk(true);
      circle300Builder.considerExifParams(true);
      circleCorner300Options = circle300Builder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(300)).build();

      // A radius of 0 gives no rounding, so despite the field name this shows square corners.
      DisplayImageOptions.Builder circleBuilder = new DisplayImageOptions.Builder();
      circleBuilder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      circleBuilder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      circleBuilder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      circleBuilder.cacheInMemory(true);
      circleBuilder.cacheOnDisk(true);
      circleBuilder.considerExifParams(true);
      circleOptions = circleBuilder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(0)).build();

      // Square placeholders, the view cleared before each load, disk caching with memory caching
      // left at the builder default, EXACTLY scale type and RGB_565 pixels.
      DisplayImageOptions.Builder squareBuilder = new DisplayImageOptions.Builder();
      squareBuilder.showImageOnLoading(R.drawable.ic_img_default_square_300_300);
      squareBuilder.showImageForEmptyUri(R.drawable.ic_img_default_square_300_300);
      squareBuilder.showImageOnFail(R.drawable.ic_img_default_square_300_300);
      squareBuilder.resetViewBeforeLoading(true);
      squareBuilder.cacheOnDisk(true);
      squareBuilder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY);
      // bitmapConfig returns the same builder, so this variable is just another handle on
      // squareBuilder.
      DisplayImageOptions.Builder squareRgbBuilder = squareBuilder.bitmapConfig(Bitmap.Config.RGB_565);
      squareRgbBuilder.considerExifParams(true);
      squareOptions = squareRgbBuilder.build();

      // Same settings as squareOptions plus 15 px rounded corners.
      DisplayImageOptions.Builder squareCorner15Builder = new DisplayImageOptions.Builder();
      squareCorner15Builder.showImageOnLoading(R.drawable.ic_img_default_square_300_300);
      squareCorner15Builder.showImageForEmptyUri(R.drawable.ic_img_default_square_300_300);
      squareCorner15Builder.showImageOnFail(R.drawable.ic_img_default_square_300_300);
      squareCorner15Builder.resetViewBeforeLoading(true);
      squareCorner15Builder.cacheOnDisk(true);
      squareCorner15Builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY);
      DisplayImageOptions.Builder squareCorner15RgbBuilder = squareCorner15Builder.bitmapConfig(Bitmap.Config.RGB_565);
      squareCorner15RgbBuilder.considerExifParams(true);
      squareCorner15Options = squareCorner15RgbBuilder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(15)).build();

      // Same settings as squareOptions plus a 300 ms fade-in when the image is shown.
      DisplayImageOptions.Builder squareFadeBuilder = new DisplayImageOptions.Builder();
      squareFadeBuilder.showImageOnLoading(R.drawable.ic_img_default_square_300_300);
      squareFadeBuilder.showImageForEmptyUri(R.drawable.ic_img_default_square_300_300);
      squareFadeBuilder.showImageOnFail(R.drawable.ic_img_default_square_300_300);
      squareFadeBuilder.resetViewBeforeLoading(true);
      squareFadeBuilder.cacheOnDisk(true);
      squareFadeBuilder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY);
      DisplayImageOptions.Builder squareFadeRgbBuilder = squareFadeBuilder.bitmapConfig(Bitmap.Config.RGB_565);
      squareFadeRgbBuilder.considerExifParams(true);
      squareFadeOptions = squareFadeRgbBuilder.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();

      DisplayImageOptions.Builder circleFallbackBuilder = new DisplayImageOptions.Builder();
      circleFallbackBuilder.showImageOnLoading(R.drawable.ic_icon_circle_64);
      circleFallbackBuilder.showImageForEmptyUri(R.drawable.ic_img_default_circle_300_300);
      circleFallbackBuilder.showImageOnFail(R.drawable.ic_img_default_circle_300_300);
      circleFallbackBuilder.cacheInMemory(true);
      circleFallbackBuilder.cacheOnDisk(true);
      circleFallbackBuilder.considerExifParams(true);
      // Built the same way as circleCorner300Options.
      circleCorner300FallbackOptions = circleFallbackBuilder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(300)).build();
    }
    return instance;
  }
}
