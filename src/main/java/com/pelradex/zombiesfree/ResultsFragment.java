/*
 * Shows per-level results saved in the private ESTADISTICAS shared preferences. For each level
 * below the stored LEVEL value it writes one line with a padded level number, time in seconds,
 * precision percent and a rank title. The back button forwards to the ResultsListener given
 * through setListener.
 */
package com.pelradex.zombiesfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ResultsFragment extends Fragment implements View.OnClickListener {

	/**
	 * Assigned only by setListener and called by onClick without a null check, so it must be set
	 * first.
	 */
	ResultsListener listener = null;

	@Override
	public android.view.View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container, Bundle savedInstanceState) {
		View vista = inflater.inflate(R.layout.fragment_resultados, container, false);
		
		//le agregue los eventos.
		vista.findViewById(R.id.btnRegresar).setOnClickListener(this);
		
        TextView texto = (TextView) vista.findViewById(R.id.txtResultados);
        
        int i;
        
        //Leer preferencias.
        SharedPreferences settings;
        // Keys read: LEVEL as the next level (default 1), the level number as its time, and the
        // level number plus "-P" as its precision; missing keys read as 0.
        settings = getActivity().getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
        
        int intLastLevelScore = 0;
        
        String strDescription = "";
        
        //Obtener el ultimo nivel superado
        intLastLevelScore = settings.getInt("LEVEL", 1);
        
        //Mostrar solo los niveles superados
        for (i = 1; i < intLastLevelScore; i++) {
        	// The loop covers 1 to LEVEL-1, so the default LEVEL of 1 yields no lines and an empty
        	// text. Levels are right-aligned: 7 gets four spaces, 42 two, 150 none.
        	String strLevel = "";
        	if (i > 99) {
        		strLevel = String.valueOf(i);
        	}
        	else if (i > 9) {
        		strLevel = "  " + String.valueOf(i);
        	}
        	else {
        		strLevel = "    " + String.valueOf(i);
        	}
        	
        	String strScore = "";
        	// Time gets two leading spaces below 10, so 5 becomes "  5" while 12 stays "12".
        	if (settings.getInt(String.valueOf(i), 0) > 9) {
    			strScore = String.valueOf(settings.getInt(String.valueOf(i), 0));
    		}
    		else {
    			strScore = "  " + String.valueOf( settings.getInt(String.valueOf(i), 0) );
    		}
        	
        	//if para la mostrar la presicion.
        	String strPrecision = "";
        	
    		// Precision uses the same three-width padding as levels: 100 unpadded, 85 with two
    		// spaces, 7 with four.
    		if (settings.getInt(String.valueOf(i) + "-P", 0) > 99) {
    			strPrecision = String.valueOf( settings.getInt(String.valueOf(i) + "-P", 0) );
    		}
    		else {
    			if (settings.getInt(String.valueOf(i) + "-P", 0) > 9) {
        			strPrecision = "  " + String.valueOf( settings.getInt(String.valueOf(i) + "-P", 0) );
        		}
        		else {
        			strPrecision = "    " + String.valueOf( settings.getInt(String.valueOf(i) + "-P", 0) );
        		}
    		}
    		
    		// Each line adds the localized labels and a rank title worked out from precision and
    		// time by the sound manager; this requires getActivity() to be a main.
    		strDescription = strDescription + " " + getResources().getString(R.string.Nivel) + " " + strLevel + ": " + strScore + " " + getResources().getString(R.string.Segundos) + ", " + strPrecision + "% " + getResources().getString(R.string.PrecisionAciertos) + ", ** " + ((main)getActivity()).getSoundManager().getRankTitle(settings.getInt(String.valueOf(i) + "-P", 0),settings.getInt(String.valueOf(i), 0),getActivity()) + " **" + "\r\n";
        }
        
        texto.setText(strDescription);
		
		return vista;
	}
	
	public void setListener(ResultsListener listener) {
		 this.listener = listener;
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
    }
	
	public void onClick(View v) {
		// Only the back button id is handled; it calls the listener directly.
		switch (v.getId()) {
	        case R.id.btnRegresar:
	        	listener.Regresar(v);
	        break;      
		}
	}
}
