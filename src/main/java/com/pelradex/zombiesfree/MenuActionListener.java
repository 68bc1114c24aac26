/*
 * Callbacks the main menu fragment invokes, one per menu control. Each receives the clicked view
 * except signIn and signOut, which take no arguments. An implementation is handed to
 * MainMenuFragment through setMenuListener.
 */
package com.pelradex.zombiesfree;

import android.view.View;

/**
 * Interfaz para la administracion del menu principal
 */
public interface MenuActionListener {

    public void DesplazarIzquierda(View view);

    public void DesplazarDerecha(View view);

    public void onPlayClicked(View view);

    public void ComoJugar(View view);

    public void Opciones(View view);

    public void MostrarLogros(View view);

    public void MostrarMarcadores(View view);

    public void Reiniciar(View view);

    public void Compartir(View view);

    public void Votar(View view);

    public void MasJuegos(View view);

    public void Resultados(View view);

    public void AcercaDe(View view);

    public void Salir(View view);

    public void signIn();

    public void signOut();
}
