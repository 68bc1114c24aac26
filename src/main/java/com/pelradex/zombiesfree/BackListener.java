/*
 * Single-method callback that HowToPlayFragment calls with the clicked view when btnRegresar is
 * pressed.
 */
package com.pelradex.zombiesfree;

import android.view.View;

public interface BackListener {
	public void Regresar(View btn);
}
