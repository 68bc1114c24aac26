package com.pelradex.zombiesfree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Clase para el manejo de los zombies que estan parados
public class GroundZombie {

	private List<Bitmap> frames;
	private List<Bitmap> deadFrames;
	private List<GroundZombie> zombies;
	
	// El tamaño del primer frame, y luego el de dibujo
	private int frameWidth;	
	private int frameHeight;	
	private int drawWidth;	
	private int drawHeight;
	// El tamaño se va cambiando segun su altura, para dar un efecto de zoom
	
	private GameView gameView;
	private Boolean dead = false;
	private int frameIndex = 0;
	
	private float posX, posY;
	
	/**
	 * Number of hits needed to kill; hit() compares the running frameIndex against it.
	 */
	private int maxHits = 1;
	
	private SoundPool soundPool;
	private List<Integer> soundIds = new ArrayList<>();
	
	int horizon = 130;
	private int minSpawnY = 150;
	
	private int scaledWidth, scaledHeight;
	
	/**
	 * Requires a non-empty frames list, a non-empty deadframes list, at least two sound ids and a
	 * laid-out GameView. Otherwise get(0) or nextInt throw.
	 */
	public GroundZombie(List<GroundZombie> listadezombies, GameView mijuego, List<Bitmap> frames, List<Bitmap> deadframes, SoundPool juegoPool, List<Integer> sound_ids, int maximosgolpes) {
		
		gameView = mijuego;
		// El limite de altura donde aparecen los zombies, spawn point
		minSpawnY = (gameView.getHeight() / 3);
		
		frameWidth = frames.get(0).getWidth();
		frameHeight = frames.get(0).getHeight();
		
		drawWidth = frames.get(0).getWidth();
		drawHeight = frames.get(0).getHeight();
		
		this.frames = frames;
		this.deadFrames = deadframes;
		zombies = listadezombies;
		soundPool = juegoPool;
		soundIds = sound_ids;

		maxHits = maximosgolpes; // El maximo de golpes determina la salud
		
		Random rand = new Random();
		// obtenemos la posicion en el eje X
		posX = rand.nextInt(gameView.getWidth() - frameWidth);
		// posicion en el eje Y, entre el limite de altura y el tamaño de pantalla
		posY = rand.nextInt(gameView.getHeight() - minSpawnY - frameHeight) + minSpawnY;

		// Must come after posY is set, since the size scales with posY.
		updateSize();
	}
	
	// Removemos al zombie si esta muerto
	private void removeIfDead() {
		if (dead) {
			// Removes this zombie from the list passed in; updateAndDraw calls it while drawing,
			// so the caller must not be iterating that list with an iterator.
			zombies.remove(this);
		}
	}
	
	// Creamos el efecto de zoom al zombie si se acerca
	private void updateSize() {
		
		// The scale grows with posY, so lower zombies draw larger. For example, with posY 390,
		// height 900 and frameHeight 120: the factor is 0.5, for the width and the height alike.
		float scale = posY / (gameView.getHeight() - frameHeight);
		drawWidth = (int)(frameWidth * scale);
		drawHeight = (int)(frameHeight * scale);
		
		float deadWidth = deadFrames.get(0).getWidth();
		// Dead-image size uses the same posY ratio applied to the first dead frame.
		float deadScale = posY / (gameView.getHeight() - deadFrames.get(0).getHeight());
		scaledWidth = (int)(deadScale * deadWidth);
		float deadHeight = deadFrames.get(0).getHeight();
		scaledHeight = (int)(deadScale * deadHeight);
	}
	
	// El zombie intersecta con el dedo del jugador?
	// Region 1 es cuando toca el rayo o la cabeza...
	public int hitRegion(float x, float y) {
		int hit = 0;
		// The top third of the drawn box is region 1, the rest is region 2, and 0 means a miss.
		if (x > posX && x < posX + drawWidth && y > posY && y <= posY + (drawHeight / 3))
			hit = 1;
		else if (x > posX && x < posX + drawWidth && y > posY + (drawHeight / 3) && y < posY + drawHeight)
			hit = 2;
		
		return hit;
	}
	
	// Recibimos el area del rayo y verificamos si esta intersectando con el zombie
	public int intersects(float beamX1, float beamY1, float beamX2, float beamY2) {
		int hits = 0;
		// If any of the zombie corners are inside the bounds of the beam
		if (((beamX1 <= posX) && (beamX2 >= posX)) && ((beamY1 <= posY) && (beamY2 >= posY)))
			hits += 1;
		if (((beamX1 <= posX + scaledWidth)  && (beamX2 >= posX + scaledWidth))  && ((beamY1 <= posY) && (beamY2 >= posY)))
			hits += 1;
		if (((beamX1 <= posX)  && (beamX2 >= posX))  && ((beamY1 <= posY + scaledHeight) && (beamY2 >= posY + scaledHeight)))
			hits += 1;
		if (((beamX1 <= posX + scaledWidth) && (beamX2 >= posX + scaledWidth)) && ((beamY1 <= posY + scaledHeight) && (beamY2 >= posY + scaledHeight)))
			hits += 1;
		
		// Returns only 0 or 1, however many corners fall inside the beam rectangle.
		return (hits == 0) ? 0 : 1;
	}
	

		
	// Al zombie morir
	public void kill() {
		if (!dead) {
			// Set before the chain reaction below, so a nearby zombie hitting back cannot kill
			// this one twice.
			dead = true;	   
	 		// Sonido al morir
	 		soundPool.play(soundIds.get(1), gameView.get_funcionesjuego().getEffectsVolume(), gameView.get_funcionesjuego().getEffectsVolume(), 0, 0, 1);
	 		
	 		// Si esta cerca otro zombie, tambien sufre las consecuencias
	 		for (int j = (gameView.enemies.size()-1); j >= 0; j--) {
	 		    WalkingZombie enemy = gameView.enemies.get(j);
	 		    
	 		    int hit = enemy.intersects(posX, posY, posX + scaledWidth, posY + scaledHeight);
	 		    
	 		    if (hit != 0)
	 		    	enemy.hit(hit, -1, -1, true);
	 		}
	 		
	 		// Si tiene otro zombie o obstaculo cerca
	 		for (int j = (gameView.obstacles.size()-1); j >= 0; j--) {
	 		    GroundZombie obstacle = gameView.obstacles.get(j);
	 		    
	 		    int hit = obstacle.intersects(posX, posY, posX + scaledWidth, posY + scaledHeight);
	 		    
	 		    if (hit != 0)
	 		    	obstacle.hit(hit, true);
	 		}
		}
	}
	
	// Recibimos el golpe y la region donde impacta
    public void hit(int region, boolean force) {
    	// frameIndex is both the hit counter and the frame shown; frames needs at least maxHits
    	// entries.
    	frameIndex += 1;
    	// Si el zombie necesita mas golpes para morir, recibe otro y cambia la image
    	if (frameIndex <= (maxHits-1) && !force) {	
    		
    		// Sonido al ser golpeado
    		soundPool.play(soundIds.get(0), gameView.get_funcionesjuego().getEffectsVolume(), gameView.get_funcionesjuego().getEffectsVolume(), 0, 0, 1);
    	
    	} else {
    	// Si no recibe mas golpes lo mueve a su nueva imagen
    		// Centramos la imagen del zombie muerto sobre la anterior
    		posX -= (scaledWidth - drawWidth) / 2;
    		// Shifts the position by half the size difference so the dead image stays centred on
    		// the live one.
    		posY -= (scaledHeight - drawHeight) / 2;

    		kill();
    	}
    }
    
	// Actualiza la imagen
 	public void updateAndDraw(Canvas canvas) {
 		// A dead zombie is removed here but still drawn this pass.
 		removeIfDead();
 		drawFrame(canvas);
 	}
	
 	// Obtenemos el siguiente frame para dibujar
 	
 	public void drawFrame(Canvas canvas) {
 		
 		if (dead) {
 			
 			if (deadFrames.size() > 0)
				canvas.drawBitmap(Bitmap.createScaledBitmap(deadFrames.get(0), scaledWidth, scaledHeight, true), posX, posY, null);
 			
 		} else {
 		
	 		if (frames.size() > 0) {
	            // A new scaled bitmap is created on every draw.
	            canvas.drawBitmap(Bitmap.createScaledBitmap(frames.get(frameIndex), drawWidth, drawHeight, true), posX, posY, null);
	 		}
 		}
 	}
}
