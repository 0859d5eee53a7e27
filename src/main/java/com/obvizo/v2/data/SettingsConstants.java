package com.obvizo.v2.data;

public class SettingsConstants
{
	/** The type of a section of the app. */
	public enum ModuleType
	{
		/**
		 * Section types in the settings must match these names exactly, case included.
		 */
		HOME, NEWS, VIDEO
	}
}
