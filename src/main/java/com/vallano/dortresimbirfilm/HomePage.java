package com.vallano.dortresimbirfilm;

import android.app.Activity;

/**
 * The screen that SplashScreen opens on every launch.
 */
public class HomePage extends Activity{
}
