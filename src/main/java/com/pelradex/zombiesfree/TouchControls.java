/*
 * Turns screen touches into game input: two fire buttons that test the reticle centre against
 * GameView's zombie lists, a TNT button that is armed and then dragged, an exit button, a joystick
 * that steers the reticle, and, in mode 2, a next-level button. onTouch passes each event to
 * processTouch, which feeds each pointer to handleTouch, and handleTouch asks checkPointer whether
 * that pointer is pressing. The results are kept in fields that the game reads through getters and
 * changes through setters and reset(). All buttons share one tap cooldown, and the pad centre is
 * static, so every instance shares it.
 */
package com.pelradex.zombiesfree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class TouchControls  implements View.OnTouchListener
{

  private ButtonImages buttonImages;

  private int screenWidth;
  private int screenHeight;
  private int fireX;
  private int fireY;
  private int secondaryX;
  private int secondaryY;
  private int cannonX;
  private int cannonY;

  private int padAreaX;
  private int padAreaY;

  private int exitX;
  private int exitY;

  private int nextLevelX;
  private int nextLevelY;

  private int bombX;
  private int bombY;
  private int bombStartX;
  private int bombStartY;
  private int dragX;
  private int dragY;

  /**
   * When processTouch is called with null, it replays this event, so the same touch can be
   * processed again.
   */
  private MotionEvent lastEvent;

  // Var para el pad (base)
  public int padLeft = 0; // Margenes (deben ser iguales a los margenes del background mas el grosor del knob)
  /**
   * These are the knob's clamp limits: the edges of the pad background moved inward by half the
   * knob image, so the knob never draws past the background.
   */
  public int padTop = 0;
  public int padRight = 0;
  public int padBottom = 0;

  // Centro del pad
  public static int padCenterX = 425;
  public static int padCenterY = 267;

  public Point knobPosition = new Point(425, 267);
  /**
   * Angle in degrees in the range (0, 360], taken from atan2(dx, dy): 360 points toward larger y,
   * 90 toward larger x, 180 toward smaller y and 270 toward smaller x.
   */
  public double angle = 0; // Angulo del knob
  private double distance = 0; // Distancia del centro
  /**
   * Knob distance divided by half the clamp width, so it runs from 0 at the centre to 1 at the
   * clamp edge.
   */
  public float strength = 0; // intensidad

  // Interfaz para el juego
  private int shotCount;
  private int hitCount;
  private int headShotCount;
  private int tntKills;
  private Boolean padTouched = false;
  private Boolean bombTouched = false;

  private GameView view;

  /**
   * Set to true by every accepted shot and cleared only through setFiring.
   */
  private boolean firing = false;

  private int aimAngle = 0;

  private boolean primaryHeld = false;
  private boolean secondaryHeld = false;
  private boolean bombArmed = false;
  private boolean dragging = false;
  private int armedSeconds = 0;
  private boolean exitHeld = false;
  private boolean nextLevelHeld = false;

  /**
   * In mode 1, handleTouch processes the play controls and in mode 2 only the next-level button;
   * any other value ignores touches.
   */
  private int mode = 1; // Juego

  /**
   * When false, a reticle pushed past one edge jumps to the opposite edge instead of stopping
   * there.
   */
  private boolean clampToBounds = true; // Tope en pantalla el movil (colisiones contra paredes)

  /**
   * Picks the shot sound: above 12 gives playShot3, 7 to 12 gives playShot2, and anything lower
   * gives playShot1.
   */
  private int weaponTier = 1; // Arma

  /**
   * Extra pixels added on every side of the button touch boxes; at 0 the boxes match the images
   * exactly.
   */
  int touchMargin = 0;

  /**
   * Top-left corner of the aim reticle; hits are tested at this point plus half the reticle size.
   */
  public Point playerPosition = new Point(220, 150);

  private int specialAmmo; // Balas para disparo

  /**
   * One timestamp is shared by the fire, secondary, bomb, exit and next-level buttons, so a tap on
   * any of them within 250 ms of an accepted tap on another is ignored.
   */
  private long lastTapTime = 0;
  private int tapCooldown = 250;

  public TouchControls(GameView view, Context context, int width, int height, int fireX, int fireY, int secondaryX,
      int secondaryY, int exitX, int exitY, int nextLevelX, int nextLevelY)
  {
    this.view = view;
    screenWidth = width;
    screenHeight = height;
    buttonImages = new ButtonImages( context.getResources() );

    this.fireX = fireX;
    this.fireY = fireY;

    this.secondaryX = secondaryX;
    this.secondaryY = secondaryY;

    // reset() runs before padCenterX and padCenterY are computed below, so the knob position it
    // sets comes from whatever the static fields held at that point.
    reset();

    this.exitX = exitX;
    this.exitY = exitY;

    this.nextLevelX = nextLevelX;
    this.nextLevelY = nextLevelY;

    // Corner of the pad area: one tenth of the width from the left and one twelfth of the height
    // above the bottom; a 1280x720 screen gives (128, 660), and a 200x200 background then centres
    // the pad at (228, 560).
    padAreaX = screenWidth / 10;
    padAreaY = screenHeight - ( screenHeight / 12 );

    padCenterX = padAreaX + ( buttonImages.getJoystickBackground().getWidth() / 2 );
    padCenterY = padAreaY - ( buttonImages.getJoystickBackground().getHeight() / 2 );

    // With that 200-wide background and an 80-wide knob, padLeft = 228 - 100 + 40 = 168 and
    // padRight = 288, giving the knob 120 pixels of travel.
    padLeft = padCenterX - ( buttonImages.getJoystickBackground().getWidth() / 2 ) + ( buttonImages.getJoystick().getWidth() / 2 );
    padRight = padCenterX + ( buttonImages.getJoystickBackground().getWidth() / 2 ) - ( buttonImages.getJoystick().getWidth() / 2 );
    padTop = padCenterY - ( buttonImages.getJoystickBackground().getHeight() / 2 ) + ( buttonImages.getJoystick().getHeight() / 2 );
    padBottom = padCenterY + ( buttonImages.getJoystickBackground().getHeight() / 2 ) - ( buttonImages.getJoystick().getHeight() / 2 );
  }

  /**
   * Clears the per-round counters and sets the bomb, aim point and cannon back to their
   * starting places. specialAmmo, the mode and the weapon tier are left unchanged.
   */
  public void reset()
  {
    // Places the bomb to the left of the secondary button by a 25th of the screen width plus half
    // the TNT image width, and half the TNT image height below secondaryY.
    bombX = secondaryX - ( ( screenWidth / 25 ) + ( buttonImages.getTntButton().getWidth() / 2 ) );
    bombY = secondaryY + ( buttonImages.getTntButton().getHeight() / 2 );
    // The starting point is kept so the bomb can be drawn or put back there after a drag.
    bombStartX = bombX;
    bombStartY = bombY;
    shotCount = 0;
    hitCount = 0;
    headShotCount = 0;
    tntKills = 0;

    knobPosition = new Point( padCenterX, padCenterY );

    // The reticle starts centred on the screen, offset using the joystick image size.
    playerPosition = new Point( screenWidth / 2 - buttonImages.getJoystick().getWidth() / 2,
        screenHeight / 2 - buttonImages.getJoystick().getHeight() / 2 );

    cannonX = screenWidth / 2 - buttonImages.getWeapon1().getWidth() / 2;
    // The cannon image sticks down past the bottom edge by 30% of its height, so only its top 70%
    // shows.
    cannonY = screenHeight - buttonImages.getWeapon1().getHeight() + (int)( buttonImages.getWeapon1().getHeight() * 0.30 );

    aimAngle = 0;

    bombTouched = false;
  }

  public int getShotCount()
  { return shotCount; }
  public void setTntKills( int val )
  { tntKills = val; }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    processTouch( event );
    return true;
  }

  @SuppressLint("NewApi")
  public void processTouch(MotionEvent event)
  {
    boolean processed = false;
    if ( event != null || lastEvent != null )
    {
      if ( event == null && lastEvent != null )
        event = lastEvent;
      else
        lastEvent = event;

      if ( view.getContext().getPackageManager().hasSystemFeature( PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH ) )
      {
        for ( int i = 0; i < event.getPointerCount(); i++ )
        {
          int x = (int)event.getX( i );
          int y = (int)event.getY( i );
          processed = ( handleTouch( x, y, event, i, true ) == 1 );
          if ( processed )
            break;
        }
      }
      else
      {
        int x = (int)event.getX();
        int y = (int)event.getY();
        processed = ( handleTouch( x, y, event, -1, false ) == 1 );
      }
    }
  }

  /**
   * Tests one touch point against fire, secondary fire, bomb, exit and the pad in that order, then
   * recomputes the aim angle. It returns 1 only when exit or next level is accepted, which makes
   * processTouch stop looking at further pointers.
   */
  private int handleTouch(int x, int y, MotionEvent event, int index, boolean multi)
  {
    if ( mode == 1 )
    {
      // Fire
      if ( x >= fireX - touchMargin && x <= fireX + buttonImages.getFireButton().getWidth() + touchMargin && y >= fireY - touchMargin
          && y <= fireY + buttonImages.getFireButton().getHeight() + touchMargin )
      {

        if ( SystemClock.elapsedRealtime() - lastTapTime >= tapCooldown )
        {
          lastTapTime = SystemClock.elapsedRealtime();
          // move is false, so only a down event of this pointer counts; sliding a finger onto the
          // button does not fire.
          primaryHeld = checkPointer( index, event, true, multi, false );

          if ( primaryHeld )
          {
            firing = true;
            if ( weaponTier > 12 )
              view.get_funcionesjuego().playShot3();
            else if ( weaponTier > 6 )
              view.get_funcionesjuego().playShot2();
            else
              view.get_funcionesjuego().playShot1();
            shotCount++;

            // Colision contra los zombies caminantes
            boolean hit = false;
            // Checks the list from last to first, and only the first zombie whose hitRegion is
            // non-zero takes the shot; region 1 also counts as a head shot.
            for ( int i = view.enemies.size() - 1; i >= 0; i-- )
            {
              WalkingZombie en = view.enemies.get( i );
              // Aim point is the reticle centre: a 64x64 reticle at (220, 150) tests (252, 182).
              int reg = en.hitRegion( playerPosition.x + buttonImages.getAimReticle().getWidth() / 2, playerPosition.y + buttonImages.getAimReticle().getHeight() / 2 );
              if ( reg != 0 )
              {
                hit = true;
                view.vibrate( 150 );
                if ( reg == 1 )
                  headShotCount++;

                hitCount++;
                en.hit( reg, playerPosition.x + buttonImages.getAimReticle().getWidth() / 2, playerPosition.y + buttonImages.getAimReticle().getHeight() / 2, false );
                break;
              }
            }

            // Colision contra los zombies suelo
            if ( !hit )
            {
              // Ground zombies are tested only when no walking zombie was hit, and they never add
              // to the head-shot count.
              for ( int i = view.obstacles.size() - 1; i >= 0; i-- )
              {
                GroundZombie ob = view.obstacles.get( i );
                int reg = ob.hitRegion( playerPosition.x + buttonImages.getAimReticle().getWidth() / 2, playerPosition.y + buttonImages.getAimReticle().getHeight() / 2 );
                if ( reg != 0 )
                {
                  view.vibrate( 150 );
                  hitCount++;
                  ob.hit( reg, false );
                  break;
                }
              }
            }
          }
        }
      }
      else
      {
        // Each pointer outside the button clears this, so when several pointers are processed, the
        // last one checked decides its value.
        primaryHeld = false;
      }

      // Secondary Fire
      if ( specialAmmo > 0 )
      {
        if ( x >= secondaryX - touchMargin && x <= secondaryX + buttonImages.getFireButton2().getWidth() + touchMargin && y >= secondaryY - touchMargin
            && y <= secondaryY + buttonImages.getFireButton2().getHeight() + touchMargin )
        {
          if ( SystemClock.elapsedRealtime() - lastTapTime >= tapCooldown )
          {
            lastTapTime = SystemClock.elapsedRealtime();
            secondaryHeld = checkPointer( index, event, true, multi, false );

            if ( secondaryHeld )
            {
              firing = true;
              // Ammo is spent before the hit test, so a missed shot still uses one round.
              specialAmmo--;
              view.get_funcionesjuego().playShot4();
              shotCount++;

              // Colision contra los zombies caminantes
              boolean hit = false;
              for ( int i = view.enemies.size() - 1; i >= 0; i-- )
              {
                WalkingZombie en = view.enemies.get( i );
                int reg = en.hitRegion( playerPosition.x + buttonImages.getAimReticle().getWidth() / 2,
                    playerPosition.y + buttonImages.getAimReticle().getHeight() / 2 );
                if ( reg != 0 )
                {
                  hit = true;
                  view.vibrate( 300 );

                  hitCount++;
                  en.hit( reg, playerPosition.x + buttonImages.getAimReticle().getWidth() / 2,
                      playerPosition.y + buttonImages.getAimReticle().getHeight() / 2, true );
                  break;
                }
              }

              // Colision contra los zombies suelo
              if ( !hit )
              {
                for ( int i = view.obstacles.size() - 1; i >= 0; i-- )
                {
                  GroundZombie ob = view.obstacles.get( i );
                  int reg = ob.hitRegion( playerPosition.x + buttonImages.getAimReticle().getWidth() / 2,
                      playerPosition.y + buttonImages.getAimReticle().getHeight() / 2 );
                  if ( reg != 0 )
                  {
                    view.vibrate( 300 );

                    hitCount++;
                    ob.hit( reg, true );
                    break;
                  }
                }
              }

            }
          }
        }
        else
          secondaryHeld = false;

      }

      // Bomba
      if ( !dragging
          && ( ( x >= bombX - 30 - touchMargin && x <= bombX + buttonImages.getTntButton().getWidth() + 30 + touchMargin && y >= bombY - 30 - touchMargin && y <= bombY
              + buttonImages.getTntButton().getHeight() + 30 + touchMargin ) || ( bombTouched
              && x >= bombX - 500 - touchMargin && x <= bombX + buttonImages.getTntButton().getWidth() + 500 + touchMargin && y >= bombY - 500 - touchMargin && y <= bombY
              + buttonImages.getTntButton().getHeight() + 500 + touchMargin ) ) )
      {

        // The bomb box is 30 pixels larger than the image on each side, or 500 once bombTouched is
        // set, and it is skipped entirely while dragging. The first accepted press arms the bomb;
        // a later press sets bombTouched; a later non-press event on a touched bomb starts the
        // drag.
        if ( SystemClock.elapsedRealtime() - lastTapTime >= tapCooldown )
        {
          lastTapTime = SystemClock.elapsedRealtime();
          if ( bombArmed )
          {

            if ( checkPointer( index, event, true, multi, false ) )
            {
              bombTouched = true;
              dragging = false;
            }
            else if ( bombTouched )
              dragging = true;
          }
          else
          {
            bombArmed = checkPointer( index, event, true, multi, false );
            if ( bombArmed )
            {
              // Stores the game's seconds counter at the moment of arming.
              armedSeconds = view.get_intSegundos();

              view.get_funcionesjuego().playShot5();
            }
          }

          // Once dragging is true, the !dragging test above skips this block, so dragX and dragY
          // keep this first drag point until setDragging(false).
          if ( dragging )
          {
            dragX = x;
            dragY = y;
          }
        }
      }

      // En caso de salir
      boolean handled = false;
      if ( x >= exitX - touchMargin && x <= exitX + buttonImages.getExitButton().getWidth() + touchMargin && y >= exitY - touchMargin
          && y <= exitY + buttonImages.getExitButton().getHeight() + touchMargin )
      {

        // handled stops a touch on the exit button from also moving the pad.
        handled = true;
        if ( SystemClock.elapsedRealtime() - lastTapTime >= tapCooldown )
        {
          lastTapTime = SystemClock.elapsedRealtime();
          exitHeld = checkPointer( index, event, true, multi, false );

          if ( exitHeld )
          {
            view.get_funcionesjuego().playClick3();
            view.exitToMenu();
            return 1;
          }
        }
      }
      else
      {
        exitHeld = false;
      }

      // Pad
      if ( !handled && x > 0 && x < padCenterX + buttonImages.getJoystickBackground().getWidth() + 250
          && y > padCenterY - ( buttonImages.getJoystickBackground().getHeight() + 250 ) && y < screenHeight )
      {

        // The pad region reaches 250 pixels beyond the background to the right and above it, so a
        // touch that has drifted off the pad still steers.
        knobPosition = new Point();
        // move is true, so move events count here as well as presses, letting the knob follow the
        // finger.
        padTouched = checkPointer( index, event, true, multi, true ); // Mover con el dedo

        if ( padTouched )
        {
          knobPosition.x = x; // Coger la posicion del dedo en el X
          knobPosition.y = y; // Coger la posicion del dedo en el Y

          if ( knobPosition.x < padLeft )
            knobPosition.x = padLeft;
          if ( knobPosition.x > padRight )
            knobPosition.x = padRight;
          if ( knobPosition.y < padTop )
            knobPosition.y = padTop;
          if ( knobPosition.y > padBottom )
            knobPosition.y = padBottom;

          // Compute the angle between the center of the pad and the touch position
          angle = Math.atan2( ( knobPosition.x - padCenterX ), ( knobPosition.y - padCenterY ) ) / ( Math.PI / 180 );
          angle += 360;
          if ( angle > 360 )
            angle -= 360;
        }
        else if ( !padTouched )
        {
          knobPosition.x = padCenterX;
          knobPosition.y = padCenterY;
        }

        // Compute the distance between the center of the pad and the touch position
        distance = Math.abs( Math.sqrt( ( knobPosition.x - padCenterX ) * ( knobPosition.x - padCenterX )
            + ( knobPosition.y - padCenterY ) * ( knobPosition.y - padCenterY ) ) );
        // The cap is half the clamp width (integer division); with 120 pixels of travel, distance
        // stops at 60 and strength reaches 1.0.
        distance = distance > ( padRight - padLeft ) / 2 ? ( padRight - padLeft ) / 2 : distance;
        strength = (float)( distance * 2f ) / ( padRight - padLeft );

        // The reticle moves a third of the knob distance along the pad angle each time a touch is
        // processed: at angle 90 and distance 60, x grows by 20. Compound assignment to an int
        // truncates, so steps under one pixel are dropped.
        playerPosition.x += Math.sin( ( angle ) * ( Math.PI / 180 ) ) * ( distance / 3 );
        playerPosition.y += Math.cos( angle * ( Math.PI / 180 ) ) * ( distance / 3 );

        // Bounds use the joystick image size, not the reticle size.
        if ( playerPosition.x > screenWidth - buttonImages.getJoystick().getWidth() )
        {
          if ( clampToBounds )
            playerPosition.x = screenWidth - buttonImages.getJoystick().getWidth();
          else
            playerPosition.x = 0;
        }
        if ( playerPosition.x < 0 )
        {
          if ( clampToBounds )
            playerPosition.x = 0;
          else
            playerPosition.x = screenWidth - buttonImages.getJoystick().getWidth();
        }
        if ( playerPosition.y > screenHeight - buttonImages.getJoystick().getHeight() )
        {
          if ( clampToBounds )
            playerPosition.y = screenHeight - buttonImages.getJoystick().getHeight();
          else
            playerPosition.y = 0;
        }
        if ( playerPosition.y < 0 )
        {
          if ( clampToBounds )
            playerPosition.y = 0;
          else
            playerPosition.y = screenHeight - buttonImages.getJoystick().getHeight();
        }
      }
      else
      {
        // A touch outside the pad, or on exit, snaps the knob back to the centre.
        knobPosition.x = padCenterX;
        knobPosition.y = padCenterY;
      }

      // Mirilla
      aimAngle = (int)( Math.atan2( playerPosition.x + buttonImages.getAimReticle().getWidth() / 2 - screenWidth / 2,
          playerPosition.y - screenHeight )
          / ( Math.PI / 180 ) );
      aimAngle += 360;
      if ( aimAngle > 360 )
        aimAngle -= 360;

      aimAngle = 180 - aimAngle;
    }
    else if ( !padTouched && mode == 1 )
    {
      knobPosition.x = padCenterX;
      knobPosition.y = padCenterY;
    }

    if ( mode == 2 )
    {
      // Index -1 accepts a press from any pointer, and the knob jumps to the primary pointer's
      // position.
      if ( checkPointer( -1, event, true, multi, false ) )
      {
        knobPosition = new Point( (int)event.getX(), (int)event.getY() );
      }

      // Unlike the other buttons, the next-level box has no touchMargin.
      if ( x >= nextLevelX && x <= nextLevelX + buttonImages.getNextLevelButton().getWidth() && y >= nextLevelY
          && y <= nextLevelY + buttonImages.getNextLevelButton().getHeight() )
      {

        if ( SystemClock.elapsedRealtime() - lastTapTime >= tapCooldown )
        {
          lastTapTime = SystemClock.elapsedRealtime();
          nextLevelHeld = true;

          view.get_funcionesjuego().playClick3();
          view.endRound();

          return 1;
        }
      }
      else
      {
        nextLevelHeld = false;
      }
    }
    return 0;
  }

  /**
   * Returns true when this event is a press by the given pointer. In multi mode the action index
   * must equal index, or index must be -1; up events give false; down events give true; any other
   * action gives true only when move is set. For a move event the action index is 0, so only the
   * first pointer passes the index test.
   */
  private boolean checkPointer(int index, MotionEvent event, boolean validTouch, boolean multi, boolean move)
  {
    boolean touched = false;
    if ( multi && ( event.getActionIndex() == index || index == -1 ) )
    {
      if ( event.getActionMasked() == MotionEvent.ACTION_UP
          || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP )
      {} // Released
      else if ( event.getActionMasked() == MotionEvent.ACTION_DOWN
          || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN || move )
      {
        if ( validTouch )
          touched = true; // Pressed
      }
    }
    else if ( !multi )
    {
      // In single-touch mode only ACTION_DOWN counts, so moves never register here.
      if ( event.getAction() == MotionEvent.ACTION_DOWN )
      { // Pressed
        if ( validTouch )
          touched = true;
      }
      else if ( event.getAction() == MotionEvent.ACTION_UP )
      { // Released
        if ( validTouch )
          ;
      }
    }

    return touched;
  }

  public int getHitCount()
  {
    return hitCount;
  }

  public int getHeadShotCount()
  {
    return headShotCount;
  }

  public int getTntKills()
  {
    return tntKills;
  }

  public int getSpecialAmmo()
  {
    return specialAmmo;
  }

  /**
   * The game's seconds value recorded when the bomb was armed.
   */
  public int getArmedSeconds()
  {
    return armedSeconds;
  }

  public boolean isFiring()
  {
    return firing;
  }

  public int getCannonX()
  {
    return cannonX;
  }

  public int getCannonY()
  {
    return cannonY;
  }

  /**
   * Rotation for the cannon in degrees: 0 points up and positive values lean right.
   */
  public int getAimAngle()
  {
    return aimAngle;
  }

  public boolean isPrimaryHeld()
  {
    return primaryHeld;
  }

  public boolean isSecondaryHeld()
  {
    return secondaryHeld;
  }

  public int getBombX()
  {
    return bombX;
  }

  public int getBombY()
  {
    return bombY;
  }

  public int getDragX()
  {
    return dragX;
  }

  public int getDragY()
  {
    return dragY;
  }

  /**
   * The bomb's position as set by reset(), kept apart from bombX and bombY, which setters can
   * change.
   */
  public int getBombStartX()
  {
    return bombStartX;
  }

  public int getBombStartY()
  {
    return bombStartY;
  }

  public boolean isBombArmed()
  {
    return bombArmed;
  }

  public boolean isDragging()
  {
    return dragging;
  }

  public int getPadAreaX()
  {
    return padAreaX;
  }

  public int getPadAreaY()
  {
    return padAreaY;
  }

  /**
   * Secondary fire works only while this value is above 0.
   */
  public void setSpecialAmmo( int specialAmmo )
  {
    this.specialAmmo = specialAmmo;
  }

  /**
   * Switches handleTouch between the play controls (1) and the next-level button (2).
   */
  public void setMode( int mode )
  {
    this.mode = mode;
  }

  public void setBombX( int bombX )
  {
    this.bombX = bombX;
  }

  public void setBombY( int bombY )
  {
    this.bombY = bombY;
  }

  /**
   * Only changes which shot sound the primary button plays.
   */
  public void setWeaponTier( int weaponTier )
  {
    this.weaponTier = weaponTier;
  }

  public void setPrimaryHeld( boolean primaryHeld )
  {
    this.primaryHeld = primaryHeld;
  }

  public void setSecondaryHeld( boolean secondaryHeld )
  {
    this.secondaryHeld = secondaryHeld;
  }

  public void setBombArmed( boolean bombArmed )
  {
    this.bombArmed = bombArmed;
  }

  public void setDragging( boolean dragging )
  {
    this.dragging = dragging;
  }

  public void setFiring(boolean f )
  {
    firing = f;
  }

}
