package com.pelradex.zombiesfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class GameView extends SurfaceView implements SurfaceHolder.Callback{
	// Variables de dimensiones de pantalla y superficie de dibujo
	private int screenHeight, screenWidth;
	// Lógica de los controles táctiles del juego
	private TouchControls gameLogic;
	//Lógica de los botones
	private ButtonImages sprites;
	// Funciones del juego (vibración, explosión, títulos)
	SoundManager gameFunctions;
	// Variable para controlar el hilo principal del juego
	private boolean running;
	// Fondo de pantalla del juego
	private Bitmap background;
	// Instancia del hilo principal del juego
	private GameThread gameThread = null;
	// Ángulo de rotación de las imágenes rotadas
	int rotationAngle = 12;
	// Flag que indica si ya explotó la bomba
	boolean tntTriggered = false;
	// Estado de las transiciones de los niveles
	int state = 1;
	// Número de nivel con el que se inicia el juego
	private int startLevel = 1;
	// Enemigos adicionales por nivel
	private int bonusTargets = 1;
	// Lista con los enemigos
	public List<WalkingZombie> enemies  = new ArrayList<>();
	// Listas para las imágenes de las animaciones de los enemigos
	private List<Bitmap> nurseFrames = new ArrayList<>();
	private List<Integer> nurseSounds = new ArrayList<>();
	private List<Bitmap> monsterFrames = new ArrayList<>();
	private List<Integer> monsterSounds = new ArrayList<>();
	private List<Bitmap> fatFrames = new ArrayList<>();
	private List<Integer> fatSounds = new ArrayList<>();
	private List<Bitmap> crazyFrames = new ArrayList<>();
	private List<Integer> crazySounds = new ArrayList<>();
	private List<Bitmap> barberFrames = new ArrayList<>();
	private List<Integer> barberSounds = new ArrayList<>();
	private List<Bitmap> policeFrames = new ArrayList<>();
	private List<Integer> policeSounds = new ArrayList<>();
	private List<Bitmap> bloodFrames = new ArrayList<>();
	private List<Bitmap> tankFrames = new ArrayList<>();
	public List<GroundZombie> obstacles  = new ArrayList<>();
	private List<Integer> tankSounds = new ArrayList<>();
	private List<Bitmap> tankExplosion = new ArrayList<>();
	private List<Bitmap> coffinFrames = new ArrayList<>();
	private List<Integer> coffinSounds = new ArrayList<>();
	private List<Bitmap> coffinExplosion = new ArrayList<>();
	private List<Bitmap> carFrames = new ArrayList<>();
	private List<Integer> carSounds = new ArrayList<>();
	private List<Bitmap> carExplosion = new ArrayList<>();
	// Cuadros transcurridos
	private int time = 0;
	// Contador de segundos
	int intSegundos = 0;
	// Tiempo de ronda en segundos
	int roundTime = 0;
	// Acierto en el blanco en %
	private int accuracy = 0;
	// Temporizador del juego
	private Timer timer = new Timer();
	// Posiciones en la pantalla de los botones
	private int fireButtonX, fireButtonY, exitX, exitY, counterX, counterY;
	// Posición donde se dibuja el botón de la pantalla de resultados
	private int overlayX, overlayY;
	// Fuente de los sonidos globales del juego
	private SoundPool soundPool;	
	// Variable para guardar el nivel
	private int level;		
	private Context context;

	
	// Constructor que se encarga de cargar los objetos
	// del juego en memoria y de inicializar sus valores, de cargar las imágenes,
	// sonidos y efectos en memoria y de establecer sus propiedades para este juego.
	public GameView(Context context) {
		super(context);
		
		// OBTENER DIMENSIONES DE LA SUPERFICIE DE DIBUJO (siempre en horizontal)
		DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
		// The width and height are swapped when needed so that the layout always assumes
		// landscape, whatever the orientation at construction.
		if (displaymetrics.widthPixels > displaymetrics.heightPixels) {
			screenWidth = displaymetrics.widthPixels; 			 
			screenHeight = displaymetrics.heightPixels;	
		} else {
			screenWidth = displaymetrics.heightPixels;		    
			screenHeight = displaymetrics.widthPixels; 	
		}
		
		// COPIAR CONTEXTO
		this.context = context;
		
		// INICIALIZAR PROPIEDADES
		initLayout();
    	
	    // INICIALIZAR FUENTES, FRAMES DE ANIMACIONES, SONIDOS Y EFECTOS DE ANIMACIONES EN MEMORIA
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);	
		// Enfermero caminando
		nurseFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.enfermero1));
		nurseFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.enfermero2));
		nurseFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.enfermero3));
		nurseFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.enfermero4));
		// Enfermero
		nurseSounds.add(soundPool.load(context, R.raw.enfermero, 1)); 
		nurseSounds.add(soundPool.load(context, R.raw.enfermeromuerte, 1)); 
		// Monstruo caminando
		monsterFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.monstruo1));
		monsterFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.monstruo2));
		monsterFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.monstruo3));
		monsterFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.monstruo4));
		// Monstruo
		monsterSounds.add(soundPool.load(context, R.raw.monstruo, 1)); 
		monsterSounds.add(soundPool.load(context, R.raw.monstruomuerte, 1)); 
		// Gordo caminando
		fatFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.gordito1));
		fatFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.gordito2));
		fatFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.gordito3));
		fatFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.gordito4));
		// Gordo
		fatSounds.add(soundPool.load(context, R.raw.gordito, 1)); 
		fatSounds.add(soundPool.load(context, R.raw.gorditomuerte, 1)); 
		// Loco caminando
		crazyFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.loco1));
		crazyFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.loco2));
		crazyFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.loco3));
		crazyFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.loco4));
		// Loco
		crazySounds.add(soundPool.load(context, R.raw.loco, 1)); 
		crazySounds.add(soundPool.load(context, R.raw.locomuerte, 1)); 
		// Barbero caminando
		barberFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.barbero1));
		barberFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.barbero2));
		barberFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.barbero3));
		barberFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.barbero4));
		// Barbero
		barberSounds.add(soundPool.load(context, R.raw.barbero, 1)); 
		barberSounds.add(soundPool.load(context, R.raw.barberomuerte, 1)); 
		// Poli caminando
		policeFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.policia1));
		policeFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.policia2));
		policeFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.policia3));
		policeFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.policia4));
		// Poli
		policeSounds.add(soundPool.load(context, R.raw.policia, 1)); 
		policeSounds.add(soundPool.load(context, R.raw.policiamuerte, 1)); 
		// Sangre salpicando
		bloodFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.sangre1));
		bloodFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.sangre2));
		bloodFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.sangre3));
		bloodFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.sangre4));		
		// Tanque
		tankFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.tanque1));
		tankFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.tanque2));
		tankFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.tanque3));
		tankSounds.add(soundPool.load(context, R.raw.contenedor, 1)); 
		tankSounds.add(soundPool.load(context, R.raw.explosiontanque, 1)); 
		tankExplosion.add(BitmapFactory.decodeResource(getResources(), R.drawable.tanqueexplosion));
		// Ataud
		coffinFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.ataud1));
		coffinFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.ataud2));
		coffinFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.ataud3));
		coffinSounds.add(soundPool.load(context, R.raw.ataud, 1)); 
		coffinSounds.add(soundPool.load(context, R.raw.explosiontanque, 1)); 
		coffinExplosion.add(BitmapFactory.decodeResource(getResources(), R.drawable.ataudexplosion));
		// Carro
		carFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.carro1));
		carFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.carro2));
		carFrames.add(BitmapFactory.decodeResource(getResources(), R.drawable.carro3));
		carSounds.add(soundPool.load(context, R.raw.carro, 1)); 
		carSounds.add(soundPool.load(context, R.raw.explosion, 1)); 
		carExplosion.add(BitmapFactory.decodeResource(getResources(), R.drawable.carroexplosion));
			
	    // Ejecutar la tarea cada 1 segundo después de un 0 segundos de retardo	
		timer.schedule(new GameTimerTask(this), 0, 1000);	
		
        // Obtener el nivel guardado en las preferencias compartidas
	    level = this.context.getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE).getInt("LEVEL", startLevel);
	}
	
	// Método que inicializa las propiedades del aplicación
	private void initLayout() {
		// Inicializar las funciones del juego
		gameFunctions = new SoundManager(context);		
	    
	    // Registrar a nuestro manejador del Surface para manejar los callback y permitirnos
	    // usar la interfaz de SurfaceHolder.
		SurfaceHolder holder = getHolder();
	    holder.addCallback(this);		
		setFocusable(true);
		
		// PROPIEDADES DE LOS BOTONES PARA SUS IMAGENES
		sprites = new ButtonImages(getContext().getResources());

		// PROPIEDADES DE LA IMAGEN DEL BOTÓN DE ATAQUE
		fireButtonX = screenWidth - (screenWidth/20 + sprites.getFireButton().getWidth());
		// The fire button sits above the bottom margin and is vertically centred with half the
		// joystick background height.
		fireButtonY = screenHeight - (screenHeight/15 + sprites.getJoystickBackground().getHeight()/2 + sprites.getFireButton().getHeight()/2);
		// Propiedades del contador
		counterX = fireButtonX - (screenWidth/25 + sprites.getFireButton2().getWidth());
		counterY = fireButtonY;
		
		// POSICIÓN DEL BOTÓN DE LA PANTALLA DE RESULTADOS
		overlayX = screenWidth/2 - sprites.getNextLevelButton().getWidth()/2;
		// The results button is placed one tenth of the screen height above the bottom. The
		// translucent stats box in drawWon stops 10 pixels above it.
		overlayY = screenHeight - screenHeight/10 - sprites.getNextLevelButton().getHeight();

		// POSICIÓN DEL BOTON DE EXIT
		exitX = screenWidth - BitmapFactory.decodeResource(getResources(), R.drawable.salir).getWidth() - 30;
		exitY = screenHeight/144;
	}
	
	// Rotar el bitmap de una imagen
	public Bitmap rotateBitmap(Bitmap source, float angle)
	{
	      Matrix matrix = new Matrix();
	      matrix.postRotate(angle);
	      // Every call advances rotationAngle by 12, including the cannon rotation on each frame.
	      // This means the bomb's spin speed depends on how many rotations happen per frame.
	      // startRound resets it to 12.
	      rotationAngle += 12;
	      return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	 }

	// Método que se llama para salir del juego al menú principal
	public void exitToMenu(){
		((main) context).showFinishDialog();
	}
	
	// Método que hace vibrar el dispositivo si la vibración está activada
	public void vibrate(int time) {
		if(gameFunctions.isVibrationEnabled()) {
		    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		    v.vibrate(time);
		}
	}	
	
	// Método que redibuja la escena del juego
	@SuppressLint("WrongCall")
	public void drawGame(Canvas canvas) {	
		// IMAGEN DEL FONDO DE PANTALLA
		// Bitmap para escalar el fondo de pantalla a la sup. de dibujado
		Bitmap bgToScale;
		// Elegir el fondo de pantalla según el nivel
		if(level > 30) {
			bgToScale = BitmapFactory.decodeResource(getResources(), R.drawable.bg6);
		} else if(level > 24) {
			bgToScale = BitmapFactory.decodeResource(getResources(), R.drawable.bg5);
		} else if(level > 18) {
			bgToScale = BitmapFactory.decodeResource(getResources(), R.drawable.bg4);
		} else if(level > 12) {
			bgToScale = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);
		} else if(level > 6) {
			bgToScale = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);
		} else {
			bgToScale = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
		}
		// The background is decoded and scaled again on every frame, for the level in effect at
		// that moment.
		background = Bitmap.createScaledBitmap(bgToScale, screenWidth, screenHeight, true);
      	canvas.drawBitmap(background, 0, 0, null);		 	
		
		// HUD: tiempo restante, enemigos eliminados y nivel
		drawHud(canvas);			
		
		// DIBUJAR LOS ELEMENTOS DEL JUEGO SEGÚN EL ESTADIO DEL JUEGO
		if (intSegundos < 60 && enemies.size() != 0) {
			// ESTADIO DE "JUGANDO": Dibuja los botones y demás elementos.
			
			state = 1;
			// The touch handler reads this mode to tell play input from results-screen input.
			gameLogic.setMode(state);
			
			// DIBUJAR LOS OBSTÁCULOS PRIMERO
			// Dibujar las barricadas una a la vez de último a primero
			for (int i = obstacles.size() - 1; i >= 0; i--) {  
				obstacles.get(i).updateAndDraw(canvas);
			}	

			// DIBUJAR LOS ENEMIGOS
			// La cantidad de enemigos visibles aumenta en uno cada 10 cuadros
			time++;
			int intEnemigosVistos = 0;
			for (int i = enemies.size() - 1; i >= 0; i--) {  //draw enemies one per time from last to first
				intEnemigosVistos ++;
				// Each frame adds one to time, and the number of enemies drawn grows by one every
				// 10 frames. For example, time 1 to 9 draws 1 enemy, time 10 draws 2, and time 25
				// draws 3. Enemies are counted from the end of the list, so the last ones added
				// appear first. Undrawn enemies are not updated.
				if(intEnemigosVistos <= (time + 10)/10) {
					enemies.get(i).updateAndDraw(canvas);
				}				
			}			
			
			// DIBUJAR LOS ELEMENTOS DE LA INTERFAZ DE USUARIO (UI) DEL JUEGO
			// MIRA PARA APUNTAR
			canvas.drawBitmap(sprites.getAimReticle(), gameLogic.playerPosition.x, gameLogic.playerPosition.y, null);
			
			// BOTÓN DE ATAQUE NORMAL
			if(gameLogic.isPrimaryHeld()) {
				// Cambiar imagen cuando está presionado
				canvas.drawBitmap(sprites.getFireButtonPressed(), fireButtonX , this.fireButtonY , null);
				// The pressed state is cleared after one drawn frame. The pressed image therefore
				// shows for a single frame per press unless the touch handler sets it again.
				gameLogic.setPrimaryHeld(false);
			} else {
				// Dibujar la imagen del botón cuando no está presionado
				canvas.drawBitmap(sprites.getFireButton(), fireButtonX , this.fireButtonY , null);
			}

			// BOTÓN DE ATAQUE ESPECIAL
			// Mostrar el botón y su contador si quedan balas especiales
			// o si el botón sigue presionado
			if(gameLogic.getSpecialAmmo() > 0 || gameLogic.isSecondaryHeld()) {				
				if(gameLogic.isSecondaryHeld()) {
					canvas.drawBitmap(sprites.getFireButton2Pressed(), this.counterX , this.counterY , null);
					// Cleared after one frame, like the primary button.
					gameLogic.setSecondaryHeld(false);
				} else {
					canvas.drawBitmap(sprites.getFireButton2(), this.counterX , this.counterY , null);
				}
				
				// Contador
				String counterText = "";
				if(gameLogic.getSpecialAmmo() > 0){
				  counterText = String.valueOf(gameLogic.getSpecialAmmo());
				} else {
				  // This branch only runs while the special button is still held with no ammo
				  // left. It shows 1 instead of 0 on the frame of the last shot.
				  counterText = String.valueOf(gameLogic.getSpecialAmmo() + 1); // Mostrar 1 extra cuando ya está en 0
				}
				Paint textPaint= new Paint();
				textPaint.setAntiAlias(true);
				textPaint.setColor(Color.WHITE);
				textPaint.setStrokeWidth(2);
				textPaint.setStyle(Paint.Style.FILL);			
				textPaint.setTextSize(30);
				textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		        Rect bounds = new Rect();
		        textPaint.getTextBounds(counterText, 0, counterText.length(), bounds);
		        
		        // Mostrar el texto en el centro de la imagen del botón
		        float x = counterX + sprites.getFireButton2().getWidth()/2 - (textPaint.measureText(counterText)/2);
		        float y = counterY + sprites.getFireButton2().getHeight()/2 + 10; // 10 de desfase
		        // Dibujar el texto en el canvas del juego
				canvas.drawText(counterText, x, y, textPaint);
			}
			
			// Bomba TNT
			if(gameLogic.isBombArmed() == true){
	            // Mover la bomba en la dirección del arrastre durante sus primeros 5 segundos
				if (gameLogic.isDragging() && (intSegundos - gameLogic.getArmedSeconds() < 5)) {
	                // atan2 takes (dx, dy) instead of (dy, dx), so the angle is measured from the
	                // downward y axis. That is why the step below uses sin for x and cos for y.
	                double new_angle_radians = Math.atan2(gameLogic.getDragX() - gameLogic.getBombStartX(),gameLogic.getDragY() - gameLogic.getBombStartY());
	                // Converting to degrees and adding 360 gives a value in (180, 540]. The next
	                // line folds it into (0, 360]. For example, -90° becomes 270°.
	                double new_angle_degree = 360 + new_angle_radians / (Math.PI / 180);
	                if(new_angle_degree > 360) {new_angle_degree -= 360;}  // keep angle under 360
	                // The bomb moves a fixed step of screenHeight/20 pixels per frame toward the
	                // drag point, whatever the drag distance. On a 1080-pixel-high screen that is
	                // 54 pixels per frame.
	                gameLogic.setBombX((int) (gameLogic.getBombX() + (Math.sin(new_angle_degree*(Math.PI/180)) *  (screenHeight/20))) );
	                gameLogic.setBombY((int) (gameLogic.getBombY() + (Math.cos(new_angle_degree*(Math.PI/180)) *  (screenHeight/20))) );  
				}	
				
				// Mostrar bomba que explotará en 5 segundos
				Bitmap bombBitmap = null;
				Boolean boolDrawBomb = false;
				//Determinar a qué bomba le corresponde la imagen
				if (intSegundos - gameLogic.getArmedSeconds() == 0) {
					bombBitmap = sprites.getTnt1();
					boolDrawBomb = true;
				} else if (intSegundos - gameLogic.getArmedSeconds() == 1) {
					bombBitmap = sprites.getTnt2();
					boolDrawBomb = true;
				} else if (intSegundos - gameLogic.getArmedSeconds() == 2) {
					bombBitmap = sprites.getTnt3();
					boolDrawBomb = true;
				} else if (intSegundos - gameLogic.getArmedSeconds() == 3) {
					bombBitmap = sprites.getTnt4();
					boolDrawBomb = true;
				} else if (intSegundos - gameLogic.getArmedSeconds() == 4) {
					bombBitmap = sprites.getTnt5();
					boolDrawBomb = true;
				} else if (intSegundos - gameLogic.getArmedSeconds() == 5 && !tntTriggered) { 
						vibrate(800);
						tntTriggered = true;
						gameFunctions.playExplosion();
						bombBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tntexplosion);
						
						// Mostrar la explosión en la pantalla
						canvas.drawBitmap(bombBitmap, gameLogic.getBombX() - (bombBitmap.getWidth()/2), gameLogic.getBombY() - (bombBitmap.getHeight()/2), null);
						
						// Dañar a todos los enemigos en los límites de la explosión
						for (int i = enemies.size()-1; i>=0; i--) {
							WalkingZombie enemy = enemies.get(i);
							// Calcular la parte del enemigo que la explosión ha causado daño
							int side = enemy.intersects(gameLogic.getBombX() - (bombBitmap.getWidth()/2), gameLogic.getBombY() - (bombBitmap.getHeight()/2), gameLogic.getBombX() + (bombBitmap.getWidth()/2), gameLogic.getBombY() + (bombBitmap.getHeight()/2));
							// Si la TNT afectó a un entemigo, marcarlo como muerto
	 						if(side != 0){
	 							// Incrementar el puntaje por cada zombi eliminado por la TNT
	 							gameLogic.setTntKills(gameLogic.getTntKills() + 1);
								// Marcar al zombi como muerto si fue afectado por la explosión
	 							enemy.hit(side, -1, -1, true);	 							
							}	
						}
						
						// Dañar a todos los obstáculos en los límites de la explosión
						for (int i = obstacles.size()-1; i>=0; i--) {
							GroundZombie barricade = obstacles.get(i);
							// Calcular la parte del obstáculo que la explosión ha causado daño
							int side = barricade.intersects(gameLogic.getBombX() - (bombBitmap.getWidth()/2), gameLogic.getBombY() - (bombBitmap.getHeight()/2), gameLogic.getBombX() + (bombBitmap.getWidth()/2), gameLogic.getBombY() + (bombBitmap.getHeight()/2));
							// Si la TNT afectó a un obstáculo, marcarlo como destruido
	 						if(side != 0){
	 							barricade.hit(side, true);	 							
							}	
						}						
				}
				if(boolDrawBomb) {
					// Si está arrastrando se rota la imagen de la bomba
					if(gameLogic.isDragging()) {
						bombBitmap = rotateBitmap(bombBitmap, rotationAngle);
					}
					canvas.drawBitmap(bombBitmap, gameLogic.getBombX() - bombBitmap.getWidth()/2, gameLogic.getBombY() - bombBitmap.getHeight()/2, null);
				}
			} else {
				// Dibujar el botón de la TNT en la posición de la bomba
				canvas.drawBitmap(sprites.getTntButton(), gameLogic.getBombX() - (sprites.getTntButton().getWidth()/2), gameLogic.getBombY() - (sprites.getTntButton().getHeight()/2), null);
			}
			
			// BOTÓN PARA SALIR AL MENÚ PRINCIPAL
			canvas.drawBitmap(sprites.getExitButton(), exitX , exitY , null);

			// DIBUJAR LOS CONTROLES DE DISPARO EN PANTALLA
			// JOYSTICK BASE
			int myPadX = gameLogic.getPadAreaX();
			int myPadY = gameLogic.getPadAreaY() - sprites.getJoystickBackground().getHeight();			
			canvas.drawBitmap(sprites.getJoystickBackground(), myPadX , myPadY , null);

			// JOYSTICK
			canvas.drawBitmap(sprites.getJoystick(), gameLogic.knobPosition.x - sprites.getJoystick().getWidth()/2 , gameLogic.knobPosition.y - sprites.getJoystick().getHeight()/2 , null);
			
			// DIBUJAR EL CAÑÓN
			Bitmap barrelBitmap = null;
			// Elegir el cañón de la ametralladora según el nivel
			if(gameLogic.isFiring()) {
				// Estado DISPARANDO
				if(level > 12) {
					barrelBitmap = sprites.getWeapon3Pressed();
				} else if(level > 6) {
					barrelBitmap = sprites.getWeapon2Pressed();
				} else {
					barrelBitmap = sprites.getWeapon1Pressed();
				}	
				// Limpiar las flag para cambiar la imagen del cañón
				gameLogic.setFiring(false);
			} else {
				// Estado NO DISPARANDO
				if(level > 12) {
					barrelBitmap = sprites.getWeapon3();
				} else if(level > 6) {
					barrelBitmap = sprites.getWeapon2();
				} else {
					barrelBitmap = sprites.getWeapon1();
				}
			}
					
			// Rotar el cañón
			barrelBitmap =  rotateBitmap(barrelBitmap, gameLogic.getAimAngle());				
			
			// Posición del cañón
			int cannonY = gameLogic.getCannonY();
			int cannonX = gameLogic.getCannonX();
			
			// Desfase vertical del cañón según su ángulo de rotación
			int cannonDrawY;
			if(gameLogic.getAimAngle() > 0) {
				// The vertical offset scales with the aim angle as a fraction of 90. For example,
				// with weapon height 100 and angle 45, the offset is 100 * 0.6 * 50 / 100 = 30
				// pixels down. Negative angles use 0.5 and, after subtracting, also move the
				// cannon down.
				cannonDrawY = cannonY + (int)(sprites.getWeapon1().getHeight() * 0.6 * (gameLogic.getAimAngle() * 100 / 90) / 100);
			} else {
				cannonDrawY = cannonY - (int)(sprites.getWeapon1().getHeight() * 0.5 * (gameLogic.getAimAngle() * 100 / 90) / 100);
			}
			// Si la mira queda debajo del cañón y a su altura horizontal, bajar el cañón hasta la mira
			if (gameLogic.playerPosition.y > cannonDrawY 
					&& cannonX - sprites.getAimReticle().getWidth() < gameLogic.playerPosition.x + (sprites.getAimReticle().getWidth()/2)
					&& cannonX + sprites.getWeapon1().getWidth() + sprites.getAimReticle().getWidth() > gameLogic.playerPosition.x + (sprites.getAimReticle().getWidth()/2)) {
				cannonDrawY = gameLogic.playerPosition.y + (sprites.getAimReticle().getHeight()/2);
			}
			
			// Dibujar el cañón en el canvas del juego			
			canvas.drawBitmap(barrelBitmap, gameLogic.getCannonX() , cannonDrawY , null);
			
		} else {
			// ESTADIO "DIALOGO": se ejecuta cuando se acaba el tiempo
			// o no quedan enemigos.
			
			state = 2;
			gameLogic.setMode(state);
			
			// Detener la música del juego
			((main)context).pauseGameMusic();
			
			// DIBUJAR EL BOTÓN DE LA PANTALLA DE RESULTADOS
			canvas.drawBitmap(sprites.getNextLevelButton(), overlayX, overlayY, null);			

			// Determinar si se completó el nivel
			if (enemies.size() == 0) {
				// Estadio 1: NIVEL COMPLETADO
				drawWon(canvas);
			} else {
				// Estadio 2: JUGADOR PERDIÓ
				drawLost(canvas);
			}
		}
	}

	/**
	 * This is called when a round ends. On a win, it saves progress and posts scores and
	 * achievements, then either restarts the game or starts the next round.
	 */
	public void endRound() {
		// The second counter is reset first, so the next round starts with a full 60 seconds.
		intSegundos = 0;
		Activity act = (Activity) context;
    	// An empty enemy list means the level was won. On a loss, nothing is saved and the same
    	// level is replayed.
    	if(enemies.size() == 0) {
		    // Preparar para actualizar el nivel guardado
		    level++;
		    
	        // Obtener las estadísticas de las preferencias compartidas    		
    		SharedPreferences preferencesValues = (act.getApplicationContext()).getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
    		// level has already been incremented, so level - 1 + bonusTargets equals the number of
    		// enemies spawned in the round just won. For example, winning level 4 gives 4 + 1 = 5
    		// kills.
    		int roundKills = (level - 1) + bonusTargets;		    
		    int totalKills = preferencesValues.getInt("TOTALELIMINADOS", 0) + roundKills;
		    
		    // ACTUALIZAR LA INFORMACIÓN DE LA PERSISTENCIA LOCAL
		    SharedPreferences.Editor editor = act.getApplicationContext().getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE).edit();
		    editor.putInt("LEVEL", level);
		    // Per-level statistics are stored under the completed level number: "4" holds the
		    // round time, and "4-P" holds the accuracy.
		    editor.putInt(String.valueOf(level-1), roundTime);
		    // accuracy is only computed in drawWon. This value is correct only if the won screen
		    // was drawn before endRound.
		    editor.putInt(String.valueOf(level-1) + "-P", accuracy);
		    editor.putInt("TOTALELIMINADOS", totalKills);
		    editor.commit();

		    // ACTUALIZAR LAS CLASIFICACIONES Y LOGROS DEL USUARIO
			main main = (main) context;
			main.submitScore(R.string.leaderboard_High_Levels, level - 1, "");
			main.submitScore(R.string.leaderboard_Greater_Exterminations, totalKills, "");
			// Logros por nivel alcanzado
			if(level -1 == 5) {
				main.revealAchievement(R.string.achievement_Beginner_Exterminator, " ");
				main.unlockAchievement(R.string.achievement_Noob_Exterminator, "");
			} else if (level -1 == 10) {
				main.revealAchievement(R.string.achievement_Noob_Exterminator, " ");
				main.unlockAchievement(R.string.achievement_Regular_Exterminator, "");
			} else if (level -1 == 15) {
				main.revealAchievement(R.string.achievement_Regular_Exterminator, " ");
				main.unlockAchievement(R.string.achievement_Good_Exterminator, "");
			} else if (level -1 == 20) {
				main.revealAchievement(R.string.achievement_Good_Exterminator, " ");
				main.unlockAchievement(R.string.achievement_Prominent_Exterminator, "");
			} else if (level -1 == 25) {
				main.revealAchievement(R.string.achievement_Prominent_Exterminator, " ");
				main.unlockAchievement(R.string.achievement_Expert_Exterminator, "");
			} else if (level -1 == 30) {
				main.revealAchievement(R.string.achievement_Expert_Exterminator, " ");
				main.unlockAchievement(R.string.achievement_Super_Exterminator, "");		
			} else if (level -1 == 35) {
				main.revealAchievement(R.string.achievement_Super_Exterminator, " ");
			}
			// Logros por tiempo de la ronda
			if(roundTime < 5) {
				main.revealAchievement(R.string.achievement_Super_Fast_Murderer, " ");
			}	else if(roundTime < 10) {
				main.revealAchievement(R.string.achievement_Fast_Murderer, " ");
			}	else if(roundTime < 15) {
				main.revealAchievement(R.string.achievement_Good_Murderer, " ");
			}	
			// Logros por cantidad de disparos
			if(gameLogic.getShotCount() <= 2) {
				main.revealAchievement(R.string.achievement_Super_Fast_Shooter, " ");
			}	else if(gameLogic.getShotCount() <= 4) {
				main.revealAchievement(R.string.achievement_Fast_Shooter, " ");
			}	else if(gameLogic.getShotCount() <= 6) {
				main.revealAchievement(R.string.achievement_Good_Shooter, " ");
			}
			// Logros por precisión
			if(accuracy > 95) {
				main.revealAchievement(R.string.achievement_Super_Sniper, " ");
			}	else if(accuracy > 90) {
				main.revealAchievement(R.string.achievement_Excellent_Sniper, " ");
			}	else if(accuracy > 85) {
				main.revealAchievement(R.string.achievement_Good_Sniper, " ");
			}
			// Logros por disparos a la cabeza
			if(gameLogic.getHeadShotCount() >= 20) {
				main.revealAchievement(R.string.achievement_Sniper_Insane, " ");
			}	else if(gameLogic.getHeadShotCount() >= 10) {
				main.revealAchievement(R.string.achievement_Crazy_Shooter, " ");
			}
			// Logros por eliminados con TNT
			if(gameLogic.getTntKills() >= 15) {
				main.revealAchievement(R.string.achievement_TNT_Exterminator, " ");
			}	else if(gameLogic.getTntKills() >= 7) {
				main.revealAchievement(R.string.achievement_TNT_Expert, " ");
			}
	        // Logros acumulativos por eliminados
			main.incrementAchievement(R.string.achievement_The_Killer, roundKills, " ");
			main.incrementAchievement(R.string.achievement_The_Sniper, roundKills, " ");
			main.incrementAchievement(R.string.achievement_The_Exterminator, roundKills, " ");
	    }
	    
	    // Si no es la versión Pro y se alcanzó el nivel máximo, reiniciar el juego
		boolean pro = false;
		// These are the defaults when the preferences hold no PRO flag or maximum level.
		int maxlevel = 16;
		SharedPreferences preferencesValues = (act.getApplicationContext()).getSharedPreferences("ESTADISTICAS", Context.MODE_PRIVATE);
		pro = preferencesValues.getBoolean("PRO", false);
		maxlevel = preferencesValues.getInt("NIVELMAXIMO", 16);
	    // Without PRO, reaching the maximum level sends the game back to the start instead of
	    // continuing.
	    if (!pro && level >= maxlevel) {
	    	((main)context).restartGame();
	    } else { 
	    	// Continuar al siguiente nivel
	    	startRound();
	    } 
	}
	
	// Método para dibujar la barra de información HUD sobre fondo de pantalla
    protected void drawHud(Canvas canvas) {    	
    	Paint textPaint= new Paint();		
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(screenHeight/20);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);

		int contador;
		// When the round is over, the counter shows 0 time left.
		if(intSegundos < 60 && enemies.size() != 0) {
			contador = intSegundos;
		} else {
			contador = 60;
		}
		
		canvas.drawText(this.getResources().getString(R.string.TiempoRestante)+ ": " + String.valueOf(60 - contador), 10, screenHeight/18 , textPaint);
		// Kills shown are enemies spawned minus enemies still in the list.
		canvas.drawText(this.getResources().getString(R.string.Eliminados)+ ": " + String.valueOf( level + bonusTargets - enemies.size()), screenWidth/9*4, screenHeight/18 , textPaint);
		canvas.drawText(this.getResources().getString(R.string.Nivel)+ ": " + String.valueOf( level), screenWidth/9*7, screenHeight/18 , textPaint);
    }
	
	// Método sin acciones
	public void onIdle() {
	}		
	
	// Método que muestra la pantalla de juego perdido
	protected void drawLost(Canvas canvas) {
		// ENCABEZADO - MENSAJE DE JUEGOS PERDIDO
		String myLostMsgLine1 = this.getResources().getString(R.string.HasPerdido)+ "!";
		Paint textPaint= new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setStrokeWidth(2);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setShadowLayer(5, 10, 10, Color.WHITE);
		textPaint.setTextSize(90);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		Rect bounds = new Rect();
        textPaint.getTextBounds(myLostMsgLine1, 0, myLostMsgLine1.length(), bounds);
        float x = screenWidth/2 - (textPaint.measureText(myLostMsgLine1)/2);
        // The headline is placed about half the screen height down, raised by its own text height.
        float y = screenHeight/4*2 - (bounds.height());
        canvas.drawText(myLostMsgLine1, x, y, textPaint);
        
     // TEXTO INFERIOR - CONTINUAR
     	String myLostMsgFooter = this.getResources().getString(R.string.VolveraIntentar)+ "...";
		textPaint= new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(40);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        bounds = new Rect();
        textPaint.getTextBounds(myLostMsgFooter, 0, myLostMsgFooter.length(), bounds);
        x = screenWidth/2 - (textPaint.measureText(myLostMsgFooter)/2);
        y = screenHeight - screenHeight/10 - (bounds.height());
        canvas.drawText(myLostMsgFooter, x, y, textPaint);
	}	
	
	// Método que inicia una ronda nueva
	public void startRound() {
		// Inicializar los contadores del juego
		time = 0;
		// Counters and touch state are reset before the enemies are rebuilt, so no input carries
		// over from the previous round.
		state = 1;
		gameLogic.setMode(state);
		// Special ammo is half the level, rounded down. Level 1 gives 0 and level 5 gives 2.
		gameLogic.setSpecialAmmo(level / 2);
		roundTime = 0;
		accuracy =  0;
		gameLogic.setBombArmed(false);
		gameLogic.setDragging(false);
		gameLogic.reset();
		rotationAngle = 12;
		tntTriggered = false;	
		
		// Reproducir la música del nivel en cuestión
		((main)context).playMusicForLevel(level);
		
		// Seleccionar el tipo de pistola según el nivel
		gameLogic.setWeaponTier(level);
		
		// GENERAR LOS ZOMBIS Y BARRICADAS	
		    // Elegir el tipo de zombi según el nivel
			enemies = new ArrayList<>();
			
			// Crear todos los zombis
			int intZombiType;
		    Random myrand = new Random();
			// The number of enemies is level + bonusTargets. Every 6 levels adds one more possible
			// type. At levels 1 to 6, types 0 and 1 are both the nurse.
			for(int i=0; i < level + bonusTargets; i++) {
				if(level > 36) {
					// Generar un tipo aleaotorio de zombi
		        	intZombiType =  myrand.nextInt(8);
				} else if(level > 30) {
		        	intZombiType =  myrand.nextInt(7);
				} else if(level > 24) {
		        	intZombiType =  myrand.nextInt(6);
				} else if(level > 18) {
		        	intZombiType =  myrand.nextInt(5);
				} else if(level > 12) {
		        	intZombiType =  myrand.nextInt(4);
				} else if(level > 6) {
		        	intZombiType =  myrand.nextInt(3); 
				} else {
					intZombiType =  myrand.nextInt(2);
				}
				
				// Generar al zombi según el parámetro
				if (intZombiType==0) {
					enemies.add(new WalkingZombie (enemies,this, nurseFrames, null, null, null, bloodFrames, this.soundPool, nurseSounds, 40, false, 3, 0, 2, 20));   
				} else if (intZombiType==1) {
					enemies.add(new WalkingZombie (enemies,this, nurseFrames, null, null, null, bloodFrames, this.soundPool,nurseSounds, 40, false, 3, 0, 2, 20));
				} else if (intZombiType==2) {
					enemies.add(new WalkingZombie (enemies,this, fatFrames, null, null, null, bloodFrames, this.soundPool, fatSounds, 40, false, 4, 0, 2, 20));
				} else if (intZombiType==3) {
					enemies.add(new WalkingZombie (enemies,this, monsterFrames, null, null, null, bloodFrames, this.soundPool, monsterSounds, 40, false, 5, 0, 2, 20));
				} else if (intZombiType==4) {
					enemies.add(new WalkingZombie (enemies,this, barberFrames, null, null, null, bloodFrames, this.soundPool, barberSounds, 40, false, 6, 0, 2, 20));
				} else if (intZombiType==5) {
					enemies.add(new WalkingZombie (enemies,this, crazyFrames, null, null, null, bloodFrames, this.soundPool, crazySounds, 40, false, 7, 0, 2, 20));
				} else if (intZombiType==6) {
					enemies.add(new WalkingZombie (enemies,this, policeFrames, null, null, null, bloodFrames, this.soundPool, policeSounds, 40, false, 8, 0, 2, 20));
				} else {
					enemies.add(new WalkingZombie (enemies,this, nurseFrames, null, null, null, bloodFrames, this.soundPool, nurseSounds, 40, false, 3, 0, 2, 20));
				}
			}		
			
			// Inicializar a los obstáulos
			obstacles = new ArrayList<>();		
			
			// Crear todos los obstáculos
			int intObstacleType;
		    boolean carIsAdded = false;
			// There are always 3 obstacles, and at most one car. A second car roll becomes a tank.
			for(int i=0; i < 3; i++) {
				// Generar un tipo aleaotorio de barricada
				intObstacleType =  myrand.nextInt(3);
								
				// Generar al obstáculo según el parámetro
				if (intObstacleType==0) {
					obstacles.add(new GroundZombie (obstacles,this, tankFrames, tankExplosion, this.soundPool, tankSounds,3));
				} else if (intObstacleType==1) {
					obstacles.add(new GroundZombie (obstacles,this, coffinFrames, coffinExplosion, this.soundPool,coffinSounds, 3));
				} else if (intObstacleType==2) {
				    // Si no hay ningún carro ya en la lista de barricadas, agregar uno
				    if(!carIsAdded) {
				    	obstacles.add(new GroundZombie (obstacles,this, carFrames, carExplosion, this.soundPool,carSounds, 3));
				    	carIsAdded = true;
				    } else {
				    	// Si no, agregar un tanque
						obstacles.add(new GroundZombie (obstacles,this, tankFrames, tankExplosion, this.soundPool, tankSounds,3));
				    }					
				} else {
					// Si no, agregar un tanque
					obstacles.add(new GroundZombie (obstacles,this, tankFrames, tankExplosion, this.soundPool, tankSounds,3));
				}
			}
	}
	
	// Método que muestra la pantalla de nivel ganado
	protected void drawWon(Canvas canvas) {
		// TEXTO SUPERIOR
		String myWonMsgLine1 = this.getResources().getString(R.string.HasGanado)+ "!";
		Paint textPaint= new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setStrokeWidth(2);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setShadowLayer(5, 10, 10, Color.WHITE);
		textPaint.setTextSize(60);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		Rect bounds = new Rect();
        textPaint.getTextBounds(myWonMsgLine1, 0, myWonMsgLine1.length(), bounds);
        float x = screenWidth/2 - (textPaint.measureText(myWonMsgLine1)/2);
        float y = 120;
        canvas.drawText(myWonMsgLine1, x, y, textPaint);
        
        // Posición de la primera línea de datos
        int y2 = (int) (y + bounds.height() + 10);
        
     // CAJA DE DATOS TRANSPARENTE
		// Pintar en la pantalla un cuadro con transparencia de fondo donde colocar la información
		Paint pntTexto = new Paint();
		pntTexto.setStrokeWidth(0);
		pntTexto.setColor(Color.WHITE);
		pntTexto.setAlpha(80);	
		Paint sRectPaint = new Paint();
		// This translucent white box spans 520 pixels, centred, from the first stats line down to
		// just above the results button.
		canvas.drawRect(screenWidth/2 - 250 - 10, y2 - 10 - (bounds.height() / 2), screenWidth/2 + 250 + 10, overlayY - 10 , pntTexto);
		
		// Mostrar las estadísticas del nivel si hay tiempo de ronda registrado
		if (state == 2 && roundTime > 0) {		
			// TEXTO INFERIOR
			String myWonMsgLine2 = this.getResources().getString(R.string.DisparosRealizados)+ ":";
			Paint textPaint2= new Paint();
			textPaint2.setAntiAlias(true);
			textPaint2.setColor(Color.BLACK);
			textPaint2.setTextSize(30);
			textPaint2.setTypeface(Typeface.DEFAULT_BOLD);
	        canvas.drawText(myWonMsgLine2, screenWidth/2 - 250, y2, textPaint2);
	        
	        //someText line 3
	        String myWonMsgLine3 = String.valueOf(gameLogic.getShotCount());
	        bounds = new Rect();
	        textPaint2.getTextBounds(myWonMsgLine3, 0, myWonMsgLine3.length(), bounds);
	        canvas.drawText( myWonMsgLine3, screenWidth/2 + 250 - textPaint2.measureText(myWonMsgLine3), y2, textPaint2);
	        int y3 = y2 + bounds.height() + 10;
	        
	        //someText line 4
	        String myWonMsgLine4 = this.getResources().getString(R.string.DisparosAcertados)+ ":";
	        canvas.drawText(myWonMsgLine4, screenWidth/2 - 250, y3, textPaint2);
	        
	        //someText line 5
	        String myWonMsgLine5 = String.valueOf(gameLogic.getHitCount());
	        canvas.drawText( myWonMsgLine5, screenWidth/2 + 250 - textPaint2.measureText(myWonMsgLine5), y3, textPaint2);     
	        int y4 = y3 + bounds.height() + 10;
	        
	        //someText line 6
	        String myWonMsgLine6 = this.getResources().getString(R.string.DisparosalaCabezaPrecisos)+ ":";
	        canvas.drawText(myWonMsgLine6, screenWidth/2 - 250, y4, textPaint2);
	        
	        //someText line 7
	        String myWonMsgLine7 = String.valueOf(gameLogic.getHeadShotCount());
	        canvas.drawText( myWonMsgLine7, screenWidth/2 + 250 - textPaint2.measureText(myWonMsgLine7), y4, textPaint2); 
	        int y5 = y4 + bounds.height() + 40;   	        
	        
	        //someText line 12
	        String myWonMsgLine12 = this.getResources().getString(R.string.PrecisionAciertos)+ ":";
	        canvas.drawText(myWonMsgLine12, screenWidth/2 - 250, y5, textPaint2);
	        
	        if(gameLogic.getShotCount() > 0) {
	        // Integer division truncates. For example, 7 hits from 9 shots gives 77%. Zero shots
	        // gives 0 instead of dividing by zero.
	        accuracy = gameLogic.getHitCount() * 100 / gameLogic.getShotCount();
    			}else {accuracy = 0;}   

	        String myWonMsgLine13 = accuracy + "%";
	        canvas.drawText(myWonMsgLine13, screenWidth/2 + 250 - textPaint2.measureText(myWonMsgLine13), y5, textPaint2); 	        

	        int y6 = y5 + bounds.height() + 20;   
	        
	        //someText line 8
	        String myWonMsgLine8 = this.getResources().getString(R.string.EliminadosPorTNT)+ ":";
	        canvas.drawText(myWonMsgLine8, screenWidth/2 - 250, y6, textPaint2);
	        
	        //someText line 9
	        String myWonMsgLine9 = String.valueOf(gameLogic.getTntKills());
	        canvas.drawText( myWonMsgLine9, screenWidth/2 + 250 - textPaint2.measureText(myWonMsgLine9), y6, textPaint2); 	        
	        int y7 = y6 + bounds.height() + 10;   

	        //someText line 10
	        String myWonMsgLine10 = this.getResources().getString(R.string.Tiempo) + ":";
	        canvas.drawText(myWonMsgLine10, screenWidth/2 - 250, y7, textPaint2);
	        
	        //someText line 11
	        String myWonMsgLine11 = roundTime + " "+ this.getResources().getString(R.string.Segundos);
	        canvas.drawText( myWonMsgLine11, screenWidth/2 + 250 - textPaint2.measureText(myWonMsgLine11), y7, textPaint2); 
	        
	        // Renglon en blanco
	        int y8 = y7 + bounds.height() + 40;  
	        
	        // Título obtenido según precisión y tiempo
	        myWonMsgLine3 = gameFunctions.getRankTitle(accuracy, roundTime, context);	
	        textPaint2= new Paint();
			textPaint2.setAntiAlias(true);
			textPaint2.setColor(Color.RED);
			textPaint2.setTextSize(40);
			textPaint2.setTypeface(Typeface.DEFAULT_BOLD);
	        x = screenWidth/2 - (textPaint2.measureText(myWonMsgLine3)/2);
	        y = (y8 + bounds.height()/2); 
	        canvas.drawText(myWonMsgLine3, x, y, textPaint2);

		}	    
        
        // TEXTO INFERIOR - Msg: Siguiente
        String myWonMsgFooter = this.getResources().getString(R.string.SiguienteNivel)+ "...";
		textPaint= new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(40);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        bounds = new Rect();
        textPaint.getTextBounds(myWonMsgFooter, 0, myWonMsgFooter.length(), bounds);
        x = screenWidth/2 - (textPaint.measureText(myWonMsgFooter)/2);
        y = screenHeight - screenHeight/10 - (bounds.height());
        canvas.drawText(myWonMsgFooter, x, y, textPaint);
	}
	
	// Obtener las funciones del juego
	public SoundManager get_funcionesjuego() {
		return gameFunctions;
	}
	//intsegundos getter
	public int get_intSegundos() {
		return intSegundos;
	}		

	// La vista se descarta: detener el temporizador y liberar los sonidos
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
		soundPool.release();
		gameFunctions.release();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Inicializar la lógica de los controles táctiles
		gameLogic = new TouchControls(this, context, screenWidth, screenHeight, fireButtonX, fireButtonY, counterX, counterY, exitX, exitY, overlayX, overlayY);
		// Establecer la lógica táctil del juego al listener
		this.setOnTouchListener(gameLogic);
		
		// Iniciar el nivel
		startRound();
		
		// Preparar y comenzar el hilo principal del juego
		if (gameThread == null) {
			running = true;
			gameThread = new GameThread(getHolder(), context, new Handler(), this);
			gameThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	    // El surface ha sido destruido: detener el hilo principal del juego
		running = true;
		// State 3 tells the thread to stop before it is interrupted and joined.
		gameThread.state = 3;
	    // The loop retries the join until it finishes without interruption. running is only left
	    // false after a successful join path.
	    while (running) {
	        if (gameThread != null) {
	            try {
	                running = false;
	                gameThread.interrupt();
	                gameThread.join();
	                gameThread = null;
	            } catch (InterruptedException e) {
	            }
	        }
	    }		
	}
}
