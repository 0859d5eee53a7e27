/*
 * The contract for a section's banner: refresh it over an activity, or stop it.
 */
package com.obvizo.v2.modules.ads.interfaces;

import android.app.Activity;

public interface IAdsBannerManager
{
	void refreshBanner(Activity activity);

	void stopBanner();
}
