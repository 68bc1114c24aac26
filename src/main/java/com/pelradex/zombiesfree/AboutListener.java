/*
 * Lets the host handle the about screen's back button press.
 */
package com.pelradex.zombiesfree;

import android.view.View;

public interface AboutListener {
	public void Regresar(final View viewRegresar);
}
