/*
 * Dialog button handler that resets saved progress in the private ESTADISTICAS preferences,
 * setting the level back to 1 and the total eliminated count to 0.
 */
package com.pelradex.zombiesfree;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class ResetStatsListener implements DialogInterface.OnClickListener {
    final main mainActivity;

    ResetStatsListener(main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button this handler is attached to triggers
        // the reset.
        SharedPreferences prefs = mainActivity.getApplicationContext()
                .getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt("LEVEL", 1);
        ed.putInt("TOTALELIMINADOS", 0);
        ed.commit();
    }
}
