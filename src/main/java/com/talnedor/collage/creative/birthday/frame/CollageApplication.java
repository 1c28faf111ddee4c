package com.talnedor.collage.creative.birthday.frame;

import android.app.Application;
import android.content.Context;

import com.a.a.b.g_2;

public class CollageApplication extends Application {

	/**
	 * This reads only the passed context, so any Context can call it.
	 */
	public static void initImageLoader(Context context) {
		com.a.a.b.h config = new com.a.a.b.j(context).a(3).a()
				.a(new com.a.a.a.a.b.c()).b(52428800).a(com.a.a.b.a.h.LIFO)
				.b().c();
		g_2.a().a(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity, so this setup is done before any screen
		// starts.
		initImageLoader(getApplicationContext());
	}

}
