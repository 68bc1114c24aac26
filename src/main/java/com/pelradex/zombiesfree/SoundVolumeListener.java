/*
 * Seek bar listener for effects volume. Each progress change is stored under VOLUMENEFECTOS in the
 * ESTADISTICAS preferences, the activity cast to main rebuilds its sound manager, and the label
 * shows the value followed by a percent sign. Unlike the music listener, it does not call
 * setIntroVolume.
 */
package com.pelradex.zombiesfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

class SoundVolumeListener implements SeekBar.OnSeekBarChangeListener  {
	
	final OptionsFragment	fragment;
	private final TextView valueText;
	
	SoundVolumeListener (OptionsFragment _fragment, TextView _text) {
		fragment = _fragment;
		valueText = _text;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// The fragment must still be attached to a main activity, or this call and the cast below
		// fail.
		SharedPreferences store = fragment.getActivity().getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
		SharedPreferences.Editor writer = store.edit();
		
		writer.putInt("VOLUMENEFECTOS", progress);
		writer.commit();
		
		((main)fragment.getActivity()).initSoundManager();
		valueText.setText( progress + "%" );
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
