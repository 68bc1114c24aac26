/*
 * Click handler for the vibration toggle. A ToggleButton has already flipped its checked state by
 * the time onClick runs, so the handler reads the new state and sets the matching Si or No text.
 * It then stores the state under VIBRAR in ESTADISTICAS and has the main activity rebuild its
 * sound manager.
 */
package com.pelradex.zombiesfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

class VibrationToggleListener implements View.OnClickListener{
	final OptionsFragment	fragment;
	private final ToggleButton toggleButton;
	
	VibrationToggleListener (OptionsFragment _fragment, ToggleButton _button) {
		fragment = _fragment;
		toggleButton = _button;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences store = fragment.getActivity().getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
		SharedPreferences.Editor writer = store.edit();
		
		if(toggleButton.isChecked()) {
			toggleButton.setChecked(true);
			toggleButton.setText(fragment.getResources().getString(R.string.Si));
			writer.putBoolean("VIBRAR", true);
		}
		else {
			toggleButton.setChecked(false);
			toggleButton.setText(fragment.getResources().getString(R.string.No));
			writer.putBoolean("VIBRAR", false);
		}
		// commit() writes synchronously, so VIBRAR is stored before initSoundManager is called.
		writer.commit();
		
		((main)fragment.getActivity()).initSoundManager();
	}
}
