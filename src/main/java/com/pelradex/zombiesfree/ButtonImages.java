/*
 * Decodes a fixed set of game drawables into Bitmaps once, in the constructor, and hands each one
 * out through a getter that returns the same instance on every call. TouchControls builds one of
 * these and reads both the images and their sizes to lay out its buttons and joystick.
 */
package com.pelradex.zombiesfree;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ButtonImages
{
  private Bitmap nextLevelButton;
  private Bitmap aimReticle;
  private Bitmap weapon1;
  private Bitmap weapon1Pressed;
  private Bitmap weapon2;
  private Bitmap weapon2Pressed;
  private Bitmap weapon3;
  private Bitmap weapon3Pressed;
  private Bitmap fireButton;
  private Bitmap fireButtonPressed;
  private Bitmap fireButton2;
  private Bitmap fireButton2Pressed;
  private Bitmap tntButton;
  private Bitmap tnt1;
  private Bitmap tnt2;
  private Bitmap tnt3;
  private Bitmap tnt4;
  private Bitmap tnt5;
  private Bitmap exitButton;
  private Bitmap exitButtonCopy;
  private Bitmap joystick;
  private Bitmap joystickBackground;

  /**
   * Every image is decoded eagerly here on the calling thread, so building this object costs one
   * decode per field. BitmapFactory.decodeResource returns null for a resource it cannot decode,
   * and the matching getter would then return null.
   */
  public ButtonImages(Resources resource)
  {
    nextLevelButton = BitmapFactory.decodeResource( resource, R.drawable.btnsiguientenivel );
    aimReticle = BitmapFactory.decodeResource( resource, R.drawable.mira );
    weapon1 = BitmapFactory.decodeResource( resource, R.drawable.arma );
    weapon1Pressed = BitmapFactory.decodeResource( resource, R.drawable.armapresionada );
    weapon2 = BitmapFactory.decodeResource( resource, R.drawable.arma2 );
    weapon2Pressed = BitmapFactory.decodeResource( resource, R.drawable.arma2presionada );
    weapon3 = BitmapFactory.decodeResource( resource, R.drawable.arma3 );
    weapon3Pressed = BitmapFactory.decodeResource( resource, R.drawable.arma3presionada );
    fireButton = BitmapFactory.decodeResource( resource, R.drawable.btndisparo );
    fireButtonPressed = BitmapFactory.decodeResource( resource, R.drawable.btndisparopresionado );
    fireButton2 = BitmapFactory.decodeResource( resource, R.drawable.btndisparo2 );
    fireButton2Pressed = BitmapFactory.decodeResource( resource, R.drawable.btndisparo2presionado );
    tntButton = BitmapFactory.decodeResource( resource, R.drawable.btntnt );
    tnt1 = BitmapFactory.decodeResource( resource, R.drawable.btntnt1 );
    tnt2 = BitmapFactory.decodeResource( resource, R.drawable.btntnt2 );
    tnt3 = BitmapFactory.decodeResource( resource, R.drawable.btntnt3 );
    tnt4 = BitmapFactory.decodeResource( resource, R.drawable.btntnt4 );
    tnt5 = BitmapFactory.decodeResource( resource, R.drawable.btntnt5 );
    exitButton = BitmapFactory.decodeResource( resource, R.drawable.salir );
    exitButtonCopy = BitmapFactory.decodeResource( resource, R.drawable.salir );
    joystick = BitmapFactory.decodeResource( resource, R.drawable.joystick );
    joystickBackground = BitmapFactory.decodeResource( resource, R.drawable.joystick_bg );
  }

  /**
   * Getters return the stored Bitmap fields themselves, not copies, so a caller that recycles or
   * draws into one changes it for every other user of this object.
   */
  public Bitmap getNextLevelButton()
  { return nextLevelButton; }

  /**
   * TouchControls adds half this image's width and height to the reticle position to get the aim
   * point it tests against zombies.
   */
  public Bitmap getAimReticle()
  { return aimReticle; }

  public Bitmap getWeapon1()
  { return weapon1; }

  public Bitmap getWeapon1Pressed()
  { return weapon1Pressed; }

  public Bitmap getWeapon2()
  { return weapon2; }

  public Bitmap getWeapon2Pressed()
  { return weapon2Pressed; }

  public Bitmap getWeapon3()
  { return weapon3; }

  public Bitmap getWeapon3Pressed()
  { return weapon3Pressed; }

  public Bitmap getFireButton()
  { return fireButton; }

  public Bitmap getFireButtonPressed()
  { return fireButtonPressed; }

  public Bitmap getFireButton2()
  { return fireButton2; }

  public Bitmap getFireButton2Pressed()
  { return fireButton2Pressed; }

  /**
   * TouchControls uses this button's size to place the bomb beside the secondary fire button and
   * to size the bomb's touch box.
   */
  public Bitmap getTntButton()
  { return tntButton; }

  public Bitmap getTnt1()
  { return tnt1; }

  public Bitmap getTnt2()
  { return tnt2; }

  public Bitmap getTnt3()
  { return tnt3; }

  public Bitmap getTnt4()
  { return tnt4; }

  public Bitmap getTnt5()
  { return tnt5; }

  public Bitmap getExitButton()
  { return exitButton; }

  /**
   * TouchControls uses this image's width and height for the knob's travel limits inside the pad
   * and for the edges that bound the reticle position.
   */
  public Bitmap getJoystick()
  { return joystick; }

  /**
   * The background's size fixes the pad centre and, together with the knob size, the square that
   * the knob is clamped to in TouchControls.
   */
  public Bitmap getJoystickBackground()
  { return joystickBackground; }

}
