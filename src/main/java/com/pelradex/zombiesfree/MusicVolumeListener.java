/*
 * Seek bar listener for music volume. Each change reported to it, whether fromUser or not, is
 * stored under VOLUMENMUSIC in the ESTADISTICAS preferences. The activity, cast to main, then
 * rebuilds its sound manager and applies the intro volume, and the label shows the value followed
 * by a percent sign.
 */
package com.pelradex.zombiesfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

class MusicVolumeListener implements SeekBar.OnSeekBarChangeListener  {
	
	final OptionsFragment	fragment;
	private final TextView valueText;
	
	MusicVolumeListener (OptionsFragment _fragment, TextView _text) {
		fragment = _fragment;
		valueText = _text;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// The fragment must still be attached, since getActivity() supplies the context.
		SharedPreferences store = fragment.getActivity().getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
		SharedPreferences.Editor writer = store.edit();
		
		writer.putInt("VOLUMENMUSIC", progress);
		// commit() writes synchronously, so the value is stored before the calls to
		// initSoundManager and setIntroVolume below.
		writer.commit();
		
		((main)fragment.getActivity()).initSoundManager();
		((main)fragment.getActivity()).setIntroVolume();
		// For example, progress 75 shows as "75%".
		valueText.setText( progress + "%" );
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
	
}
