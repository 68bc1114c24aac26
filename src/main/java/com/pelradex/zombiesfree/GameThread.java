package com.pelradex.zombiesfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * The render loop. It calls onIdle, draws one frame, then sleeps until 100 ms have passed, so it
 * runs at up to 10 frames per second. State 2 pauses the loop with one-second polls, and any other
 * value ends it.
 */
public class GameThread extends Thread
{
  private SurfaceHolder holder;
  int state = 1; // Estado del hilo (1: en marcha, 2: en pausa)
  GameView view; // Objeto del juego (contiene el método "drawGame" que dibuja cada frame)

  public GameThread(SurfaceHolder holder, Context context, Handler handler, GameView view)
  {
    this.holder = holder;
    this.view = view;

  }

  @Override
  public void run()
  {

    while ( state == 1 )
    { // Bucle infinito mientras dure el juego (mientras no se salga del juego),
      Log.d( "State", "Thread is runnig" );
      view.onIdle(); // Llamada a onIdle de GameView
      long startTime = System.currentTimeMillis(); // Capturar el instante de tiempo actual (milisegundos desde
                                                   // el 1/1/1970

      Canvas canvas = null; // Definir la superficie de dibujo

      try
      {
        canvas = holder.lockCanvas( null ); // Establecer el lienzo al hilo gráfico

        // Drawing locks on the holder so code that syncs on it does not see a frame half drawn.
        synchronized ( holder )
        {
          if ( canvas != null )
          {
            canvas.drawColor( Color.WHITE );
            view.drawGame( canvas ); // Dibujar el juego sobre el lienzo
          }
        }

      }
      finally
      {
        // lockCanvas can return null when the surface is not ready. The frame is then skipped, but
        // onIdle still ran.
        if ( canvas != null )
        {
          holder.unlockCanvasAndPost( canvas ); // Desbloquear el lienzo y dibujarlo (renderizar el siguiente
                                                // frame)
        }
      }

      long balance = ( 100 ) - ( System.currentTimeMillis() - startTime ); // 100 ms entre frames
      try
      {
        if ( balance > 0 )
        {
          sleep( balance );
        }
        else
        {
          // An overrunning frame still sleeps 10 ms so the thread gives way to others.
          sleep( 10 );
        }

      }
      catch ( Exception e )
      {

      }
      while ( state == 2 )
      {
        Log.d( "State", "Thread is pausing" );
        try
        {
          sleep( 1000 );
        }
        catch ( InterruptedException e1 )
        {
          e1.printStackTrace();
        }
      }
    }

  }
}
