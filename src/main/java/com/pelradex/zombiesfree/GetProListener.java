/*
 * Callbacks that GetProFragment calls with the clicked view, one for each of btnRegresar,
 * btnCompartirPRO and btnObtener.
 */
package com.pelradex.zombiesfree;

import android.view.View;

public interface GetProListener {
	public void Regresar(View btn);
	public void CompartirPRO(View btn);
	public void Obtener(View btn);
}
