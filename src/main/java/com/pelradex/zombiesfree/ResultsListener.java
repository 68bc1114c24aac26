/*
 * Lets the host handle the results screen's back button press.
 */
package com.pelradex.zombiesfree;

import android.view.View;

public interface ResultsListener {
	public void Regresar(final View viewRegresar);
}
