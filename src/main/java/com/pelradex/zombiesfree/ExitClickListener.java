/*
 * Dialog button handler that, whichever button was pressed, finishes the given main activity and
 * then ends the whole process with System.exit(0).
 */
package com.pelradex.zombiesfree;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	
	final main activity;
	
	ExitClickListener (main _activity) {
		activity = _activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		System.exit(0);
	}
}
