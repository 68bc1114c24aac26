/*
 * Drives the app's main menu under Robolectric. Each test starts the app through Host, clicks menu
 * buttons by id and checks the fragment in the container, the saved stats preferences, dialog
 * messages and started intents. GameTest also uses the static helpers shown, answer and
 * dialogMessage. click and answer idle the main looper after clicking, so posted work has run
 * before the checks.
 */
package com.pelradex.zombiesfree;

import static com.pelradex.zombiesfree.Host.click;
import static com.pelradex.zombiesfree.StartTest.stats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Returns whichever fragment fills the container at that moment, or null if none does.
     */
    static Fragment shown(main activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String text(main activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void answer(int button) {
        // Acts only on the most recent dialog; earlier dialogs cannot be reached here.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void arrowsScrollTheMenuBy150AndLeftStopsAtZero() {
        main activity = Host.start().get();
        HorizontalScrollView scroller = activity.findViewById(R.id.SCROLLER_ID);
        // Left at 0 stays at 0, then each right adds 150 and each left takes 150 away: 0, 150,
        // 300, 150.
        click(activity, R.id.imgIzquierda);
        assertEquals(0, scroller.getScrollX());
        click(activity, R.id.imgDerecha);
        assertEquals(150, scroller.getScrollX());
        click(activity, R.id.imgDerecha);
        assertEquals(300, scroller.getScrollX());
        click(activity, R.id.imgIzquierda);
        assertEquals(150, scroller.getScrollX());
    }

    @Test
    public void howToPlayOpensAndGoesBack() {
        main activity = Host.start().get();
        click(activity, R.id.btnComoJugar);
        assertTrue(shown(activity) instanceof HowToPlayFragment);
        click(activity, R.id.btnRegresar);
        assertTrue(shown(activity) instanceof MainMenuFragment);
    }

    @Test
    public void optionsSaveVolumesAndVibration() {
        main activity = Host.start().get();
        click(activity, R.id.btnOpciones);
        // Before any change, the screen shows 50% and vibration on.
        assertEquals("50%", text(activity, R.id.txv_volume_value));
        ToggleButton vibration = activity.findViewById(R.id.vibracion);
        assertTrue(vibration.isChecked());
        assertEquals("Sí", vibration.getText().toString());

        ((SeekBar) activity.findViewById(R.id.volumenmusica)).setProgress(80);
        // Moving a bar saves its value at once, with no separate save step.
        assertEquals(80, stats().getInt("VOLUMENMUSIC", 0));
        assertEquals("80%", text(activity, R.id.txv_volume_value));
        // 80% music gives a volume near 0.3495, not 0.8, while 100% gives 1, so the mapping is not
        // linear.
        assertEquals(0.3495f, shadowOf(activity.introMusic).getLeftVolume(), 0.001f);
        ((SeekBar) activity.findViewById(R.id.volumenefectos)).setProgress(20);
        assertEquals(20, stats().getInt("VOLUMENEFECTOS", 0));
        assertEquals("20%", text(activity, R.id.txv_volumefx_value));
        ((SeekBar) activity.findViewById(R.id.volumenmusica)).setProgress(100);
        assertEquals(1f, shadowOf(activity.introMusic).getLeftVolume(), 0.001f);
        // Switching vibration off changes the button text, the VIBRAR key and the sound manager
        // together.
        vibration.performClick();
        assertEquals("No", vibration.getText().toString());
        assertEquals(false, stats().getBoolean("VIBRAR", true));
        assertEquals(false, activity.getSoundManager().isVibrationEnabled());

        click(activity, R.id.btnRegresar);
        assertTrue(shown(activity) instanceof MainMenuFragment);
    }

    @Test
    public void resultsListEveryPassedLevelPaddedWithItsRank() {
        // LEVEL 11 means ten passed levels and so ten lines. Level 3 has no saved values and shows
        // zeros.
        stats().edit().putInt("LEVEL", 11).putInt("1", 5).putInt("1-P", 100)
                .putInt("2", 42).putInt("2-P", 7).putInt("10", 50).putInt("10-P", 80).commit();
        main activity = Host.start().get();
        click(activity, R.id.btnResultados);
        // The results text separates its lines with CRLF.
        String[] lines = text(activity, R.id.txtResultados).split("\r\n");
        assertEquals(10, lines.length);
        // Numbers are padded into aligned columns, and the rank text follows from time and
        // precision. 5 s with 100% gets one rank, 42 s with 7% and 0 s with 0% share another, and
        // 50 s with 80% a third.
        assertEquals(" Nivel     1:   5 segundos, 100% de precisión, ** Exterminador **", lines[0]);
        assertEquals(" Nivel     2: 42 segundos,     7% de precisión, ** Tirador loco **", lines[1]);
        assertEquals(" Nivel     3:   0 segundos,     0% de precisión, ** Tirador loco **", lines[2]);
        assertEquals(" Nivel   10: 50 segundos,   80% de precisión, ** Francotirador **", lines[9]);
        click(activity, R.id.btnRegresar);
        assertTrue(shown(activity) instanceof MainMenuFragment);
    }

    @Test
    public void aboutShowsCreditsAndAnimatedLogo() {
        main activity = Host.start().get();
        click(activity, R.id.btnAcercaDe);
        assertTrue(text(activity, R.id.txtCreditos).startsWith(" zombiesfree es producido por Pelradex\r\n Todos los derechos reservados\r\n"));
        // The logo's background is an AnimationDrawable that is already running when the screen
        // opens.
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.logomovimiento).getBackground()).isRunning());
        click(activity, R.id.btnRegresar);
        assertTrue(shown(activity) instanceof MainMenuFragment);
    }

    @Test
    public void resetProgressAsksThenClearsLevelAndKills() {
        // Progress is seeded at level 9 with 44 kills, so the reset can be seen writing level 1
        // and zero kills.
        stats().edit().putInt("LEVEL", 9).putInt("TOTALELIMINADOS", 44).commit();
        main activity = Host.start().get();
        click(activity, R.id.btnReiniciarNivel1);
        assertEquals("Está seguro que desea eliminar el progreso?", dialogMessage());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, stats().getInt("LEVEL", 0));
        assertEquals(0, stats().getInt("TOTALELIMINADOS", -1));
    }

    @Test
    public void shareOffersAChooserWithTheFreeLink() {
        main activity = Host.start().get();
        click(activity, R.id.btnCompartir);
        // The share button starts a chooser that wraps an ACTION_SEND intent carrying a subject
        // and the download link in its text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartir por medio de", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Juega conmigo contra los zombis", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Estoy eliminando zombis, descárgalo aquí: https://play.google.com/store/apps/details?id=com.pelradex.zombiesfree",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketPageOrElseTheWebPage() {
        main activity = Host.start().get();
        click(activity, R.id.btnVotar);
        // With activity checks off, the market intent counts as started. Once checkActivities is
        // on and only the browser handles https views, the web page is opened instead.
        assertEquals("market://details?id=com.pelradex.zombiesfree", shadowOf(activity).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("browser", "browser.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity, R.id.btnVotar);
        assertEquals("https://play.google.com/store/apps/details?id=com.pelradex.zombiesfree",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreGamesOpensItsLink() {
        main activity = Host.start().get();
        click(activity, R.id.btnMasJuegos);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Pelradex", open.getDataString());
    }

    @Test
    public void aLinkNothingCanOpenShowsAToast() {
        // With activity checks on and no handler registered, the link cannot start and a toast
        // says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main activity = Host.start().get();
        click(activity, R.id.btnMasJuegos);
        assertEquals("No se pudo abrir el enlace", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getProSharesToUnlockALevelOffersProAndGoesBack() {
        // Level 16 is past the free limit, so Play shows the get-pro screen. Sharing from it saves
        // NIVELMAXIMO as 17, one above the stored level.
        stats().edit().putInt("LEVEL", 16).commit();
        main activity = Host.start().get();
        click(activity, R.id.btnJugar);
        assertTrue(shown(activity) instanceof GetProFragment);

        click(activity, R.id.btnCompartirPRO);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(17, stats().getInt("NIVELMAXIMO", 0));
        // The get button opens the store page of another package id, not this app's.
        click(activity, R.id.btnObtener);
        assertEquals("https://play.google.com/store/apps/details?id=com.pelradex.zombies",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.btnRegresar);
        assertTrue(shown(activity) instanceof MainMenuFragment);
    }

    @Test
    public void leavingAsksToCloseThenFinishes() {
        main activity = Host.start().get();
        click(activity, R.id.btnSalir);
        assertEquals("Está seguro que desea cerrar el juego?", dialogMessage());
        // No keeps the app open, and the back key asks the same question again; only yes finishes
        // and tries to end the process.
        answer(AlertDialog.BUTTON_NEGATIVE);
        activity.onBackPressed();
        assertEquals("Está seguro que desea cerrar el juego?", dialogMessage());
        assertTrue(Host.exits(() -> answer(AlertDialog.BUTTON_POSITIVE)));
        assertTrue(activity.isFinishing());
    }
}
