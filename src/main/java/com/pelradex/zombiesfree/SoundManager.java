/*
 * Loads the game's click and shot effects into one SoundPool and plays them at an effects volume
 * read once from the "ESTADISTICAS" preferences. The same read supplies the music volume and
 * vibration flag that callers get through the getters. Settings are fixed at construction, so
 * picking up changed preferences means building a new instance. Each play method indexes the id
 * lists by load position, which ties a method to a sound file. getRankTitle maps a percentage and
 * a zombie count to a rank string.
 */
package com.pelradex.zombiesfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public class SoundManager
{
    private SoundPool soundPool;
    /**
     * Both volumes are overwritten in the constructor, so the 1.0 initializers never reach a
     * caller.
     */
    private float musicVolume = 1.0f;
    private float effectsVolume = 1.0f;
    private boolean vibrationEnabled = false;
    /**
     * Play methods pick by list position: 0 to 2 hold clic1 to clic3.
     */
    private List<Integer> clickSoundIds;
    /**
     * Positions 0 to 3 hold disparo1 to disparo4, position 4 holds fuego5 and position 5 holds the
     * explosion.
     */
    private List<Integer> shotSoundIds;
    
    public SoundManager(Context packageContext)
    {
        clickSoundIds = new ArrayList<>();
        shotSoundIds = new ArrayList<>();
        SharedPreferences statsPref = packageContext.getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
        // logarithmic mapping of the stored 0-100 slider value; 100 (log of 0) is full volume
        effectsVolume = (float) Math.min(1, 1 - (Math.log(100 - statsPref.getInt("VOLUMENEFECTOS", 50)) / Math.log(100)));
        musicVolume = (float) Math.min(1, 1 - (Math.log(100 - statsPref.getInt("VOLUMENMUSIC", 50)) / Math.log(100)));
        // A missing key counts as enabled, so vibration is on by default even though the field
        // starts false.
        if(statsPref.getBoolean("VIBRAR", true))
        {
            vibrationEnabled = true;
        }
        else
        {
            vibrationEnabled = false;
        }
        // Up to eight sounds can overlap on the music stream.
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        // load is asynchronous, and a play issued before a sample has finished loading produces no
        // sound.
        clickSoundIds.add(soundPool.load(packageContext, R.raw.clic1, 1));
        clickSoundIds.add(soundPool.load(packageContext, R.raw.clic2, 1));
        clickSoundIds.add(soundPool.load(packageContext, R.raw.clic3, 1));
        shotSoundIds.add(soundPool.load(packageContext, R.raw.disparo1, 1));
        shotSoundIds.add(soundPool.load(packageContext, R.raw.disparo2, 1));
        shotSoundIds.add(soundPool.load(packageContext, R.raw.disparo3, 1));
        shotSoundIds.add(soundPool.load(packageContext, R.raw.disparo4, 1));
        shotSoundIds.add(soundPool.load(packageContext, R.raw.fuego5, 1));
        shotSoundIds.add(soundPool.load(packageContext, R.raw.explosion, 1));
    }
    
    public float getMusicVolume()
    {
        return musicVolume;
    }
    
    public float getEffectsVolume()
    {
        return effectsVolume;
    }
    
    /**
     * Thresholds are strict, so exactly 90 falls into the above-75 band. Above 90, fewer than 40
     * zombies gives Exterminador, while 40 or more gives the same Francotirador as 76 to 90. For
     * example, 95 with 50 zombies gives Francotirador, and 25 or below gives TiradorLoco.
     */
    public String getRankTitle(int efectividad, int totalZombis, Context packageContext)
    {
        String titulo;
        if(efectividad > 90)
        {
            if(totalZombis < 40)
            {
                titulo = packageContext.getResources().getString(R.string.Exterminador);
            }
            else
            {
                titulo = packageContext.getResources().getString(R.string.Francotirador);
            }
        }
        else if(efectividad > 75)
        {
            titulo = packageContext.getResources().getString(R.string.Francotirador);
        }
        else if(efectividad > 50)
        {
            titulo = packageContext.getResources().getString(R.string.MaestroAsesino);
        }
        else if(efectividad > 25)
        {
            titulo = packageContext.getResources().getString(R.string.AsesinoDemente);
        }
        else
        {
            titulo = packageContext.getResources().getString(R.string.TiradorLoco);
        }
        return titulo;
    }
    
    public boolean isVibrationEnabled()
    {
        return vibrationEnabled;
    }

    public void release()
    {
        soundPool.release();
    }

    public void playClick1()
    {
        // Both channels get the same volume, with priority 0, no loop and normal rate 1; the
        // returned stream id is discarded, so a playing sound can't be stopped on its own.
        soundPool.play(clickSoundIds.get(0),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }

    public void playClick2()
    {
        soundPool.play(clickSoundIds.get(1),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }

    public void playClick3()
    {
        soundPool.play(clickSoundIds.get(2),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }

    public void playShot1()
    {
        soundPool.play(shotSoundIds.get(0),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }

    public void playShot2()
    {
        soundPool.play(shotSoundIds.get(1),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }

    public void playShot3()
    {
        soundPool.play(shotSoundIds.get(2),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }

    public void playShot4()
    {
        soundPool.play(shotSoundIds.get(3),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }

    public void playShot5()
    {
        soundPool.play(shotSoundIds.get(4),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }

    public void playExplosion()
    {
        // The explosion shares the shot list, at index 5.
        soundPool.play(shotSoundIds.get(5),
                effectsVolume,
                effectsVolume,
                0,
                0,
                1);
    }
}
