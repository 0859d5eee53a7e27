package com.obvizo.v2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obvizo.v2.core.common.utils.GBLog;
import com.obvizo.v2.data.Settings;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the application context and loads the app settings when the app is created.
 */
public class GBApplication extends Application
{
	private static final String TAG = GBApplication.class.getSimpleName();

	private static Context sAppContext;
	private static Activity sCurrentActivity;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Set before the settings load, so getAppContext works even when the file fails to load.
		sAppContext = getApplicationContext();
		try (InputStream in = getAssets().open("settings.json"))
		{
			Settings.load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		catch (Exception e)
		{
			// A missing or malformed file leaves the empty settings, so every getter returns its
			// default.
			GBLog.e(TAG, "unable to load the settings", e);
		}
	}

	public static Context getAppContext()
	{
		return sAppContext;
	}

	/** The activity that the app is showing, over which interstitials on user actions appear. */
	public static Activity getCurrentActivity()
	{
		return sCurrentActivity;
	}

	public static void setCurrentActivity(Activity activity)
	{
		sCurrentActivity = activity;
	}
}
