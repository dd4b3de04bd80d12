/*
 * Static settings shared by the screens: ad unit IDs, the exit dialog's link and the counter that
 * paces interstitials.
 */
package com.peldevia.bimbelhijaiyah;

public class SettingsClass{
	
	public static String bannerID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String interstitialID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	
	/**
	 * Starting at 2, the third Next or Prev click raises it to interstitialFrequence.
	 */
	public static int count = 2;
	public static int interstitialFrequence = 5; 

	//other app url
	public static String moreApp = "https://play.google.com/store/apps/developer?id=Example+Developer"; 
	
	//our policy url
	public static String privacyURL = "https://privacy.example/";
	
	public static String ourDataFilenameNoSlash = "db.json";
	
}
