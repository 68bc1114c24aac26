/*
 * Hosts the game's single activity. onCreate builds each screen fragment once, registers this
 * activity as their listener, starts the intro track and puts the menu in fragment_container.
 * Button callbacks then swap screens through showFragment or launch outside intents. Progress
 * lives in the "ESTADISTICAS" preferences, where LEVEL and NIVELMAXIMO gate free play and PRO
 * picks the links. introMusic plays on the menus, gameMusic is created per level by
 * playMusicForLevel, and SoundManager plays the clicks. Calls into the
 * com.google.android.gms.games library run only when h() is true.
 */
package com.pelradex.zombiesfree;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Player;

import java.util.Locale;

public class main extends com.google.a.a.a.a implements MenuActionListener,
                                                            BackListener,
                                                            OptionsListener, 
                                                            GetProListener, 
                                                            AboutListener, 
                                                            ResultsListener 
                                                  {
    /**
     * Tag for the warning that getGreeting logs when no player object comes back.
     */
    final String logTag = "TanC";
    final int signInRequestCode = 5000;
    /**
     * Request code shared by the two startActivityForResult calls, in MostrarLogros and
     * MostrarMarcadores.
     */
    final int gamesRequestCode = 5001;
    /**
     * These fragments are created once in onCreate, and the same instances are reused on every
     * showFragment call.
     */
    GameFragment gameFragment;
    MainMenuFragment menuFragment;
    AboutFragment aboutFragment;
    ResultsFragment resultsFragment;
    HowToPlayFragment howToPlayFragment;
    OptionsFragment optionsFragment;
    /**
     * Shown by onPlayClicked instead of the game once the free level limit is reached.
     */
    GetProFragment levelFragment;
    MediaPlayer introMusic;
    /**
     * Null until playMusicForLevel first runs; pauseGameMusic and switchToIntroMusic dereference
     * it unchecked, so they need that call first.
     */
    MediaPlayer gameMusic;
    SoundManager soundManager;
    /**
     * Tracks the requested scroll position rather than reading it back from the view. For example,
     * if the view can scroll 300 pixels, five right taps leave this at 750 while the view sits at
     * 300; the next left tap then asks for 600, and the view does not move.
     */
    private int scrollOffset = 0;
    /**
     * Returns false only when no activity handles the intent; any other exception from
     * startActivity propagates.
     */
    private boolean launchIntent(Intent intent) {
        boolean success = true;
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            success = false;
        }
        return success;
    }

    @Override
    public void AcercaDe(View view) {
        soundManager.playClick1();
        showFragment(aboutFragment);
    }

    @Override
    public void ComoJugar(View view) {
        soundManager.playClick1();
        showFragment(howToPlayFragment);
    }

    @Override
    public void Compartir(View view) {
        soundManager.playClick1();
        String url;
        // A missing PRO key counts as free, so the free-version link is shared.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
        boolean isPro = sp.getBoolean("PRO", false);
        if(!isPro)
        {
            url = getResources().getString(R.string.app_enlacecompartirfree);
        }
        else
        {
            url = getResources().getString(R.string.app_enlacecompartir);
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = getResources().getString(R.string.app_detallecompartir) + " " + url;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_asuntocompartir));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser title is the resource with its first character upper-cased and the rest
        // lower-cased in the default locale, so "sHARE vIA" becomes "Share via"; an empty resource
        // would make substring(0, 1) throw.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.CompartirPorMedioDe).substring(0, 1).toUpperCase(Locale.getDefault()) + getResources().getString(R.string.CompartirPorMedioDe).substring(1).toLowerCase(Locale.getDefault())));
    }

    @Override
    public void CompartirPRO(View view) {
        soundManager.playClick1();
        String url;
        SharedPreferences sp = getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
        boolean isPro = sp.getBoolean("PRO", false);
        if(!isPro)
        {
            url = getResources().getString(R.string.app_enlacecompartirfree);
        }
        else
        {
            url = getResources().getString(R.string.app_enlacecompartir);
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = getResources().getString(R.string.app_detallecompartir) + " " + url;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_asuntocompartir));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // startActivity only launches the chooser, so the unlock below runs right away whether or
        // not the user finishes sharing.
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.CompartirPorMedioDe).substring(0, 1).toUpperCase(Locale.getDefault()) + getResources().getString(R.string.CompartirPorMedioDe).substring(1).toLowerCase(Locale.getDefault())));

        int mCurrentLevel = sp.getInt("LEVEL", 1);
        int maxLevel = sp.getInt("NIVELMAXIMO", 16);

        // sharing unlocks one more level once the player has reached the current limit
        if (mCurrentLevel >= maxLevel && mCurrentLevel > 1)
        {
            // For example, LEVEL 16 with the default NIVELMAXIMO of 16 writes 17, which lets
            // onPlayClicked start level 16. At LEVEL 1, or at any LEVEL below the limit, nothing
            // changes.
            SharedPreferences.Editor statsPrefEditor = getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE).edit();
            statsPrefEditor.putInt("NIVELMAXIMO", (maxLevel + 1) );
            // commit writes synchronously, so onPlayClicked sees the new limit at once.
            statsPrefEditor.commit();
        }
    }

    @Override
    public void DesplazarDerecha(View view)
    {
        soundManager.playClick1();
        HorizontalScrollView hs = (HorizontalScrollView) findViewById(R.id.SCROLLER_ID);
        // scrollOffset grows by 150 with no upper bound; the view itself clamps the scroll.
        scrollOffset = scrollOffset + 150;
        hs.scrollTo(scrollOffset, 0);
    }

    @Override
    public void DesplazarIzquierda(View view)
    {
        soundManager.playClick1();
        HorizontalScrollView hs = (HorizontalScrollView) findViewById(R.id.SCROLLER_ID);
        int left;
        left = scrollOffset - 150;
        // Clamped at 0 here, unlike the right shift, so scrollOffset never goes negative.
        if(left < 0)
        {
            left = 0;
        }
        hs.scrollTo(left, 0);
        scrollOffset = left;
    }


    @Override
    public void MasJuegos(View view) {
        soundManager.playClick1();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getResources().getString(R.string.app_urlmasjuegos)));

        // If no app can view the link, the user sees the app_errorurl toast instead of an
        // exception.
        if(!launchIntent(intent))
        {
            intent.setData(Uri.parse(getResources().getString(R.string.app_urlmasjuegos)));
            if(!launchIntent(intent))
            {
                Toast.makeText(this, getResources().getString(R.string.app_errorurl), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void MostrarLogros(View view) {
        // No click sound plays here or in MostrarMarcadores.
        if (h())
        {
            startActivityForResult(com.google.android.gms.games.c.g.a(g()), gamesRequestCode);
        }
        else
        {
            // alert shown by the base game activity
            b(getString(R.string.PorFavorIniciaSesionparaVerTusLogros));
        }
    }

    @Override
    public void MostrarMarcadores(View view) {
        if (h())
        {
            startActivityForResult(com.google.android.gms.games.c.i.a(g()), gamesRequestCode);
        } 
        else
        {
            b(getString(R.string.PorFavorIniciaSesionparaVerlasTablasdePuntajes));
        }
    }

    @Override
    public void Obtener(View view)  
    {
        soundManager.playClick1();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getResources().getString(R.string.app_urlversionpro)));
        if(!launchIntent(intent))
        {
            intent.setData(Uri.parse(getResources().getString(R.string.app_urlversionpro)));
            if(!launchIntent(intent))
            {
                Toast.makeText(this, getResources().getString(R.string.app_errorurl), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void Opciones(View view)
    {
        soundManager.playClick1();
        showFragment(optionsFragment);
    }

    @Override
    public void Regresar(View view)
    {
        // Back navigation uses the second click sound, as do onBackPressed, showFinishDialog and
        // restartGame.
        soundManager.playClick2();
        showFragment(menuFragment);
    }

    @Override
    public void Reiniciar(View view)
    {
        soundManager.playClick1();
        // This only asks for confirmation: the reset happens in ResetStatsListener on the positive
        // button, and the negative button's null listener just closes the dialog.
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(getResources().getString(R.string.EliminarProgreso)).setMessage(getResources().getString(R.string.EstaSeguroqueDeseaEliminarelProgreso).substring(0, 1).toUpperCase(Locale.getDefault()) + getResources().getString(R.string.EstaSeguroqueDeseaEliminarelProgreso).substring(1).toLowerCase(Locale.getDefault()) + "?").setPositiveButton(getResources().getString(R.string.Si), new ResetStatsListener(this)).setNegativeButton(getResources().getString(R.string.No), null).show();
    }

    @Override
    public void Resultados(View view)
    {
        soundManager.playClick1();
        showFragment(resultsFragment);
    }

    @Override
    public void Salir(View view)
    {
        // Reuses the back-key path, so quitting asks the same confirmation and plays click 2.
        onBackPressed();
    }


    @Override
    public void Votar(View view)
    {
        soundManager.playClick1();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String marketApp;
        SharedPreferences sp = getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
        boolean isPro = sp.getBoolean("PRO", false);
        if(!isPro)
        {
            marketApp = getResources().getString(R.string.app_idvotarfree);
        }
        else
        {
            marketApp = getResources().getString(R.string.app_idvotar);
        }

        // The market: scheme targets the store app; if nothing handles it, the https store page is
        // tried, and only then the error toast is shown.
        intent.setData(Uri.parse("market://details?id=" + marketApp));
        if(!launchIntent(intent))
        {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + marketApp));
            if(!launchIntent(intent))
            {
                Toast.makeText(this, getResources().getString(R.string.app_errorvotar), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When h() is true, resolves the string resource to the achievement id and passes it with
     * numSteps to the games library. Otherwise it shows a long toast of the Logro and
     * NoSePudoGuardarPorqueNoEstasConectado strings followed by defaultMessage, and keeps nothing
     * to retry later.
     */
    public void incrementAchievement(int achievementRes, int numSteps, String defaultMessage)
    {
        if (h())
        {
            String achievementId = getString(achievementRes);
            com.google.android.gms.games.c.g.a(g(),
                                                                                achievementId,
                                                                                numSteps);
        } 
        else
        {
            Toast.makeText(this,
                           getString(R.string.Logro) + ": " +
                           getString(R.string.NoSePudoGuardarPorqueNoEstasConectado) + ". " +
                           defaultMessage,
                           Toast.LENGTH_LONG)
                          .show();
        }
    }

    /**
     * Same pattern as incrementAchievement, without a step count.
     */
    public void revealAchievement(int achievementRes, String defaultMessage)
    {
        if(h())
        {
            String achievementId = getString(achievementRes);
            com.google.android.gms.games.c.g.b(g(), achievementId);
        } 
        else
        {
            Toast.makeText(this,
                           getString(R.string.Logro) + ": " +
                           getString(R.string.NoSePudoGuardarPorqueNoEstasConectado) + ". " +
                           defaultMessage,
                           Toast.LENGTH_LONG)
                          .show();
        }
    }

    public String getGreeting(boolean signedIn)
    {
        if (signedIn)
        {
            Player p = com.google.android.gms.games.c.n.a(g());
            if (p == null)
            {
                Log.w(logTag, "mGamesClient.getCurrentPlayer() is NULL!");
                // Fallback greeting with "???" in place of a name, so the text view still gets a
                // value.
                return getResources().getString(R.string.Hola) + "! ???";
            }
            return getResources().getString(R.string.Hola) + "! " + p.c();
        }
        else
        {
            // The same text that signOut writes directly.
            return getResources().getString(R.string.JuegaconOtrosUsuarios);
        }
    }

    public void playMusicForLevel(int level)
    {
        // Six tracks in bands of six levels: 1-6, 7-12, 13-18, 19-24, 25-30, and 31 and above.
        // A new player is created on each call, so the previous one is released first.
        if(gameMusic != null)
        {
            gameMusic.release();
        }
        // For example, level 13 fails the checks for above 30, 24 and 18 but passes the check for
        // above 12, so musica3 plays; level 0 or below falls through to musica1.
        if(level > 30)
        {
            gameMusic = MediaPlayer.create(this, R.raw.musica6);
        } 
        else if(level > 24)
        {
            gameMusic = MediaPlayer.create(this, R.raw.musica5);
        }
        else if(level > 18)
        {
            gameMusic = MediaPlayer.create(this, R.raw.musica4);
        }
        else if(level > 12)
        {
            gameMusic = MediaPlayer.create(this, R.raw.musica3);
        }
        else if(level > 6)
        {
            gameMusic = MediaPlayer.create(this, R.raw.musica2);
        }
        else
        {
            gameMusic = MediaPlayer.create(this, R.raw.musica1);
        }
        gameMusic.setVolume(soundManager.getMusicVolume(), soundManager.getMusicVolume());
        gameMusic.setLooping(true);
        // A newly created player is not yet playing, so start runs on each call.
        if(!gameMusic.isPlaying())
        {
            gameMusic.start();
        }
    }
    
    
    /**
     * When h() is true, sends the score under the leaderboard id resolved from the resource;
     * otherwise it shows the Puntaje toast.
     */
    void submitScore(int leaderboardId, int score, String defaultMessage)
    {
        if (h()) {
            com.google.android.gms.games.c.i.a(g(),
                                                                          getString(leaderboardId), score);
        }
        else
        {
            Toast.makeText(this,
                           getString(R.string.Puntaje) + ": " +
                                   getString(R.string.NoSePudoGuardarPorqueNoEstasConectado) + ". " +
                                   defaultMessage,
                                   Toast.LENGTH_LONG)
                          .show();
        }
    }

    /**
     * Unlike the other report helpers, nothing is shown when h() is false.
     */
    public void unlockAchievement(int achievementRes, String defaultMessage)
    {
        if (h())
        {
            String achievementId = getString(achievementRes);
            com.google.android.gms.games.c.g.a(g(), achievementId);
        }
    }
    
    void showFragment(Fragment fragment)
    {
        // replace removes whatever fragment is in fragment_container, so only one screen is
        // attached at a time; commit schedules the change rather than applying it immediately.
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit();
    }
    
    @Override
    public void signIn()
    {
        i();
    }
    
    public SoundManager getSoundManager()
    {
        return soundManager;
    }
    
    public void initSoundManager()
    {
        // A fresh SoundManager is the only way to pick up changed volume and vibration
        // preferences, because the manager reads them once in its constructor.
        soundManager = new SoundManager(this);
    }
    
    public boolean isSignedIn()
    {
        return h();
    }
    
    public void setIntroVolume()
    {
        // Call this after initSoundManager so the intro plays at the newly read music volume.
        introMusic.setVolume(soundManager.getMusicVolume(), soundManager.getMusicVolume());
    }
    
    public void pauseGameMusic()
    {
        // pause keeps the playback position, unlike the stop in switchToIntroMusic.
        if(gameMusic.isPlaying())
        {
            gameMusic.pause();
        }
    }
    
    public void switchToIntroMusic()
    {
        // After stop, a MediaPlayer must be prepared again before it can restart;
        // playMusicForLevel avoids that by creating a new player.
        if(gameMusic.isPlaying())
        {
            gameMusic.stop();
        }
        if(!introMusic.isPlaying())
        {
            introMusic.start();
        }
    }
    
    @Override
    public void o_()
    {
        // Shows the signed-out controls and greeting.
        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.usuario)).setText(getGreeting(false));
    }

    @Override
    public void onBackPressed()
    {
        soundManager.playClick2();
        // Replaces the default back action with a confirmation dialog; super.onBackPressed is
        // never called, so the back key alone does not leave the activity.
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(getResources().getString(R.string.CerrandoelJuego)).setMessage(getResources().getString(R.string.EstaSeguroqueDeseaCerrarelJuego).substring(0, 1).toUpperCase(Locale.getDefault()) + getResources().getString(R.string.EstaSeguroqueDeseaCerrarelJuego).substring(1).toLowerCase(Locale.getDefault()) + "?").setPositiveButton(getResources().getString(R.string.Si), new ExitClickListener(this)).setNegativeButton(getResources().getString(R.string.No), null).show();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // requestWindowFeature has to come before setContentView, which is why it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

                
        menuFragment = new MainMenuFragment();
        gameFragment = new GameFragment();
        // Every fragment except gameFragment gets this activity as its listener.
        menuFragment.setMenuListener(this);

        aboutFragment = new AboutFragment();
        aboutFragment.setListener(this);

        resultsFragment = new ResultsFragment();
        resultsFragment.setListener(this);

        howToPlayFragment = new HowToPlayFragment();
        howToPlayFragment.setListener(this);

        optionsFragment = new OptionsFragment();
        optionsFragment.setListener(this);

        levelFragment = new GetProFragment();
        levelFragment.setListener(this);

        introMusic = MediaPlayer.create(this, R.raw.intro);
        soundManager = new SoundManager(this);
        // The SoundManager has to exist before this line, because setVolume reads its music
        // volume.
        introMusic.setVolume(soundManager.getMusicVolume(), soundManager.getMusicVolume());
        introMusic.start();


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The first screen is the menu; later swaps go through replace in showFragment.
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.fragment_container, menuFragment)
            .commit();
        SharedPreferences.Editor statsPrefEditor = getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE).edit();
        
        // PRO is written false on each creation, so each start of the activity has isPro false in
        // Compartir, CompartirPRO, Votar and onPlayClicked.
        statsPrefEditor.putBoolean("PRO", false);
        statsPrefEditor.commit();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Both players are released here; gameMusic needs the null check because it exists only
        // after playMusicForLevel has run.
        introMusic.release();
        if(gameMusic != null)
        {
            gameMusic.release();
        }
    }

    @Override
    public void onPlayClicked(View v)
    {
        soundManager.playClick1();
        SharedPreferences statsPref = getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
        int mCurrentLevel = statsPref.getInt("LEVEL", 1);
        boolean isPro = statsPref.getBoolean("PRO", false);
        int pruebaGratis = statsPref.getInt("NIVELMAXIMO", 16);
        // For example, with the default NIVELMAXIMO of 16, levels 1 to 15 open the game and level
        // 16 opens levelFragment, unless PRO is true.
        if(isPro || mCurrentLevel < pruebaGratis)
        {
            if(introMusic.isPlaying())
            {
                // Paused rather than stopped, so switchToIntroMusic can resume it with start from
                // where it left off.
                introMusic.pause();
            }
            showFragment(gameFragment);
        }
        else
        {
            showFragment(levelFragment);
        }
    }

    @Override
    public void p_()
    {
        // Shows the signed-in controls and a greeting built from the current player.
        findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.usuario))
            .setText(getGreeting(true));
    }

    public void showFinishDialog()
    {
        soundManager.playClick2();
        // Same confirmation pattern as onBackPressed, but a yes goes to RestartClickListener.
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(getResources().getString(R.string.TerminandoelJuego)).setMessage(getResources().getString(R.string.EstaSeguroqueDeseaFinalizarelJuego).substring(0, 1).toUpperCase(Locale.getDefault()) + getResources().getString(R.string.EstaSeguroqueDeseaFinalizarelJuego).substring(1).toLowerCase(Locale.getDefault()) + "?").setPositiveButton(getResources().getString(R.string.Si), new RestartClickListener(this)).setNegativeButton(getResources().getString(R.string.No), null).show();
    }


    @Override
    public void signOut()
    {
        j();
        // The UI switches to the signed-out state right after j(), without waiting for any
        // callback.
        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.usuario))
            .setText(getResources().getString(R.string.JuegaconOtrosUsuarios));
    }
    
    public void restartGame()
    {
        soundManager.playClick2();
        // Requires gameMusic to exist, since switchToIntroMusic reads it.
        switchToIntroMusic();
        startActivity(new Intent(this, main.class));
        finish();
        // The new activity is requested first, then this one is finished, then System.exit ends
        // the process, so no field, fragment or player of the current run carries over to the next
        // instance.
        System.exit(0);
    }
}
