/*
 * Fragment that inflates fragment_obtener_pro and routes clicks on its three buttons to the
 * matching GetProListener method.
 */
package com.pelradex.zombiesfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GetProFragment extends Fragment implements View.OnClickListener {

	/**
	 * Must be set through setListener before any button is clicked; a click while it is still null
	 * throws NullPointerException.
	 */
	GetProListener listener = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_obtener_pro, container, false);

		rootView.findViewById(R.id.btnCompartirPRO).setOnClickListener(this);
		rootView.findViewById(R.id.btnObtener).setOnClickListener(this);
		rootView.findViewById(R.id.btnRegresar).setOnClickListener(this);
		
		return rootView;
	}

	public void setListener(GetProListener src) {
		listener = src;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {

		// Each button id maps to one listener method, and any other view id is ignored.
		switch (v.getId()) {
		case R.id.btnRegresar:
			listener.Regresar(v);
			break;
		case R.id.btnCompartirPRO:
			listener.CompartirPRO(v);
			break;
		case R.id.btnObtener:
			listener.Obtener(v);
			break;
		default:
			break;
		}
	}
}
