/*
 * Options screen. onCreateView inflates fragment_opciones and reads the music volume, effects
 * volume and vibration setting from the ESTADISTICAS preferences. It uses them to set up two seek
 * bars with percent labels and a toggle, then attaches MusicVolumeListener, SoundVolumeListener
 * and VibrationToggleListener, which write changes back under the same keys. The back button goes
 * to the OptionsListener.
 */
package com.pelradex.zombiesfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

public class OptionsFragment extends Fragment implements View.OnClickListener {

	/**
	 * Must be set through setListener before btnRegresar is clicked, or onClick throws
	 * NullPointerException.
	 */
	OptionsListener listener = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_opciones, container, false);

		rootView.findViewById(R.id.btnRegresar).setOnClickListener(this);

		// getActivity() is non-null here because the fragment is attached while its view is being
		// created.
		SharedPreferences store = getActivity().getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);

		final TextView volMusic = (TextView)rootView.findViewById(R.id.txv_volume_value);
		SeekBar music = (SeekBar)rootView.findViewById(R.id.volumenmusica);
		
		// Defaults to 50 when VOLUMENMUSIC has never been saved, so a first run shows "50%".
		int volTmp = store.getInt("VOLUMENMUSIC", 50);
		// The progress is set before the listener is attached, so this initial value is neither
		// written back nor passed to initSoundManager.
		music.setProgress(volTmp);
		volMusic.setText( volTmp + "%" );
		music.setOnSeekBarChangeListener(new MusicVolumeListener(this, volMusic));
		
		final TextView volFx = (TextView)rootView.findViewById(R.id.txv_volumefx_value);
		SeekBar efectos = (SeekBar)rootView.findViewById(R.id.volumenefectos);
		
		// Reuses the same variable; VOLUMENEFECTOS also defaults to 50, and its progress is
		// likewise set before its listener is attached.
		volTmp = store.getInt("VOLUMENEFECTOS", 50);
		efectos.setProgress(volTmp);
		volFx.setText( volTmp + "%" );
		efectos.setOnSeekBarChangeListener(new SoundVolumeListener(this, volFx));
		
		final ToggleButton vibracion = (ToggleButton)rootView.findViewById(R.id.vibracion);
		// Vibration defaults to on when VIBRAR is absent.
		boolean vibrar = store.getBoolean("VIBRAR", true);
		// The toggle text is set by hand from R.string.Si or R.string.No to match the stored
		// checked state.
		if(vibrar) {
			vibracion.setChecked(true);
			vibracion.setText(getResources().getString(R.string.Si));
		}
		else {
			vibracion.setChecked(false);
			vibracion.setText(getResources().getString(R.string.No));
		}
		vibracion.setOnClickListener(new VibrationToggleListener(this, vibracion));
		
		return rootView;
	}

	public void setListener(OptionsListener src) {
		listener = src;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnRegresar:
			listener.Regresar(v);
			break;
		default:
			break;
		}

	}

}
