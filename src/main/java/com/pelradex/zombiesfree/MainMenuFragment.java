/*
 * Builds the main menu screen. It inflates the layout, makes itself the click handler of every
 * menu control, starts the dragon animation, and shows a greeting plus the sign-in or sign-out
 * button that matches the host activity's sign-in state. Each click is then forwarded by view id
 * to the MenuActionListener given through setMenuListener, which does the real work.
 */
package com.pelradex.zombiesfree;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MainMenuFragment extends Fragment implements View.OnClickListener {

    /**
     * Stays null until setMenuListener is called; onClick calls it without a check, so a listener
     * must be set before any registered view can be clicked.
     */
    MenuActionListener menuListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_juego, container, false);

        // Each of the sixteen views registered here has a matching case in onClick; a view added
        // here also needs a case there, or its clicks do nothing.
        v.findViewById(R.id.btnJugar).setOnClickListener(this);
        v.findViewById(R.id.btnComoJugar).setOnClickListener(this);
        v.findViewById(R.id.btnOpciones).setOnClickListener(this);
        v.findViewById(R.id.btnLogros).setOnClickListener(this);
        v.findViewById(R.id.btnPuntajes).setOnClickListener(this);
        v.findViewById(R.id.btnReiniciarNivel1).setOnClickListener(this);
        v.findViewById(R.id.btnCompartir).setOnClickListener(this);
        v.findViewById(R.id.btnVotar).setOnClickListener(this);
        v.findViewById(R.id.btnMasJuegos).setOnClickListener(this);
        v.findViewById(R.id.btnResultados).setOnClickListener(this);
        v.findViewById(R.id.btnAcercaDe).setOnClickListener(this);
        v.findViewById(R.id.imgIzquierda).setOnClickListener(this);
        v.findViewById(R.id.imgDerecha).setOnClickListener(this);
        v.findViewById(R.id.sign_in_button).setOnClickListener(this);
        v.findViewById(R.id.sign_out_button).setOnClickListener(this);
        v.findViewById(R.id.btnSalir).setOnClickListener(this);

        // Declaracion del objeto para el dragon
        ImageView dragon = (ImageView) v.findViewById(R.id.dragonmovimiento);
        // The background must be set before getBackground is read on the next line, and this
        // resource must be an AnimationDrawable for that cast to hold.
        dragon.setBackgroundResource(R.drawable.dragonanimado);
        ((AnimationDrawable) dragon.getBackground()).start();

        TextView txtSaludo = (TextView) v.findViewById(R.id.usuario);
        // Casting getActivity() requires the hosting activity to be the main class. Only one of
        // the two account buttons is visible at a time, picked from the current sign-in state.
        if (((main) getActivity()).isSignedIn()) {
            txtSaludo.setText(((main) getActivity()).getGreeting(true));
            v.findViewById(R.id.sign_in_button).setVisibility(View.GONE);
            v.findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
        } else {
            txtSaludo.setText(((main) getActivity()).getGreeting(false));
            v.findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            v.findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Replaces any earlier listener; the last one set receives every later click.
     */
    public void setMenuListener(MenuActionListener newListener) {
        menuListener = newListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; an id with no case falls through and nothing
        // happens. The two account buttons call methods that take no view.
        switch (v.getId()) {
            case R.id.imgIzquierda:
                menuListener.DesplazarIzquierda(v);
                break;
            case R.id.imgDerecha:
                menuListener.DesplazarDerecha(v);
                break;
            case R.id.btnJugar:
                menuListener.onPlayClicked(v);
                break;
            case R.id.btnComoJugar:
                menuListener.ComoJugar(v);
                break;
            case R.id.btnOpciones:
                menuListener.Opciones(v);
                break;
            case R.id.btnLogros:
                menuListener.MostrarLogros(v);
                break;
            case R.id.btnPuntajes:
                menuListener.MostrarMarcadores(v);
                break;
            case R.id.btnReiniciarNivel1:
                menuListener.Reiniciar(v);
                break;
            case R.id.btnCompartir:
                menuListener.Compartir(v);
                break;
            case R.id.btnVotar:
                menuListener.Votar(v);
                break;
            case R.id.btnMasJuegos:
                menuListener.MasJuegos(v);
                break;
            case R.id.btnResultados:
                menuListener.Resultados(v);
                break;
            case R.id.btnAcercaDe:
                menuListener.AcercaDe(v);
                break;
            case R.id.btnSalir:
                menuListener.Salir(v);
                break;
            case R.id.sign_in_button:
                menuListener.signIn();
                break;
            case R.id.sign_out_button:
                menuListener.signOut();
                break;
        }
    }

}
