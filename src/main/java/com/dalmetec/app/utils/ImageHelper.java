/*
 * Wraps Universal Image Loader as a lazily created singleton. The constructor configures the
 * global ImageLoader and prepares two option builders and one shared loading listener. showImage
 * and showImageRectangle put a rounded or plain displayer on their builder, build the options and
 * display the URL through that listener. The listener sets the scale type of images tagged as
 * products and fades each URI in on its first load. Every public method re-runs initImageLoader
 * when the loader is not initialised, for example after stop has destroyed it.
 */
package com.dalmetec.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dalmetec.app.MyApp;
import com.dalmetec.app.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageHelper {
	private volatile static ImageHelper instance = null;

	private Context mContext;

	private DisplayImageOptions.Builder mSquareBuilder;
	private DisplayImageOptions.Builder mRectangleBuilder;
	private ImageLoadingListener mImageLoadingListener;

	/**
	 * Double-checked locking on the volatile field, with MyApp.mContext as the context for the one
	 * instance.
	 */
	public static ImageHelper getInstance() {
		if (instance == null) {
			synchronized (ImageHelper.class) {
				if (instance == null) {
					instance = new ImageHelper(MyApp.mContext);
				}
			}
		}
		return instance;
	}

	private ImageHelper(Context context) {
		mContext = context;
		initImageLoader(context);
	}

	/** 清除磁盘缓存的图片 */
	public void clearImgCache() {
		if (!ImageLoader.getInstance().isInited()) {
			initImageLoader(mContext);
		}
		ImageLoader.getInstance().clearDiskCache();
	}

	/** 初始化ImageLoader和ImageOptions */
	private void initImageLoader(Context context) {
		if (context != null) {
			// Thread priority NORM_PRIORITY - 2 is 3. One size per URI is kept in memory, disk
			// files are named by MD5 hash, and tasks run first in, first out. WeakMemoryCache lets
			// the garbage collector reclaim cached bitmaps.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
					.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
					.tasksProcessingOrder(QueueProcessingType.FIFO).memoryCache(new WeakMemoryCache()).build();
			// Initialize ImageLoader with configuration
			ImageLoader.getInstance().init(config);
			// Both builders start with the same settings: one default drawable for loading, an
			// empty URI and failure, plus RGB_565 bitmaps, which use 2 bytes per pixel against 4
			// for ARGB_8888.
			mSquareBuilder = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default)
					.showImageForEmptyUri(R.drawable.img_default).showImageOnFail(R.drawable.img_default)
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);
			mRectangleBuilder = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default)
					.showImageForEmptyUri(R.drawable.img_default).showImageOnFail(R.drawable.img_default)
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);
			mImageLoadingListener = new SimpleImageLoadingListener() {
				// Holds every URI already faded in. It lives as long as this listener, so each URI
				// gets the fade only on its first completed load.
				final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

					if (loadedImage != null) {// 当网络图片下载下来后判断图片的类型

						Object tag = null;
						ImageView iv = (ImageView) view;
						if (iv != null) {
							tag = iv.getTag();
						}
						// Only views whose tag text is "Commodity" get their scale type changed.
						// Other views keep the scale type they already have.
						if (tag != null && tag.toString().equals("Commodity")) {// 只有从商品列表加载的图片需要调整图片格式

							// A 400x300 image differs by 100, which is over 20, so FIT_CENTER
							// keeps its aspect ratio. A 400x390 image differs by 10, so FIT_XY
							// stretches it to fill the view.
							if (Math.abs(loadedImage.getWidth() - loadedImage.getHeight()) > 20) {
								System.out.println("----url = " + imageUri);
								iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
							} else {
								iv.setScaleType(ImageView.ScaleType.FIT_XY);
							}
						}
						boolean firstDisplay = !displayedImages.contains(imageUri);
						if (firstDisplay) {
							// Fades the image in over 500 ms.
							FadeInBitmapDisplayer.animate(iv, 500);
							displayedImages.add(imageUri);
						}
					}

				}
			};
		}
	}

	/**
	 * 显示图片
	 * 
	 * @param url
	 *            图片地址
	 * @param imageView
	 *            要显示的控件
	 * @param roundCorner
	 *            图片四角弧度半径
	 */
	public void showImage(String url, ImageView imageView, int roundCorner) {
		// A positive roundCorner is the corner radius given to RoundedBitmapDisplayer, and 0 or a
		// negative value gives a plain display. The displayer is set on the shared builder on
		// every call, so no setting carries over from an earlier call.
		if (roundCorner > 0) {
			mSquareBuilder.displayer(new RoundedBitmapDisplayer(roundCorner));
		} else {
			mSquareBuilder.displayer(new SimpleBitmapDisplayer());
		}
		DisplayImageOptions options = mSquareBuilder.build();
		if (!ImageLoader.getInstance().isInited()) {
			initImageLoader(mContext);
		}
		ImageLoader.getInstance().displayImage(url, imageView, options, mImageLoadingListener);
	}

	/** 显示矩形图像 */
	public void showImageRectangle(String url, ImageView imageView, int roundCorner) {
		if (roundCorner > 0) {
			mRectangleBuilder.displayer(new RoundedBitmapDisplayer(roundCorner));
		} else {
			mRectangleBuilder.displayer(new SimpleBitmapDisplayer());
		}
		DisplayImageOptions options = mRectangleBuilder.build();
		if (!ImageLoader.getInstance().isInited()) {
			initImageLoader(mContext);
		}
		ImageLoader.getInstance().displayImage(url, imageView, options, mImageLoadingListener);
	}

	/**
	 * stop halts the running tasks and destroy drops the configuration. Any later call
	 * re-initialises the loader through its isInited check.
	 */
	public void stop() {
		if (!ImageLoader.getInstance().isInited()) {
			initImageLoader(mContext);
		}
		ImageLoader.getInstance().stop();
		ImageLoader.getInstance().destroy();
	}

}
