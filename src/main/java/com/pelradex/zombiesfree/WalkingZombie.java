package com.pelradex.zombiesfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Clase para manejo del zombie en movimiento
public class WalkingZombie {

	/**
	 * deadFrames is indexed up to 3.
	 */
	private List<Bitmap> frames;
	private List<Bitmap> deadFrames;
	private List<WalkingZombie> zombies;
	
	// El tamaño del primer frame, y luego el de dibujo
	private int frameWidth;	
	private int frameHeight;	
	private int drawWidth;	
	private int drawHeight;
	// El tamaño se va cambiando segun su altura, para dar un efecto de zoom
		
	private GameView gameView;
	private float positionX, positionY;
	
	private int lifetime = 0;
	private int ticks = 0;
	
	private Boolean dead = false;
	private Boolean flipped = false;
	private int hitCount = 0;
	private int hitLimit = 1;
	private float targetX, targetY;
	private Boolean crawling = false;
	private Boolean showBlood = false;	
	private Boolean expires = false;
	private int direction = 0;
	
	private SoundPool soundPool;
	private List<Integer> sounds = new ArrayList<>();
	
	private int speed = 0;
	private int changeInterval = 20;
	
	private int minSpawnY = 150;
	
	/**
	 * life_frames, hit_frames and crawling_frames are ignored. The frames list must be non-empty,
	 * and sonidos needs at least two ids.
	 */
	public WalkingZombie(List<WalkingZombie> listadezombies, GameView mijuego, List<Bitmap> frames, List<Bitmap> life_frames, List<Bitmap> hit_frames, List<Bitmap> crawling_frames, List<Bitmap> deadframes, SoundPool efectos, List<Integer> sonidos, int tiempodevida, Boolean expira, int maxgolpes, int direccion, int velocidad, int stepinterval) {
		
		gameView = mijuego;
		
		frameWidth = frames.get(0).getWidth();
		frameHeight = frames.get(0).getHeight();
		
		drawWidth = frames.get(0).getWidth();
		drawHeight = frames.get(0).getHeight();
		
		this.frames = frames;
		this.deadFrames = deadframes;
		zombies = listadezombies;
		
		soundPool = efectos;
		sounds = sonidos;

		lifetime = tiempodevida;
		expires = expira;
		hitLimit = maxgolpes;
		direction = direccion;
		speed = velocidad;
		changeInterval = stepinterval;
	}
	
	// Actualizar el frame
	private void update() {
		
		ticks++;
		
		// El zombie se va eliminado cuando su lifetime se acabe o muera
		if (ticks > lifetime && (expires || dead))
			zombies.remove(this); 
		
		// On the first tick, then every changeInterval ticks while alive, the zombie jumps to a
		// random spot. For example, with interval 20 that happens at ticks 1, 19, 39 and so on. A
		// changeInterval of 0 throws ArithmeticException.
		if ((ticks % changeInterval) == (changeInterval-1) && !dead || ticks == 1) {
			
			Random rand = new Random();
			
			// There is roughly a one-in-ten chance to growl at each relocation.
			if (rand.nextInt(10) == 5)
				playGrowl();
	
			// Direction values 0..7 match the cases in move.
			direction = rand.nextInt(8);

			// obtenemos la posicion en el eje X
			positionX = rand.nextInt(gameView.getWidth() - frameWidth);
			// posicion en el eje Y, entre el limite de altura y el tamaño de pantalla
			positionY = rand.nextInt(gameView.getHeight() - minSpawnY - frameHeight) + minSpawnY;

			updateDrawSize();
			
		} else {
			move();
		}
	}
	
	// Creamos el efecto de zoom al zombie si se acerca
	private void updateDrawSize() {
		// Same zoom as GroundZombie: the size is proportional to Y.
		float scale = positionY / (gameView.getHeight() - frameHeight);
		drawWidth = (int)(frameWidth * scale);
		drawHeight = (int)(frameHeight * scale);
	}
	
	private void move() {
		// Movement only changes Y-based size when Y changes; horizontal moves keep the size.
		if (!dead) {
			switch (direction)
			{
				case 0:
					positionY = positionY + speed;
					updateDrawSize();
					break;
				case 1:
					positionY = positionY - speed;
					updateDrawSize();
					break;
				case 2:
					positionX -= speed;
					break;
				case 3:
					positionX += speed;
					break;
				case 4:
					positionX -= speed;
					positionY -= speed;
					updateDrawSize();
					break;
				case 5:
					positionX += speed;
					positionY -= speed;
					updateDrawSize();
					break;
				case 6:
					positionX -= speed;
					positionY += speed;
					updateDrawSize();
					break;
				case 7:
					positionX += speed;
					positionY += speed;
					updateDrawSize();
					break;
				default:
					positionY = positionY + speed;
					updateDrawSize();
					break;
			}
		}
	}
	
	private void playGrowl() {
		// Sonido de zombie vivo
		soundPool.play(sounds.get(0), gameView.get_funcionesjuego().getEffectsVolume(), gameView.get_funcionesjuego().getEffectsVolume(), 0, 0, 1);
	}
	
	// El zombie intersecta con el dedo del jugador?
	// Region 1 es cuando toca el rayo o la cabeza...
	public int hitRegion(float x, float y) {
		int hit = 0;
		if (x > positionX && x < positionX + drawWidth && y > positionY && y <= positionY + (drawHeight / 3))
			hit = 1;
		else if (x > positionX && x < positionX + drawWidth && y > positionY + (drawHeight / 3) && y < positionY + drawHeight)
			hit = 2;

		return hit;
	}
	
	// Recibimos el area del rayo y verificamos si esta intersectando con el zombie
	public int intersects(float beamX1, float beamY1, float beamX2, float beamY2) {
		int hits = 0;
		// If any of the zombie corners are inside the bounds of the beam
		if (((beamX1 <= positionX) && (beamX2 >= positionX)) && ((beamY1 <= positionY) && (beamY2 >= positionY)))
			hits += 1;
		if (((beamX1 <= positionX + drawWidth)  && (beamX2 >= positionX + drawWidth))  && ((beamY1 <= positionY) && (beamY2 >= positionY)))
			hits += 1;
		if (((beamX1 <= positionX)  && (beamX2 >= positionX))  && ((beamY1 <= positionY + drawHeight) && (beamY2 >= positionY + drawHeight)))
			hits += 1;
		if (((beamX1 <= positionX + drawWidth) && (beamX2 >= positionX + drawWidth)) && ((beamY1 <= positionY + drawHeight) && (beamY2 >= positionY + drawHeight)))
			hits += 1;
		
		return (hits == 0) ? 0 : 1;
	}
		
	// Al zombie morir
	public void kill() {
		// Si no se esta muriendo...
		if (!dead) {
			// Se elimina unos ticks despues
			ticks = lifetime - 3;
			dead = true;	   
	 		// Sonido al morir
	 		soundPool.play(sounds.get(1), gameView.get_funcionesjuego().getEffectsVolume(), gameView.get_funcionesjuego().getEffectsVolume(), 0, 0, 1);
		}
	}
	
	// Recibimos el golpe y la region donde impacta
    public void hit(int region, int x, int y, boolean force) {
    	hitCount += 1;
    	// -1 means no touch point, so the blood is centred on the zombie's own position.
    	if (x == -1) 
    		targetX = positionX;
    	else 
    		targetX = x;
    	
    	if (y == -1) 
    		targetY = positionY;
    	else 
    		targetY = y;
    	
    	// A forced hit from a chain reaction picks the alternate dead frames 2 or 3.
    	flipped = force;
    	// Si el zombie necesita mas golpes para morir, recibe otro y cambia la image
    	if (hitCount <= (hitLimit-1) && !force) {	

			showBlood = false;
			
	   		// A head hit leaves one hit remaining and switches to crawling.
	   		if (region == 1) {
	    		hitCount = hitLimit-1;
	    		crawling = true;
	    		showBlood = true;
	    	} else if (region == 2) {
	   			showBlood = true;
	   		}
    	
    	} else {
	   		// Si no recibe mas golpes lo mueve a su nueva imagen
	   		kill();
    	}
    }
    
	// Actualiza la imagen
 	public void updateAndDraw(Canvas canvas) {
 		update();
 		drawFrame(canvas);
 	}
	
 	// Obtenemos el siguiente frame para dibujar
 	public void drawFrame(Canvas canvas) {
 		// Declaramos las variables auxiliares
 		Bitmap bmImg = null;
 		int nWidth, nHeight;
 		
 		if (dead) {
 			
 			if (deadFrames.size() > 0) {
 				
 				if (flipped) {
 				    
 					// Dead frames 2 and 3 are for forced deaths; 0 is for a normal death; 1 is the
 					// blood splat.
 					if (crawling)
 		  		        bmImg = Bitmap.createScaledBitmap(deadFrames.get(3), drawWidth, drawHeight, true);
 					else                                                             
 		  		        bmImg = Bitmap.createScaledBitmap(deadFrames.get(2), drawWidth, drawHeight, true);

 		  		    canvas.drawBitmap(bmImg, positionX, positionY, null);
 				} else {
 					bmImg = Bitmap.createScaledBitmap(deadFrames.get(0), drawWidth, drawHeight, true);
 		  		    canvas.drawBitmap(bmImg, positionX, positionY, null);
 				}
 	  		}
 			
 		} else {
 		
	 		if (frames.size() > 0) {
	 			if (crawling) {
	 				// Dibujamos solo la parte inferior de la imagen escalada
	 				bmImg = Bitmap.createScaledBitmap(frames.get(ticks % frames.size()), drawWidth, drawHeight, true);

		            Rect src = new Rect();
		            // Skips the top sixth of the scaled frame and draws the rest at the same
		            // offset, so the crawling zombie looks shorter.
		            src.set(0, bmImg.getHeight() / 6, bmImg.getWidth(), bmImg.getHeight());
		            RectF dst = new RectF();
            		dst.set((int)positionX, (int)(positionY + bmImg.getHeight() / 6), (int)(positionX + bmImg.getWidth()), (int)(positionY + bmImg.getHeight()));
            		
            		canvas.drawBitmap(bmImg, src, dst, null);
	 			} else {
	 				bmImg = Bitmap.createScaledBitmap(frames.get(ticks % frames.size()), drawWidth, drawHeight, true);
	 				canvas.drawBitmap(bmImg, positionX, positionY, null);
	 			}
	 			
	            if (showBlood) {
	            	
	            	// The blood is scaled by the zombie's current zoom percentage. For example,
	            	// drawWidth 60 over frameWidth 120 gives 50, so a 40-pixel splat becomes 20.
	            	// Integer division truncates.
	            	nWidth = ((drawWidth * 100) / frameWidth) * deadFrames.get(1).getWidth() / 100;
					nHeight = ((drawHeight * 100) / frameHeight) * deadFrames.get(1).getHeight() / 100;
					bmImg = Bitmap.createScaledBitmap(deadFrames.get(1), nWidth, nHeight, true);
	            	canvas.drawBitmap(bmImg, targetX - nWidth / 2, targetY - nHeight / 2, null);
				}
	            // The blood shows for one frame only per hit.
	            showBlood = false;
	 		}
 		}
 	}
}
