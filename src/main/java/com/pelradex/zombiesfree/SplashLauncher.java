/*
 * Runnable that opens the main activity and then finishes the splash activity, so going back does
 * not return to the splash.
 */
package com.pelradex.zombiesfree;

import android.content.Intent;

/**
 * Inicia un activity desde el splash
 */
class SplashLauncher implements Runnable {
    final SplashActivity activity;

    SplashLauncher(SplashActivity sa) {
        activity = sa;
    }

    @Override
    public void run() {
        Intent main = new Intent(activity, main.class);
        activity.startActivity(main);
        activity.finish();
    }
}
