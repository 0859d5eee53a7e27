/*
 * Builds the launcher from the settings: one button per section, a social cell with one clickable
 * link per configured link, and, when the ads module is active, a banner in the view tagged
 * ads_widget. Opening a section hands its banner to a fresh manager whose results arrive in
 * onAdExists and onAdFailed. The launch interstitial's results arrive in the splash callbacks,
 * which fill or hide mSplash. onResume registers this activity as the one that user-action
 * interstitials are drawn over.
 */
package com.obvizo.v2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obvizo.misterlo.R;
import com.obvizo.v2.ads.core.AdsBannerManager;
import com.obvizo.v2.ads.core.AdsInterstitialManager;
import com.obvizo.v2.ads.core.AdsSplashManager;
import com.obvizo.v2.ads.core.AdsSplashManagerListener;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.social.views.WSocialCell;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.modules.ads.AdsModuleManager;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsManagerListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher: the launch interstitial, the sections from the settings with their banners, the
 * social widget and the ads widget.
 */
public class GBMainActivity extends Activity implements AdsSplashManagerListener, AdsManagerListener
{
	/**
	 * Widget keys: SOCIAL_WIDGET picks the widget's settings, and ADS_WIDGET is the tag that the
	 * ads bridge looks up in the view tree.
	 */
	private static final String SOCIAL_WIDGET = "social";
	private static final String ADS_WIDGET = "ads_widget";

	private ViewGroup mSplash;
	private ViewGroup mBanner;
	private TextView mSectionTitle;
	/**
	 * The current section's banner manager. It is replaced on each openSection and is never null
	 * once onCreate returns, which onResume and onDestroy rely on.
	 */
	private AdsBannerManager mBannerManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mSplash = findViewById(R.id.main_splash);
		mBanner = findViewById(R.id.main_banner);
		mSectionTitle = findViewById(R.id.main_section_title);

		new AdsSplashManager(this, this).initManager();

		ViewGroup sections = findViewById(R.id.main_sections);
		for (final String sectionId : Settings.getGbsettingsSectionsIds())
		{
			Button button = new Button(this);
			button.setText(Settings.getGbsettingsSectionsTitle(sectionId));
			button.setOnClickListener(v -> openSection(sectionId));
			sections.addView(button);
		}

		String social = Settings.getGbsettingsWidgetsSettings(SOCIAL_WIDGET);
		WSocialCell cell = new WSocialCell(this);
		cell.initUI(new WSocialCell.WSocialUIParameters().generateWidgetParameters(SOCIAL_WIDGET, social));
		JSONArray links = WidgetsSettings.getGbsettingsWidgetsLinks(social);
		for (int i = 0; i < links.length(); i++)
		{
			final JSONObject link = links.optJSONObject(i);
			TextView linkView = new TextView(this);
			linkView.setText(link.optString("title"));
			linkView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.optString("url")))));
			cell.getContainer().addView(linkView);
		}
		((ViewGroup)findViewById(R.id.main_social)).addView(cell);

		AdsModuleManager adsModule = new AdsModuleManager();
		if (adsModule.isModuleActivated())
			adsModule.getBridgeImplementation().getWidgetAdContent(this, ADS_WIDGET);

		// The settings must list at least one section, since get(0) on an empty list throws.
		openSection(Settings.getGbsettingsSectionsIds().get(0));
	}

	private void openSection(String sectionId)
	{
		// Null only on the first call, made from onCreate.
		if (mBannerManager != null)
			mBannerManager.stopBanner();
		mBanner.removeAllViews();
		mSectionTitle.setText(Settings.getGbsettingsSectionsTitle(sectionId));
		AdsInterstitialManager.getInstance().onUserAction(sectionId);
		mBannerManager = new AdsBannerManager(this, this, sectionId);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Registered on every resume, so showInterstitial draws over whichever activity came
		// forward last.
		GBApplication.setCurrentActivity(this);
		mBannerManager.refreshBanner(this);
	}

	@Override
	protected void onDestroy()
	{
		mBannerManager.stopBanner();
		super.onDestroy();
	}

	@Override
	public void onAdExists(View view)
	{
		// Clearing first keeps a single banner in the slot when a refresh delivers a new view.
		mBanner.removeAllViews();
		mBanner.addView(view);
	}

	@Override
	public void onAdFailed()
	{
		mBanner.removeAllViews();
	}

	@Override
	public void onSplashExists(View view, boolean success, boolean hasDoneClick, AbstractAdHandler handler)
	{
		mSplash.addView(view);
		mSplash.setVisibility(View.VISIBLE);
	}

	// Also heard off the main thread.
	@Override
	public void onSplashFailed()
	{
		// Posted to the UI thread because this callback may arrive off it, and views may only be
		// touched on the main thread.
		runOnUiThread(() -> {
			mSplash.removeAllViews();
			mSplash.setVisibility(View.GONE);
		});
	}

	@Override
	public void onClosedAd()
	{
		// Closing the interstitial hides it the same way a failure does.
		onSplashFailed();
	}
}
