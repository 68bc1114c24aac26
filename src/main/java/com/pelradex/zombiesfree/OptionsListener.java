/*
 * Single-method callback that OptionsFragment calls with the clicked view when btnRegresar is
 * pressed.
 */
package com.pelradex.zombiesfree;

import android.view.View;

public interface OptionsListener {
	public void Regresar(View btn);
}
