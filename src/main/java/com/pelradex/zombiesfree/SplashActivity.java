package com.pelradex.zombiesfree;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows the splash layout in landscape, then hands control to SplashLauncher after
 * splashDelayMillis.
 */
public class SplashActivity extends Activity {
    /** The splash duration. */
    private final int splashDelayMillis = 4000;
    private Handler handler;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Definiendo el layout de la splash screen */
        setContentView(R.layout.splash);
        // Set after the layout so the splash screen stays in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        /*
         * Creando un manejador para ejecutar SplashLauncher de forma asincrona mientras la splash
         * screen es visualizada.
         */
        handler = new Handler();

        /* A ejecutarse justo despues del timer de 4 segundos */
        handler.postDelayed(new SplashLauncher(this), splashDelayMillis);
    }

    /** A splash left before its time (Back) opens nothing. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
