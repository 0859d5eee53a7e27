package com.obvizo.v2.modules.ads.interfaces;

import android.view.View;

/** Hears whether a section's banner exists. */
public interface AdsManagerListener
{
	/**
	 * view is a loaded banner, ready to add to a container.
	 */
	void onAdExists(View view);

	void onAdFailed();
}
