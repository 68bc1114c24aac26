package com.pelradex.zombiesfree;

import java.util.TimerTask;

class GameTimerTask extends TimerTask
{
  final GameView owner;

  GameTimerTask( GameView owner )
  {
    super();
    this.owner = owner;
  }

  @Override
  public void run()
  {
    // Runs once per tick of the scheduling timer. In state 2 it records the round length once,
    // while roundTime is still 0, and keeps it between 1 and 60.
    owner.intSegundos++;
    // En el estado 2 se fija una sola vez la duración de la ronda (entre 1 y 60 segundos)
    if ( owner.state == 2 && owner.roundTime == 0 )
    {
      owner.roundTime = owner.intSegundos;
      if ( owner.roundTime < 1 )
        owner.roundTime = 1;
      if ( owner.roundTime > 60 )
        owner.roundTime = 60;
    }
  }
}
