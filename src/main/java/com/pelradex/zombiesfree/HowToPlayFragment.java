/*
 * Fragment that inflates fragment_como_jugar and forwards clicks on btnRegresar to the
 * BackListener set through setListener.
 */
package com.pelradex.zombiesfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HowToPlayFragment extends Fragment implements View.OnClickListener {

	/**
	 * Must be set before the button is clicked, or onClick throws NullPointerException.
	 */
	BackListener listener = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_como_jugar, container, false);

		rootView.findViewById(R.id.btnRegresar).setOnClickListener(this);
		
		return rootView;
	}

	public void setListener(BackListener src) {
		listener = src;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {

		// Only btnRegresar is wired to this handler, so any other id falls through to the empty
		// default.
		switch (v.getId()) {
		case R.id.btnRegresar:
			listener.Regresar(v);
			break;
		default:
			break;
		}
	}
}
