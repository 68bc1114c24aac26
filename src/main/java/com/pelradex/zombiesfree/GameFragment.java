/*
 * Supplies a new GameView, built on the hosting activity, each time this fragment's view is
 * created; the container and saved state are ignored.
 */
package com.pelradex.zombiesfree;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GameFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return new GameView(getActivity());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
