/*
 * Configures the shared ImageLoader singleton once, when the application process starts, so any
 * screen that later calls ImageLoader.getInstance() finds it already set up.
 */
package com.talnedor.collage.creative.birthday.frame;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class CollageApplication extends Application {

	public static void initImageLoader(Context context) {
		// The disk cache size 52428800 bytes is 50 × 1024 × 1024, so 50 MiB. LIFO serves the
		// newest request first. Cached files are named by an MD5 hash.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800).tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());
	}

}
