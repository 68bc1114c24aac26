package com.google.a.a.a;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.k;

/**
 * Stand-in for the Play Games base activity, a sign-in helper. The account signed in with is the
 * system property games.player; with none set, sign-in fails. A player who signed in and has not
 * signed out since is signed in again at the next start.
 */
public abstract class a extends FragmentActivity {
    private static final String PREFERENCES = "games_sign_in";
    private static final String SIGNED_IN = "signed_in";

    private final k apiClient = new k();

    @Override
    protected void onStart() {
        super.onStart();
        if (!h() && getSharedPreferences(PREFERENCES, MODE_PRIVATE).getBoolean(SIGNED_IN, false)) {
            i();
        }
    }

    public k g() {
        return apiClient;
    }

    public boolean h() {
        return apiClient.isConnected();
    }

    public void i() {
        String account = System.getProperty("games.player");
        if (account == null || account.isEmpty()) {
            o_();
            return;
        }
        apiClient.connect(account);
        rememberSignedIn(true);
        p_();
    }

    public void j() {
        apiClient.disconnect();
        rememberSignedIn(false);
    }

    public void b(String message) {
        new AlertDialog.Builder(this).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }

    private void rememberSignedIn(boolean signedIn) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit();
        editor.putBoolean(SIGNED_IN, signedIn);
        editor.commit();
    }

    public abstract void o_();

    public abstract void p_();
}
