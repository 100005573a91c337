/*
 * Wraps Glide to load images from URLs, Uris, files and resource ids into ImageViews. Each method
 * builds a fresh RequestOptions from its flags (circle or rounded-corner transform, cache bypass,
 * placeholder and error drawables), applies it, and starts the load with the view's own context.
 * The methods share no state, and each call starts an independent request into the given view.
 */
package com.zenrinex.klimatic.app.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.transform.CircleCropTransform;
import com.zenrinex.klimatic.app.utils.transform.RoundedCornersTransform;

import java.io.File;

public class ImageLoader {

  /**
   *  默认加载图片
   *
   * @param view
   * @param url
   */
  public static void loadPlaceholder(ImageView view, String url) {
    RequestOptions options = new RequestOptions();
    // The same square default drawable is shown while loading and on failure, and default caching
    // stays on.
    options.placeholder(R.drawable.ic_default_square);
    options.error(R.drawable.ic_default_square);
    Glide.with(view.getContext()).load(url).apply(options).into(view);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param url
   */
  public static void loadWithOptions(ImageView view,  String url,
                                     int errRes, boolean isCircle, boolean disableCache) {
    RequestOptions options = new RequestOptions();
    if (isCircle) {
      //圆形图片
      options.transform(new CircleCropTransform(view.getContext()));
    }
    // Skipping the memory cache and storing nothing on disk makes every load fetch the URL again.
    if (disableCache) {
      options.skipMemoryCache(true);
      options.diskCacheStrategy(DiskCacheStrategy.NONE);
    }
    // Resource ids are positive, so 0 or less means no error drawable. This variant sets no
    // placeholder.
    if (errRes > 0) {
      options.error(errRes);
    }
    Glide.with(view.getContext()).load(url).apply(options).into(view);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param url
   */
  public static void loadWithPlaceholder(ImageView view, String url, int placeholderRes) {
    // No transform, and both caches left on.
    loadWithPlaceholderOptions(view, url, placeholderRes, false, false);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param url
   */
  public static void loadWithPlaceholderOptions(ImageView view,
                                                String url,
                                                int placeholderRes,
                                                boolean isCircle,
                                                boolean disableCache) {
    RequestOptions options = new RequestOptions();
    if (isCircle) {
      //圆形图片
      options.transform(new CircleCropTransform(view.getContext()));
    }
    if (disableCache) {
      options.skipMemoryCache(true);
      options.diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    // One drawable serves as both placeholder and error image. Neither is set when the id isn't
    // positive.
    if (placeholderRes > 0) {
      options.placeholder(placeholderRes);
      options.error(placeholderRes);
    }
    Glide.with(view.getContext()).load(url).apply(options).into(view);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param uri
   */
  public static void loadUri(ImageView view,  Uri uri,
                                int errRes, RequestListener requestListener) {
    RequestOptions options = new RequestOptions();
    // For content Uris the disk cache stores nothing, so each new load reads from the provider
    // again, while the memory cache stays enabled. Other Uris use Glide's default caching.
    if (UriUtils.isContentUri(uri)) {
      options.skipMemoryCache(false);
      options.diskCacheStrategy(DiskCacheStrategy.NONE);
    }
    // errRes is applied without the positive-id check used by loadWithOptions. requestListener
    // receives Glide's success and failure events as given.
    options.error(errRes);

    Glide.with(view.getContext())
        .load(uri)
        .listener(requestListener)
        .apply(options).into(view);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param file
   */
  public static void loadFile(ImageView view, File file, int defaultRes) {
    // No transform, caches on, and defaultRes as both placeholder and error.
    loadFileWithOptions(view, file, defaultRes, false, false);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param file
   */
  public static void loadFileWithOptions(ImageView view, File file,
                                         int defaultRes,
                                         boolean isCircle, boolean disableCache) {
    RequestOptions options = new RequestOptions();
    if (isCircle) {
      //圆形图片
      options.transform(new CircleCropTransform(view.getContext()));
    }
    if (disableCache) {
      options.skipMemoryCache(true);
      options.diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    // defaultRes is set unconditionally here, with no positive-id check.
    options.placeholder(defaultRes);
    options.error(defaultRes);

    Glide.with(view.getContext()).load(file).apply(options).into(view);
  }

  /**
   *
   *  加载圆角图片
   *
   * @param view
   * @param url
   */
  public static void loadWithRoundedCorners(ImageView view, String url,
                                            int defaultRes,
                                            int radius, boolean disableDiskCache) {
    RequestOptions options = new RequestOptions();
    // This flag skips the memory cache and keeps only the transformed resource on disk, so the
    // disk cache is still used.
    if (disableDiskCache) {
      options.skipMemoryCache(true);
      options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }
    // A radius of 0 or less applies no rounding.
    if (radius > 0) {
      options.transform(new RoundedCornersTransform(view.getContext(), radius));
    }
    options.placeholder(defaultRes);
    options.error(defaultRes);

    Glide.with(view.getContext()).load(url).apply(options).into(view);
  }

  /**
   *  加载圆角图片
   *
   * @param view
   * @param uri
   */
  public static void loadUriWithRoundedCorners(ImageView view,  Uri uri,
                                               int defaultRes, int radius,
                                               RequestListener requestListener) {
    // Combines loadUri's content-Uri caching rule with an optional rounded-corner transform and a
    // shared placeholder and error drawable.
    RequestOptions options = new RequestOptions();
    if (UriUtils.isContentUri(uri)) {
      options.skipMemoryCache(false);
      options.diskCacheStrategy(DiskCacheStrategy.NONE);
    }
    if (radius > 0) {
      options.transform(new RoundedCornersTransform(view.getContext(), radius));
    }
    options.error(defaultRes);
    options.placeholder(defaultRes);

    Glide.with(view.getContext())
        .load(uri)
        .listener(requestListener)
        .apply(options).into(view);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param url
   */
  public static void loadCropped(ImageView view, String url,
                                 int defaultRes,
                                int width, int height) {
    RequestOptions options = new RequestOptions();

    // The image is center-cropped to exactly width x height pixels only when both sizes are
    // positive. Otherwise Glide sizes it to the view.
    if (width > 0 && height > 0) {
      options.centerCrop();
      options.override(width, height);
    }

    options.placeholder(defaultRes);
    options.error(defaultRes);

    Glide.with(view.getContext()).load(url).apply(options).into(view);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param url
   */
  public static void loadWithTransform(ImageView view, String url,
                                       int defaultRes,
                                       boolean isCircle, int radius) {
    RequestOptions options = new RequestOptions();
    // radius reaches CircleCropTransform only in the circle case. Without isCircle no transform is
    // applied and radius is ignored. The circle case keeps the transformed result in the disk
    // cache.
    if (isCircle) {
      options.skipMemoryCache(false);
      options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
      options.transform(new CircleCropTransform(view.getContext(), radius));
    }

    options.placeholder(defaultRes);
    options.error(defaultRes);

    Glide.with(view.getContext()).load(url).apply(options).into(view);
  }

  /**
   * 加载图片
   */
  public static void loadUriWithListener(ImageView view,  Uri uri,
                                         int defaultRes, RequestListener requestListener) {
    // Same as loadUri, except that defaultRes is also the placeholder.
    RequestOptions options = new RequestOptions();
    if (UriUtils.isContentUri(uri)) {
      options.skipMemoryCache(false);
      options.diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    options.error(defaultRes);
    options.placeholder(defaultRes);

    Glide.with(view.getContext())
        .load(uri)
        .listener(requestListener)
        .apply(options).into(view);
  }

  /**
   * 加载资源图片
   */
  public static void loadResourceId(ImageView view,  int resourceId,
                                       int defaultRes, int radius, boolean disableDiskCache) {
    RequestOptions options = new RequestOptions();

    // As in loadWithRoundedCorners, the flag skips memory caching while the disk still keeps the
    // transformed resource.
    if (disableDiskCache) {
      options.skipMemoryCache(true);
      options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }
    if (radius > 0) {
      options.transform(new RoundedCornersTransform(view.getContext(), radius));
    }

    options.placeholder(defaultRes);
    options.error(defaultRes);

    // The id is passed as an Integer, so Glide's resource-id overload handles it.
    Glide.with(view.getContext())
        .load(Integer.valueOf(resourceId))
        .apply(options).into(view);
  }

  /**
   * 加载图片
   */
  public static void loadWithBitmapTransform(ImageView view, String url,
                                             int defaultRes,
                                             Transformation<Bitmap> bitmapTransformation,
                                             boolean disableDiskCache) {
    RequestOptions options = new RequestOptions();

    if (disableDiskCache) {
      options.skipMemoryCache(true);
      options.diskCacheStrategy(DiskCacheStrategy.NONE);
    }
    // A null transformation leaves the image untransformed.
    if (bitmapTransformation != null) {
      //自定义Bitmap处理transform
      options.transform(bitmapTransformation);
    }

    options.placeholder(defaultRes);
    options.error(defaultRes);

    Glide.with(view.getContext())
        .load(url)
        .apply(options)
        .into(view);
  }

  /**
   *  加载图片
   *
   * @param view
   * @param url
   */
  public static void loadWithTransformChoice(ImageView view, String url,
                                       int defaultRes,
                                             boolean isCircle, int radius, boolean disableDiskCache) {
    RequestOptions options = new RequestOptions();
    // Circle wins over radius. With neither set, no transform is applied.
    if (isCircle) {
      options.transform(new CircleCropTransform(view.getContext()));
    } else if (radius > 0) {
      options.transform(new RoundedCornersTransform(view.getContext(), radius));
    }
    // Memory caching is always skipped here, and the disk keeps the transformed resource whatever
    // disableDiskCache says.
    options.skipMemoryCache(true);
    options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    // disableDiskCache only decides whether defaultRes is shown as a placeholder. The error
    // drawable is always set.
    if (disableDiskCache) {
      options.placeholder(defaultRes);
    }

    options.error(defaultRes);

    Glide.with(view.getContext()).load(url)
        .apply(options)
        .into(view);
  }
}
