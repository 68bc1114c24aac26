/*
 * Dialog button handler that starts a new main activity, finishes the current one and then ends
 * the process with System.exit(0), whichever button was pressed.
 */
package com.pelradex.zombiesfree;

import android.content.DialogInterface;
import android.content.Intent;

class RestartClickListener implements DialogInterface.OnClickListener { 
	final main activity;

	RestartClickListener (main _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent(activity, main.class);
		activity.startActivity(intent);
		activity.finish();
		System.exit(0);
	}
}
