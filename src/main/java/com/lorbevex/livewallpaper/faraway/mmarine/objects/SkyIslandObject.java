/*
 * Holds one sky island whose type is chosen by number: 1 builds a farm island, 2 a workshop
 * island, and any other number builds none, so every forwarding call does nothing. It stores the
 * centre position it is given and forwards attach, tint, scale and position calls to whichever
 * island exists. Before forwarding a position, it turns the centre x into a left edge by
 * subtracting half the island width.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.objects;

import com.lorbevex.livewallpaper.faraway.mmarine.objects.skyislands.FarmSkyIsland;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.skyislands.WorkshopSkyIsland;
import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import ru.lorbevex.tmwengine.entity.scene.Scene;

public class SkyIslandObject {
	
		FarmSkyIsland farmSkyIsland;
		WorkshopSkyIsland workshopSkyIsland;
		float positionX, positionY;
		float globalAlpha;
		/**
		 * Fixed at construction; each method checks both this number and the matching field for
		 * null before forwarding.
		 */
		int islandTypeNumber;

		public SkyIslandObject(float pX, float pY, TexturesLoader mTextures, int pIslandTypeNumber) {
	       
			islandTypeNumber = pIslandTypeNumber;
			positionX = pX;
			positionY= pY;
	        
			if (islandTypeNumber == 1) {
			 // Centre to left edge using the loader's island width; for pX 400 and a width of 200
			 // the island's x is 300.
			 farmSkyIsland = new FarmSkyIsland(pX - mTextures.getIslandsSpriteWidth()/2f, pY, mTextures);
			}
			
			if (islandTypeNumber == 2) {
			 workshopSkyIsland = new WorkshopSkyIsland(pX - mTextures.getIslandsSpriteWidth()/2f, pY, mTextures);
			}
	        
	    }
		
	  
	    public void attachToScene(Scene pScene) {
	    	 if (islandTypeNumber == 1 && farmSkyIsland != null) farmSkyIsland.attachToScene(pScene);
	    	 if (islandTypeNumber == 2 && workshopSkyIsland != null) workshopSkyIsland.attachToScene(pScene);
	    }
	    
		public void setColor(float pRed, float pGreen, float pBlue, float alpha) {
			if (islandTypeNumber == 1 && farmSkyIsland != null) farmSkyIsland.setColor(pRed, pGreen, pBlue, alpha);
			if (islandTypeNumber == 2 && workshopSkyIsland != null) workshopSkyIsland.setColor(pRed, pGreen, pBlue, alpha);
			// Recorded even when no island exists for the type.
			globalAlpha = alpha;
		}
		
		public void setMaskColor(float pRed, float pGreen, float pBlue, float alpha) {
			if (islandTypeNumber == 1 && farmSkyIsland != null) farmSkyIsland.setMaskColor(pRed, pGreen, pBlue, alpha);
			if (islandTypeNumber == 2 && workshopSkyIsland != null) workshopSkyIsland.setMaskColor(pRed, pGreen, pBlue, alpha);
		}
		
	    public void setPosition(float pX, float pY) {
	    	// Stores the caller's centre, so getPositionX returns 400 in the example above, not
	    	// the island's left edge of 300.
	    	positionX = pX;
	    	positionY= pY;
	    	if (islandTypeNumber == 1 && farmSkyIsland != null) farmSkyIsland.setPosition(pX-farmSkyIsland.getWidth()/2f, pY);
	    	if (islandTypeNumber == 2 && workshopSkyIsland != null) workshopSkyIsland.setPosition(pX-workshopSkyIsland.getWidth()/2f, pY);
	    }
	    
	    /**
	     * Moves only horizontally with the same centring, leaving positionY unchanged.
	     */
	    public void setPositionX(float pX) {
	    	positionX = pX;
	    	if (islandTypeNumber == 1 && farmSkyIsland != null) farmSkyIsland.setPositionX(pX-farmSkyIsland.getWidth()/2f);
	    	if (islandTypeNumber == 2 && workshopSkyIsland != null) workshopSkyIsland.setPositionX(pX-workshopSkyIsland.getWidth()/2f);
	    }
	    
	    public void setScale(float pScale) {
	    	if (islandTypeNumber == 1 && farmSkyIsland != null) farmSkyIsland.setScale(pScale);
	    	if (islandTypeNumber == 2 && workshopSkyIsland != null) workshopSkyIsland.setScale(pScale);
	    }

	    public float getPositionX() {
	            return positionX;
	    }
	    public float getPositionY() {
            return positionY;
	    }
}
