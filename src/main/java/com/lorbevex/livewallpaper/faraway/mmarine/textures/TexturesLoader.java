/*
 * Builds every texture region the wallpaper scene draws, picking low- or high-density image files
 * from the wide side of the screen, and uploads each atlas only when a getter first asks for it.
 * The constructor points the region factory at a density folder, creates every atlas and cuts its
 * regions at fixed pixel offsets. Only the error atlas is sent to the engine's texture manager at
 * once, because several getters fall back to its region when given an unknown selector. Each
 * getter checks isLoadedToHardware on the atlas behind the requested region, asks the texture
 * manager to load it if that check fails, and then returns the region. The two density branches
 * assign the same set of fields, so whichever one runs, no getter meets a null atlas.
 */
package com.lorbevex.livewallpaper.faraway.mmarine.textures;

import android.util.Log;

import ru.lorbevex.tmwengine.opengl.texture.TextureOptions;
import ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import ru.lorbevex.tmwengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import ru.lorbevex.tmwengine.opengl.texture.bitmap.BitmapTexture;
import ru.lorbevex.tmwengine.opengl.texture.region.TextureRegion;
import ru.lorbevex.tmwengine.opengl.texture.region.TiledTextureRegion;
import ru.lorbevex.tmwengine.ui.livewallpaper.BaseLiveWallpaperService;

/**
 * Each atlas field below is a fixed-size bitmap the engine uploads as one texture, and the region
 * fields beside it are rectangles cut out of it. Regions that share an atlas are uploaded
 * together, so asking for any one of them also brings in its neighbours.
 */
public class TexturesLoader {
	/**
	 * Private, with no setter, so the Log.d calls in the constructor run only if this initial
	 * value is edited.
	 */
	private boolean debugLog = false;
	
	/**
	 * Kept so every getter can reach getEngine().getTextureManager() when it has to upload an
	 * atlas on first use.
	 */
	private final BaseLiveWallpaperService mActivity;
	
	/**
	 * Holds the wide-side size the constructor was given; the density choice itself is made from
	 * the constructor argument directly.
	 */
	int wideScreenSize;
	
	/**
	 * Created with the same size and the same asset at both densities, before the density folder
	 * is chosen.
	 */
	private BitmapTextureAtlas mOriginTextureAtlas;
	private TextureRegion mOriginTextureRegion;
	
	/**
	 * The only atlas the constructor loads itself. Getters that return mErrorTextureRegion never
	 * load this atlas, so that upload has to happen here.
	 */
	private BitmapTextureAtlas mErrorTextureAtlas;
	private TextureRegion mErrorTextureRegion;
	
	/**
	 * One atlas holds both the bonfire image and its mask, stacked vertically, so a single upload
	 * serves both regions.
	 */
	private BitmapTextureAtlas mBonfireTextureAtlas;
	private TextureRegion mBonfireTextureRegion;
	private TextureRegion mBonfireMaskTextureRegion;
	
	/**
	 * Holds a grid of animation frames rather than one image, which is why the region is tiled.
	 */
	private BitmapTextureAtlas mFireTextureAtlas;
	private TiledTextureRegion mFireAnimTextureRegion;
	
	private BitmapTextureAtlas mSmokeParticleTextureAtlas;
	private TextureRegion mSmokeParticleTextureRegion;	
	
	/**
	 * The plain background atlas and the gradient atlas are kept apart because they use different
	 * pixel formats, as the constructor shows.
	 */
	private BitmapTextureAtlas mBackgroundTextureAtlas;
	private TextureRegion mBackgroundTextureRegion;
	private BitmapTextureAtlas mBackgroundGradientTextureAtlas;
	private TextureRegion mBackgroundGradientTextureRegion;
	
	private BitmapTextureAtlas mFishTextureAtlas;
	private TextureRegion mFishTextureRegion;
	
	private BitmapTextureAtlas mMoonTextureAtlas;
	private TextureRegion mMoonTextureRegion;
	
	private BitmapTextureAtlas mSunTextureAtlas;
	private TextureRegion mSunTextureRegion;
	
	private BitmapTextureAtlas mCloudTextureAtlas;
	private TextureRegion mCloudTextureRegion;
	
	/**
	 * Line and mask share this atlas, stacked vertically.
	 */
	private BitmapTextureAtlas mSeaLineTextureAtlas;
	private TextureRegion mSeaLineTextureRegion;
	private TextureRegion mSeaLineMaskTextureRegion;
	
	private BitmapTextureAtlas mBoatTextureAtlas;
	private TextureRegion mBoatTextureRegion;

	private BitmapTextureAtlas mWhaleTextureAtlas;
	private TiledTextureRegion mWhaleTextureRegion;
	
	private BitmapTextureAtlas mAirshipTextureAtlas;
	private TextureRegion mAirshipTextureRegion;
	private TextureRegion mAirshipMaskTextureRegion;
	
	/**
	 * Sky island 01 uses two atlases: one for the main image beside its mask, one for the two
	 * parts each stacked with its mask.
	 */
	private BitmapTextureAtlas mSkyIsland01TextureAtlas;
	private TextureRegion mSkyIsland01TextureRegion;
	private TextureRegion mSkyIsland01MaskTextureRegion;	
	private BitmapTextureAtlas mSkyIsland01PartsTextureAtlas;
	private TextureRegion mSkyIsland01Part01TextureRegion;
	private TextureRegion mSkyIsland01Part01MaskTextureRegion;
	private TextureRegion mSkyIsland01Part02TextureRegion;
	private TextureRegion mSkyIsland01Part02MaskTextureRegion;
	
	/**
	 * Sky island 02 uses three atlases: main image and mask side by side, one for the animated
	 * Part01 frames, and one for the static Part02.
	 */
	private BitmapTextureAtlas mSkyIsland02TextureAtlas;
	private TextureRegion mSkyIsland02TextureRegion;
	private TextureRegion mSkyIsland02MaskTextureRegion;
	private BitmapTextureAtlas mSkyIsland02Part01TextureAtlas;
	private TiledTextureRegion mSkyIsland02PartAnim01TextureRegion;
	private BitmapTextureAtlas mSkyIsland02Part02TextureAtlas;
	private TextureRegion mSkyIsland02Part02TextureRegion;
	
	private BitmapTextureAtlas mIsland01TextureAtlas;
	private TextureRegion mIsland01TextureRegion;
	private TextureRegion mIsland01MaskTextureRegion;

	private BitmapTextureAtlas mIsland01Part01TextureAtlas;
	private TextureRegion mIsland01Part01TextureRegion;
	private TextureRegion mIsland01Part01MaskTextureRegion;
	
	private BitmapTextureAtlas mIsland02TextureAtlas;
	private TextureRegion mIsland02TextureRegion;
	private TextureRegion mIsland02MaskTextureRegion;
	private BitmapTextureAtlas mIsland02PartsTextureAtlas;
	private TextureRegion mIsland02Part01TextureRegion;
	private TextureRegion mIsland02Part02TextureRegion;

	private BitmapTextureAtlas mIsland03TextureAtlas;
	private TextureRegion mIsland03TextureRegion;
	private TextureRegion mIsland03MaskTextureRegion;
	private BitmapTextureAtlas mIsland03Part01TextureAtlas;
	private TextureRegion mIsland03Part01TextureRegion;
	private BitmapTextureAtlas mIsland03PartAnim01TextureAtlas;
	private TiledTextureRegion mIsland03PartAnim01TextureRegion;
	private BitmapTextureAtlas mIsland03PartAnim02TextureAtlas;
	private TiledTextureRegion mIsland03PartAnim02TextureRegion;
	
	private BitmapTextureAtlas mIsland04TextureAtlas;
	private TextureRegion mIsland04TextureRegion;
	private TextureRegion mIsland04MaskTextureRegion;
	
	private BitmapTextureAtlas mIsland05TextureAtlas;
	private TextureRegion mIsland05TextureRegion;
	private TextureRegion mIsland05MaskTextureRegion;
	private BitmapTextureAtlas mIsland05PartAnim01TextureAtlas;
	private TiledTextureRegion mIsland05PartAnim01TextureRegion;
	private BitmapTextureAtlas mIsland05PartAnim02TextureAtlas;
	private TiledTextureRegion mIsland05PartAnim02TextureRegion;
	
	private BitmapTextureAtlas mIsland06TextureAtlas;
	private TextureRegion mIsland06TextureRegion;
	private TextureRegion mIsland06MaskTextureRegion;
	private BitmapTextureAtlas mIsland06PartAnim01TextureAtlas;
	private TiledTextureRegion mIsland06PartAnim01TextureRegion;
	
	/**
	 * Island 07 keeps its animated frames and its mask on separate atlases, so each has its own
	 * getter and its own upload.
	 */
	private BitmapTextureAtlas mIsland07TextureAtlas;
	private TiledTextureRegion mIsland07AnimTextureRegion;
	private BitmapTextureAtlas mIsland07MaskTextureAtlas;
	private TextureRegion mIsland07MaskTextureRegion;	
	
	/**
	 * The main image and the part share mIsland08TextureAtlas, while the mask has an atlas of its
	 * own.
	 */
	private BitmapTextureAtlas mIsland08TextureAtlas;
	private TextureRegion mIsland08TextureRegion;
	private TextureRegion mIsland08PartTextureRegion;
	private BitmapTextureAtlas mIsland08MaskTextureAtlas;
	private TextureRegion mIsland08MaskTextureRegion;	
	
	/**
	 * One atlas holds four star images, one in each quadrant.
	 */
	private BitmapTextureAtlas mStarTextureAtlas;
	private TextureRegion mStar01TextureRegion;
	private TextureRegion mStar02TextureRegion;
	private TextureRegion mStar03TextureRegion;
	private TextureRegion mStar04TextureRegion;
	
    /**
     * True when the constructor picked the low-density folder. getIslandsSpriteWidth reads it to
     * report the matching island width.
     */
    boolean ldpi;
    
	/**
	 * Creates all atlases and regions in one pass. Nothing but the error atlas is uploaded here;
	 * the rest waits for the first getter call on each atlas.
	 */
	public TexturesLoader(BaseLiveWallpaperService activity, int wideScreenSideSize){
    	
    	// Stored for the getters; the constructor itself also uses the activity parameter directly
    	// for the origin and error regions, and both refer to the same object.
    	this.mActivity = activity;
    	this.wideScreenSize = wideScreenSideSize;
    	
        //OriginPattern - 32x32
        this.mOriginTextureAtlas = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Origin and error images are the same at both densities. They are created before the
        // branch below picks a density folder; the base path is static and may still hold the
        // folder an earlier loader picked, so it is cleared first.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
        // With the base path just cleared, "gfx/origin.png" resolves from the asset root rather
        // than from a density folder.
        this.mOriginTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOriginTextureAtlas, activity, "gfx/origin.png", 0, 0);
    	
        //ERROR Texture 128x128
    	this.mErrorTextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	// Also resolved from the asset root, so both densities share this single error image.
    	this.mErrorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mErrorTextureAtlas, activity, "gfx/error.png", 0, 0);
    	//requiered load ERROR Texture into manager
    	activity.getEngine().getTextureManager().loadTexture(this.mErrorTextureAtlas);   	
    	
    	//Set LDPI texture loader data if the wide side is at most 600
    	
    	if(wideScreenSideSize <= 600){    		
			// From here on, relative asset paths resolve under this folder. For example
			// "Bonfire_ldpi.png" is read from gfx/ldpi/, and a screen whose wide side is 480 or
			// exactly 600 takes this branch.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ldpi/");
			// Read later by getIslandsSpriteWidth, which returns 128 while this is true.
			ldpi = true;
    	
			// Runs only when debugLog is edited to true.
			if(this.debugLog){
	    		Log.d("TextureLoader", "LDPI textures loading Start");
	    	}
    		
	    	//Bonfire 16x16
	    	this.mBonfireTextureAtlas = new BitmapTextureAtlas(16, 16, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	// Bonfire image placed at the top-left corner of the 16x16 atlas.
	    	this.mBonfireTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBonfireTextureAtlas, this.mActivity, "Bonfire_ldpi.png", 0, 0);
	    	// The mask starts at y = 8 in the 16-pixel-tall atlas, so each of the two stacked
	    	// images may be at most 16x8. The high-density branch doubles both, putting its mask
	    	// at y = 16 in a 32x32 atlas.
	    	this.mBonfireMaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBonfireTextureAtlas, this.mActivity, "BonfireMask_ldpi.png", 0, 8);
	    	
			//FireAnimation 32x64
	    	this.mFireTextureAtlas = new BitmapTextureAtlas(32, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        	// The last two arguments split the image into a 4 by 4 grid, giving 16 animation
        	// frames from one 32x64 atlas.
        	this.mFireAnimTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mFireTextureAtlas, this.mActivity, "FireAnimation_ldpi.png", 0, 0, 4, 4);
	    	
	    	//Smoke particle template 32x32
	    	this.mSmokeParticleTextureAtlas = new BitmapTextureAtlas(32, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	// A single template image. Each particle drawn from it reuses this one region.
	    	this.mSmokeParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSmokeParticleTextureAtlas, this.mActivity, "smoke_particle_ldpi.png", 0, 0);
	    	
	    	//back for game scene 512x512
	    	this.mBackgroundTextureAtlas = new BitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGB_565, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	// RGB_565 stores 2 bytes per pixel and no alpha. At 512x512 the atlas takes 512 × 512
	    	// × 2 = 524,288 bytes, half of what RGBA_8888 would need.
	    	this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundTextureAtlas, this.mActivity, "BackTile_ldpi.png", 0, 0);
	    	//back for game scene 512x512
	    	this.mBackgroundGradientTextureAtlas = new BitmapTextureAtlas(512, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	// Unlike the plain background, the gradient keeps RGBA_8888 so its alpha channel
	    	// survives, at 4 bytes per pixel.
	    	this.mBackgroundGradientTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundGradientTextureAtlas, this.mActivity, "BackTileGradient_ldpi.png", 0, 0);    	
	    	
	    	//Fish 32x16
	    	this.mFishTextureAtlas = new BitmapTextureAtlas(32, 16, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);    	
    		this.mFishTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFishTextureAtlas, this.mActivity, "Fish_ldpi.png",0, 0);
    		
    		//Moon 128x128
	    	this.mMoonTextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
    		// The moon is the only region in this branch whose atlas uses the repeating bilinear
    		// option.
    		this.mMoonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMoonTextureAtlas, this.mActivity, "Moon_ldpi.png", 0, 0);
    		
    		//Sun 128x128
	    	this.mSunTextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSunTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSunTextureAtlas, this.mActivity, "Sun_ldpi.png", 0, 0);
	    	
    		//Cloud 128x64
	    	this.mCloudTextureAtlas = new BitmapTextureAtlas(128, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mCloudTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mCloudTextureAtlas, this.mActivity, "Cloud_ldpi.png", 0, 0);
    		
    		//SeaLine(Water line pattern) 512x128
        	this.mSeaLineTextureAtlas = new BitmapTextureAtlas(512, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSeaLineTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSeaLineTextureAtlas, this.mActivity, "SeaLine_ldpi.png", 0, 0);
    		// The mask begins at y = 64 in the 128-tall atlas, so the line and its mask each get a
    		// 512x64 strip.
    		this.mSeaLineMaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSeaLineTextureAtlas, this.mActivity, "SeaLineMask_ldpi.png", 0, 64);
    		
    		//Boat 64x64
    		this.mBoatTextureAtlas = new BitmapTextureAtlas(64, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mBoatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoatTextureAtlas, this.mActivity, "Boat_ldpi.png",0, 0);
    		
    		//Whale 256x512 
    		this.mWhaleTextureAtlas = new BitmapTextureAtlas(256, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// A 4 by 8 split gives 32 whale frames on the 256x512 atlas.
    		this.mWhaleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mWhaleTextureAtlas, this.mActivity, "Whale_ldpi.png",0, 0,4,8);
    		
    		//Airship 128x64
    		this.mAirshipTextureAtlas = new BitmapTextureAtlas(128, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mAirshipTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAirshipTextureAtlas, this.mActivity, "Airship_ldpi.png", 0, 0);
    		// The mask starts at x = 64 in the 128-wide atlas, so plane and mask each take one
    		// 64x64 half.
    		this.mAirshipMaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAirshipTextureAtlas, this.mActivity, "AirshipMask_ldpi.png", 64, 0);
    		
        	//skyIsland01 256x128
        	this.mSkyIsland01TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSkyIsland01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01TextureAtlas, this.mActivity, "skyislands/SkyIsland01_ldpi.png", 0, 0);
    		// The mask sits at x = 128, the same value getIslandsSpriteWidth reports in this
    		// branch, so the main island image is at most 128 wide.
    		this.mSkyIsland01MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01TextureAtlas, this.mActivity, "skyislands/SkyIsland01Mask_ldpi.png", 128, 0);
    		//skyIsland01 part 128x128
    		this.mSkyIsland01PartsTextureAtlas = new BitmapTextureAtlas(128,128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Four images are stacked in the 128x128 parts atlas at y = 0, 32, 64 and 96, so each
    		// part and each mask gets a 128x32 strip.
    		this.mSkyIsland01Part01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01PartsTextureAtlas, this.mActivity, "skyislands/SkyIsland01Part01_ldpi.png", 0, 0);
    		this.mSkyIsland01Part01MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01PartsTextureAtlas, this.mActivity, "skyislands/SkyIsland01Part01Mask_ldpi.png", 0, 32);
    		this.mSkyIsland01Part02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01PartsTextureAtlas, this.mActivity, "skyislands/SkyIsland01Part02_ldpi.png", 0, 64);
    		this.mSkyIsland01Part02MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01PartsTextureAtlas, this.mActivity, "skyislands/SkyIsland01Part02Mask_ldpi.png", 0, 96);
    		
        	//skyIsland02 256x128
        	this.mSkyIsland02TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSkyIsland02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland02TextureAtlas, this.mActivity, "skyislands/SkyIsland02_ldpi.png", 0, 0);
    		this.mSkyIsland02MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland02TextureAtlas, this.mActivity, "skyislands/SkyIsland02Mask_ldpi.png", 128, 0);
    		//skyIsland02 128x128
    		this.mSkyIsland02Part01TextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Split 4 by 4 into 16 frames; getSkyIsland02AnimatedTextures hands them out.
    		this.mSkyIsland02PartAnim01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mSkyIsland02Part01TextureAtlas, this.mActivity, "skyislands/SkyIsland02Part01_ldpi.png", 0, 0, 4, 4);
    		this.mSkyIsland02Part02TextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Part02 is static and has its own atlas, uploaded by getSkyIsland02Textures when
    		// spriteNumber is 2.
    		this.mSkyIsland02Part02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland02Part02TextureAtlas, this.mActivity, "skyislands/SkyIsland02Part02_ldpi.png", 0, 0);
    		
    		//Island01 256x128
        	this.mIsland01TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland01TextureAtlas, this.mActivity, "islands/Island01_ldpi.png", 0, 0);
    		// Island masks at low density start at x = 128, matching getIslandsSpriteWidth, so
    		// each island image takes the left 128 columns of its 256-wide atlas.
    		this.mIsland01MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland01TextureAtlas, this.mActivity, "islands/Island01Mask_ldpi.png", 128, 0);
        	//Island01 part 128x64
    		this.mIsland01Part01TextureAtlas = new BitmapTextureAtlas(128, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland01Part01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland01Part01TextureAtlas, this.mActivity, "islands/Island01Part01_ldpi.png", 0, 0);
    		// The part and its mask split the 128x64 atlas into two 64x64 halves.
    		this.mIsland01Part01MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland01Part01TextureAtlas, this.mActivity, "islands/Island01Part01Mask_ldpi.png", 64, 0);
    		
        	//Island02 256x128
        	this.mIsland02TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland02TextureAtlas, this.mActivity, "islands/Island02_ldpi.png", 0, 0);
    		this.mIsland02MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland02TextureAtlas, this.mActivity, "islands/Island02Mask_ldpi.png", 128, 0);
        	//Island02 part 32x16
    		this.mIsland02PartsTextureAtlas = new BitmapTextureAtlas(32, 16, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland02Part01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland02PartsTextureAtlas, this.mActivity, "islands/Island02Part01_ldpi.png", 0, 0);
    		// The second part starts at x = 16, so both parts fit in 16x16 cells of the 32x16
    		// atlas.
    		this.mIsland02Part02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland02PartsTextureAtlas, this.mActivity, "islands/Island02Part02_ldpi.png", 16, 0);
        	
    		//Island03 256x128
        	this.mIsland03TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland03TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland03TextureAtlas, this.mActivity, "islands/Island03_ldpi.png", 0, 0);
    		this.mIsland03MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland03TextureAtlas, this.mActivity, "islands/Island03Mask_ldpi.png", 128, 0);
        	//Island03 part01 64x16
    		this.mIsland03Part01TextureAtlas = new BitmapTextureAtlas(64, 16, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// A single static part on its own 64x16 atlas, served by getIsland03Textures for
    		// spriteNumber 2.
    		this.mIsland03Part01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland03Part01TextureAtlas, this.mActivity, "islands/Island03Part01_ldpi.png", 0, 0);
        	//Island03 part01 512x256
    		this.mIsland03PartAnim01TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// A 4 by 8 split gives 32 frames on the 512x256 atlas; getIsland03AnimatedTextures
    		// returns this region for any spriteNumber other than 2.
    		this.mIsland03PartAnim01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland03PartAnim01TextureAtlas, this.mActivity, "islands/Island03Part01a_ldpi.png", 0, 0, 4 , 8);
        	//Island03 part02 64x32
    		this.mIsland03PartAnim02TextureAtlas = new BitmapTextureAtlas(64, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Split 4 by 4 into 16 frames; returned by getIsland03AnimatedTextures when
    		// spriteNumber is 2.
    		this.mIsland03PartAnim02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland03PartAnim02TextureAtlas, this.mActivity, "islands/Island03Part02_ldpi.png", 0, 0, 4, 4);

    		//Island04 256x128
        	this.mIsland04TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland04TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland04TextureAtlas, this.mActivity, "islands/Island04_ldpi.png", 0, 0);
    		this.mIsland04MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland04TextureAtlas, this.mActivity, "islands/Island04Mask_ldpi.png", 128, 0);
    		
    		//Island05 256x128
        	this.mIsland05TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland05TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland05TextureAtlas, this.mActivity, "islands/Island05_ldpi.png", 0, 0);
    		this.mIsland05MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland05TextureAtlas, this.mActivity, "islands/Island05Mask_ldpi.png", 128, 0);
    		//Island05 part01 128x128
        	this.mIsland05PartAnim01TextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Split 4 by 4 into 16 frames; getIsland05AnimatedTextures returns it for spriteNumber
    		// 1.
    		this.mIsland05PartAnim01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland05PartAnim01TextureAtlas, this.mActivity, "islands/Island05Part01_ldpi.png", 0, 0, 4, 4);
    		//Island05 part02 128x128
        	this.mIsland05PartAnim02TextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// The second animated part, also 16 frames, returned for spriteNumber 2.
    		this.mIsland05PartAnim02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland05PartAnim02TextureAtlas, this.mActivity, "islands/Island05Part02_ldpi.png", 0, 0, 4, 4);
    		
    		//Island06 256x128
        	this.mIsland06TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland06TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland06TextureAtlas, this.mActivity, "islands/Island06_ldpi.png", 0, 0);
    		this.mIsland06MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland06TextureAtlas, this.mActivity, "islands/Island06Mask_ldpi.png", 128, 0);
        	//Island06 part01 512x256
    		this.mIsland06PartAnim01TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Split 4 by 4 into 16 frames on a 512x256 atlas; getIsland06AnimatedTextures returns
    		// it.
    		this.mIsland06PartAnim01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland06PartAnim01TextureAtlas, this.mActivity, "islands/Island06Part01_ldpi.png", 0, 0, 4, 4);

    		//Island07 512x256
        	this.mIsland07TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// The whole island is animated: a 4 by 2 split gives 8 frames, and there is no static
    		// main image.
    		this.mIsland07AnimTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland07TextureAtlas, this.mActivity, "islands/Island07_ldpi.png", 0, 0, 4, 2);    		
        	//Island07 mask 128*128
    		this.mIsland07MaskTextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// The mask lives on its own 128x128 atlas and is reached through
    		// getIsland07MaskTextures.
    		this.mIsland07MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland07MaskTextureAtlas, this.mActivity, "islands/Island07Mask_ldpi.png", 0, 0);
    		//Island08 256x128
        	this.mIsland08TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland08TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland08TextureAtlas, this.mActivity, "islands/Island08_ldpi.png", 0, 0);
    		// The part sits at x = 128 beside the main image, so either getter uploads the shared
    		// atlas.
    		this.mIsland08PartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland08TextureAtlas, this.mActivity, "islands/Island08Part01_ldpi.png", 128, 0);
       		//Island08 mask
    		this.mIsland08MaskTextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland08MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland08MaskTextureAtlas, this.mActivity, "islands/Island08Mask_ldpi.png", 0, 0);
    		
        	//stars 128x128
    		this.mStarTextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// The star file names carry no density suffix. They resolve under gfx/ldpi/ here and
    		// under gfx/hdpi/ in the other branch, because of the base path set earlier.
    		this.mStar01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStarTextureAtlas, this.mActivity, "stars/star01.png", 0, 0);
    		// The four stars fill the 128x128 atlas in 64x64 quadrants: (0,0), (64,0), (0,64) and
    		// (64,64).
    		this.mStar02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStarTextureAtlas, this.mActivity, "stars/star02.png", 64, 0);
    		this.mStar03TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStarTextureAtlas, this.mActivity, "stars/star03.png", 0, 64);
    		this.mStar04TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStarTextureAtlas, this.mActivity, "stars/star04.png", 64, 64);
    	} else if (wideScreenSideSize > 600) {
			//Set HDPI texture loader data if the wide side is above 600			
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/hdpi/");
			// Makes getIslandsSpriteWidth report 256.
			ldpi = false;
			// Runs only when debugLog is edited to true.
			if(this.debugLog){
	    		Log.d("TextureLoader", "HDPI textures loading Start");
	    	}
    		
	    	//Bonfire 32x32
	    	this.mBonfireTextureAtlas = new BitmapTextureAtlas(32, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	this.mBonfireTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBonfireTextureAtlas, this.mActivity, "Bonfire_hdpi.png", 0, 0);
	    	// Double the low-density layout: the mask starts at y = 16 in a 32x32 atlas.
	    	this.mBonfireMaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBonfireTextureAtlas, this.mActivity, "BonfireMask_hdpi.png", 0, 16);
	    	
    		//FireAnimation 64x128
	    	this.mFireTextureAtlas = new BitmapTextureAtlas(64, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        	// Same 4 by 4 split as low density, so both densities yield 16 frames and only the
        	// frame size changes.
        	this.mFireAnimTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mFireTextureAtlas, this.mActivity, "FireAnimation_hdpi.png", 0, 0, 4, 4);
	    	
	    	//Smoke particle template 64x64
	    	this.mSmokeParticleTextureAtlas = new BitmapTextureAtlas(64, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	this.mSmokeParticleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSmokeParticleTextureAtlas, this.mActivity, "smoke_particle_hdpi.png", 0, 0);
	    	
	    	//back for game scene 1024x1024
	    	this.mBackgroundTextureAtlas = new BitmapTextureAtlas(1024,1024, BitmapTexture.BitmapTextureFormat.RGB_565, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	// At 1024x1024 in RGB_565 this atlas takes 1024 × 1024 × 2 = 2,097,152 bytes; the
	    	// gradient atlas below, in RGBA_8888, takes twice that.
	    	this.mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundTextureAtlas, this.mActivity, "BackTile_hdpi.png", 0, 0); //RGB_565
	    	//back for game scene 1024х1024
	    	this.mBackgroundGradientTextureAtlas = new BitmapTextureAtlas(1024,1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	this.mBackgroundGradientTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundGradientTextureAtlas, this.mActivity, "BackTileGradient_hdpi.png", 0, 0);
	    	
    		//Fish 64x32
        	this.mFishTextureAtlas = new BitmapTextureAtlas(64, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        	this.mFishTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mFishTextureAtlas, this.mActivity, "Fish_hdpi.png",0, 0);
    		
        	//Moon 256x256
	    	this.mMoonTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mMoonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mMoonTextureAtlas, this.mActivity, "Moon_hdpi.png", 0, 0);
    		
    		//Sun 256x256
	    	this.mSunTextureAtlas = new BitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSunTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSunTextureAtlas, this.mActivity, "Sun_hdpi.png", 0, 0);
	    	
    		//Cloud 256x128
	    	this.mCloudTextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mCloudTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mCloudTextureAtlas, this.mActivity, "Cloud_hdpi.png", 0, 0);
    		
    		//SeaLine(Water line pattern) 1024x256
        	this.mSeaLineTextureAtlas = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSeaLineTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSeaLineTextureAtlas, this.mActivity, "SeaLine_hdpi.png", 0, 0);
    		// The mask starts at y = 128 in the 256-tall atlas, twice the low-density offset of
    		// 64.
    		this.mSeaLineMaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSeaLineTextureAtlas, this.mActivity, "SeaLineMask_hdpi.png", 0, 128);
    		
    		//Boat 128x128
    		this.mBoatTextureAtlas = new BitmapTextureAtlas(128, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mBoatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoatTextureAtlas, this.mActivity, "Boat_hdpi.png",0, 0);
    		
    		//Whale 512x1024    		 
    		this.mWhaleTextureAtlas = new BitmapTextureAtlas(512, 1024, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Same 4 by 8 split as low density, giving 32 frames on a 512x1024 atlas.
    		this.mWhaleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mWhaleTextureAtlas, this.mActivity, "Whale_hdpi.png",0, 0,4,8);
    		
    		//Airship 256x128
    		this.mAirshipTextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mAirshipTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAirshipTextureAtlas, this.mActivity, "Airship_hdpi.png", 0, 0);
    		// The mask starts at x = 128 in the 256-wide atlas, splitting it into two 128x128
    		// halves.
    		this.mAirshipMaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAirshipTextureAtlas, this.mActivity, "AirshipMask_hdpi.png", 128, 0);
    		
        	//skyIsland01 - HDPI 512x256
        	this.mSkyIsland01TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSkyIsland01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01TextureAtlas, this.mActivity, "skyislands/SkyIsland01_hdpi.png", 0, 0);
    		// The mask starts at x = 256, matching the 256 that getIslandsSpriteWidth returns in
    		// this branch.
    		this.mSkyIsland01MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01TextureAtlas, this.mActivity, "skyislands/SkyIsland01Mask_hdpi.png", 256, 0);
    		//skyIsland01 part 1 & 2 - HDPI 256x256
    		this.mSkyIsland01PartsTextureAtlas = new BitmapTextureAtlas(256,256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Four images stacked at y = 0, 64, 128 and 192 in the 256x256 parts atlas, each a
    		// 256x64 strip, twice the low-density layout.
    		this.mSkyIsland01Part01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01PartsTextureAtlas, this.mActivity, "skyislands/SkyIsland01Part01_hdpi.png", 0, 0);
    		this.mSkyIsland01Part01MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01PartsTextureAtlas, this.mActivity, "skyislands/SkyIsland01Part01Mask_hdpi.png", 0, 64);
    		this.mSkyIsland01Part02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01PartsTextureAtlas, this.mActivity, "skyislands/SkyIsland01Part02_hdpi.png", 0, 128);
    		this.mSkyIsland01Part02MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland01PartsTextureAtlas, this.mActivity, "skyislands/SkyIsland01Part02Mask_hdpi.png", 0, 192);
    		
        	//skyIsland02 - HDPI 512x256
        	this.mSkyIsland02TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSkyIsland02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland02TextureAtlas, this.mActivity, "skyislands/SkyIsland02_hdpi.png", 0, 0);
    		this.mSkyIsland02MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland02TextureAtlas, this.mActivity, "skyislands/SkyIsland02Mask_hdpi.png", 256, 0);
    		//skyIsland02 part1 & 2 - HDPI 256x256
    		this.mSkyIsland02Part01TextureAtlas = new BitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSkyIsland02PartAnim01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mSkyIsland02Part01TextureAtlas, this.mActivity, "skyislands/SkyIsland02Part01_hdpi.png", 0, 0, 4, 4);
    		this.mSkyIsland02Part02TextureAtlas = new BitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mSkyIsland02Part02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSkyIsland02Part02TextureAtlas, this.mActivity, "skyislands/SkyIsland02Part02_hdpi.png", 0, 0);
    		
        	//****************** Island01 - HDPI 512x256 ********************
			this.mIsland01TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland01TextureAtlas, this.mActivity, "islands/Island01_hdpi.png", 0, 0);
    		// As at low density, the mask offset equals the island width that
    		// getIslandsSpriteWidth reports, here 256.
    		this.mIsland01MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland01TextureAtlas, this.mActivity, "islands/Island01Mask_hdpi.png", 256, 0);
    		
    		// Runs only when debugLog is edited to true.
    		if(this.debugLog){
	    		Log.d("TextureLoader", "mIsland01TextureAtlas - OK");
	    	}
			
    		//Island 01 part 256x128
			this.mIsland01Part01TextureAtlas = new BitmapTextureAtlas(256, 128, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland01Part01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland01Part01TextureAtlas, this.mActivity, "islands/Island01Part01_hdpi.png", 0, 0);
    		// Part and mask split the 256x128 atlas into two 128x128 halves.
    		this.mIsland01Part01MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland01Part01TextureAtlas, this.mActivity, "islands/Island01Part01Mask_hdpi.png", 128, 0);

        	//Island02 - 512x256
        	this.mIsland02TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland02TextureAtlas, this.mActivity, "islands/Island02_hdpi.png", 0, 0);
    		this.mIsland02MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland02TextureAtlas, this.mActivity, "islands/Island02Mask_hdpi.png", 256, 0);
    		//Island 02 part 64x32
    		this.mIsland02PartsTextureAtlas = new BitmapTextureAtlas(64, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland02Part01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland02PartsTextureAtlas, this.mActivity, "islands/Island02Part01_hdpi.png", 0, 0);
    		// The second part starts at x = 32, so both fit in 32x32 cells of the 64x32 atlas.
    		this.mIsland02Part02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland02PartsTextureAtlas, this.mActivity, "islands/Island02Part02_hdpi.png", 32, 0);
    		
        	//Island03 - 512x256
        	this.mIsland03TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland03TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland03TextureAtlas, this.mActivity, "islands/Island03_hdpi.png", 0, 0);
    		this.mIsland03MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland03TextureAtlas, this.mActivity, "islands/Island03Mask_hdpi.png", 256, 0);
    		// Twice the low-density 64x16 size for the single static part.
    		this.mIsland03Part01TextureAtlas = new BitmapTextureAtlas(128, 32, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland03Part01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland03Part01TextureAtlas, this.mActivity, "islands/Island03Part01_hdpi.png", 0, 0);

    		// At 1024x512 this is among the largest atlases here; the 4 by 8 split still gives 32
    		// frames.
    		this.mIsland03PartAnim01TextureAtlas = new BitmapTextureAtlas(1024, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland03PartAnim01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland03PartAnim01TextureAtlas, this.mActivity, "islands/Island03Part01a_hdpi.png", 0, 0, 4, 8);
    		this.mIsland03PartAnim02TextureAtlas = new BitmapTextureAtlas(128, 64, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// 16 frames on a 128x64 atlas.
    		this.mIsland03PartAnim02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland03PartAnim02TextureAtlas, this.mActivity, "islands/Island03Part02_hdpi.png", 0, 0, 4, 4);
    		
        	//Island04 - 512x256
        	this.mIsland04TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland04TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland04TextureAtlas, this.mActivity, "islands/Island04_hdpi.png", 0, 0);
    		this.mIsland04MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland04TextureAtlas, this.mActivity, "islands/Island04Mask_hdpi.png", 256, 0);
    		
        	//Island05 - 512x256
        	this.mIsland05TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland05TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland05TextureAtlas, this.mActivity, "islands/Island05_hdpi.png", 0, 0);
    		this.mIsland05MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland05TextureAtlas, this.mActivity, "islands/Island05Mask_hdpi.png", 256, 0);
        	//Island05 part 01, 02
        	this.mIsland05PartAnim01TextureAtlas = new BitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland05PartAnim01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland05PartAnim01TextureAtlas, this.mActivity, "islands/Island05Part01_hdpi.png", 0, 0, 4, 4);
    		this.mIsland05PartAnim02TextureAtlas = new BitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Both animated parts of island 05 keep the 4 by 4 split, 16 frames each.
    		this.mIsland05PartAnim02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland05PartAnim02TextureAtlas, this.mActivity, "islands/Island05Part02_hdpi.png", 0, 0, 4, 4);
    		
        	//Island06 - 512x256
        	this.mIsland06TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland06TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland06TextureAtlas, this.mActivity, "islands/Island06_hdpi.png", 0, 0);
    		this.mIsland06MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland06TextureAtlas, this.mActivity, "islands/Island06Mask_hdpi.png", 256, 0);
    		this.mIsland06PartAnim01TextureAtlas = new BitmapTextureAtlas(1024, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// 16 frames on a 1024x512 atlas, twice each side of the low-density 512x256.
    		this.mIsland06PartAnim01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland06PartAnim01TextureAtlas, this.mActivity, "islands/Island06Part01_hdpi.png", 0, 0, 4, 4);
    		
        	//Island07 - 1024x512
        	this.mIsland07TextureAtlas = new BitmapTextureAtlas(1024, 512, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// 8 frames in a 4 by 2 split, as at low density.
    		this.mIsland07AnimTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mIsland07TextureAtlas, this.mActivity, "islands/Island07_hdpi.png", 0, 0, 4, 2);    		
        	//Isle07 region mask
    		this.mIsland07MaskTextureAtlas = new BitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland07MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland07MaskTextureAtlas, this.mActivity, "islands/Island07Mask_hdpi.png", 0, 0);
    		
    		//Island08 - 512x256
        	this.mIsland08TextureAtlas = new BitmapTextureAtlas(512, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		this.mIsland08TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland08TextureAtlas, this.mActivity, "islands/Island08_hdpi.png", 0, 0);
    		// The part sits at x = 256 beside the main image in the 512-wide atlas.
    		this.mIsland08PartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland08TextureAtlas, this.mActivity, "islands/Island08Part01_hdpi.png", 256, 0);
       		//Island08 mask
    		this.mIsland08MaskTextureAtlas = new BitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// The mask has its own 256x256 atlas.
    		this.mIsland08MaskTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mIsland08MaskTextureAtlas, this.mActivity, "islands/Island08Mask_hdpi.png", 0, 0);
    		
        	//stars - 256x256
        	this.mStarTextureAtlas = new BitmapTextureAtlas(256, 256, BitmapTexture.BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		// Same file names as the low-density branch, now read from gfx/hdpi/.
    		this.mStar01TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStarTextureAtlas, this.mActivity, "stars/star01.png", 0, 0);
    		// Quadrants here are 128x128: (0,0), (128,0), (0,128) and (128,128).
    		this.mStar02TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStarTextureAtlas, this.mActivity, "stars/star02.png", 128, 0);
    		this.mStar03TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStarTextureAtlas, this.mActivity, "stars/star03.png", 0, 128);
    		this.mStar04TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mStarTextureAtlas, this.mActivity, "stars/star04.png", 128, 128);
    	}
	}
	//** Textures getters **
	//mOriginTextureRegion: 32x32
	public TextureRegion getOriginTextureRegion(){
    	// Every getter follows this shape: upload the atlas on first use, skip the upload on later
    	// calls once isLoadedToHardware returns true, then return the region built in the
    	// constructor.
    	if(!this.mOriginTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mOriginTextureAtlas);
    	}		
		return this.mOriginTextureRegion;
	}
    
    /**
     * One upload covers both regions, because bonfire and mask share one atlas.
     */
    public TextureRegion getBonfireTextureRegion(boolean mask){
    	if(!this.mBonfireTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mBonfireTextureAtlas);
    	}    	
    	// true returns the mask, false returns the image.
    	return (mask) ? this.mBonfireMaskTextureRegion : this.mBonfireTextureRegion;
    }
    
    /**
     * The returned region holds every frame of the fire animation.
     */
    public TiledTextureRegion getFireAnimationTextureRegion(){
    	if(!this.mFireTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mFireTextureAtlas);
    	}    	
        return this.mFireAnimTextureRegion;
    }
    
    public TextureRegion getSmokeTextureRegion(){
    	if(!this.mSmokeParticleTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mSmokeParticleTextureAtlas);
    	}    	    	
    	return this.mSmokeParticleTextureRegion;
    }
    
    /**
     * Returns the RGB_565 background region; the gradient comes from
     * getBackgroundGradientTextureRegion.
     */
    public TextureRegion getBackgroundTextureRegion(){
    	if(!this.mBackgroundTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mBackgroundTextureAtlas);
    	}
    	return this.mBackgroundTextureRegion;
    }

    public TextureRegion getBackgroundGradientTextureRegion(){
    	if(!this.mBackgroundGradientTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mBackgroundGradientTextureAtlas);
    	}    	    	
    	return this.mBackgroundGradientTextureRegion;
    }
    
    public TextureRegion getFishTextureRegion(){
    	if(!this.mFishTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mFishTextureAtlas);
    	}    	    	
    	return this.mFishTextureRegion;
    }
    
    public TextureRegion getMoonTextureRegion(){
    	if(!this.mMoonTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mMoonTextureAtlas);
    	}    	    	
    	return this.mMoonTextureRegion;
    }
    
    public TextureRegion getSunTextureRegion(){
    	if(!this.mSunTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mSunTextureAtlas);
    	}    	    	
    	return this.mSunTextureRegion;
    }
    
    public TextureRegion getCloudTextureRegion(){
    	if(!this.mCloudTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mCloudTextureAtlas);
    	}    	    	
    	return this.mCloudTextureRegion;
    }
    
    /**
     * number 1 is the sea line and 2 its mask; both come from the same atlas.
     */
    public TextureRegion getSeaLineTextureRegion(int number){
    	if(!this.mSeaLineTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mSeaLineTextureAtlas);
    	}    	    	
    	// Any number other than 1 or 2 returns the error region, which the constructor has already
    	// loaded.
    	return (number == 1) ? this.mSeaLineTextureRegion : (number == 2) ? this.mSeaLineMaskTextureRegion : this.mErrorTextureRegion;
    }
    
    public TextureRegion getBoatTextureRegion(){
    	if(!this.mBoatTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mBoatTextureAtlas);
    	}    	    	
    	return this.mBoatTextureRegion;
    }
    
    /**
     * The returned region holds every whale frame, 32 at either density.
     */
    public TiledTextureRegion getWhaleTextureRegion(){
    	if(!this.mWhaleTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mWhaleTextureAtlas);
    	}    	    	
    	return this.mWhaleTextureRegion;
    }
    
    /**
     * Same selector scheme as getSeaLineTextureRegion: 1 is the airship image, 2 its mask,
     * anything else the error region.
     */
    public TextureRegion getAerostatTextureRegion(int n){
    	if(!this.mAirshipTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mAirshipTextureAtlas);
    	}    	
    	return (n == 1)	? this.mAirshipTextureRegion : (n == 2) ? this.mAirshipMaskTextureRegion : this.mErrorTextureRegion;
    }
    
    public float getIslandsSpriteWidth(){
    	// These values equal the x offset of the island masks in each density's atlases: 128 in
    	// the 256-wide ones, 256 in the 512-wide ones.
    	return (ldpi) ? 128 : 256;
    }
    
    /**
     * spriteNumber 1 is the main island on its own atlas, and 2 and 3 are the two parts
     * sharing the parts atlas. loadMask picks the mask version of each.
     */
    public TextureRegion getSkyIsland01Textures(int spriteNumber, boolean loadMask){
    	// The main atlas is uploaded only for spriteNumber 1; a call with 2 or 3 uploads just the
    	// parts atlas.
    	if(!this.mSkyIsland01TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mSkyIsland01TextureAtlas);
    	}
    	TextureRegion result;
		if(spriteNumber == 1 && !loadMask){
			result = this.mSkyIsland01TextureRegion;
		} else if(spriteNumber == 1 && loadMask){
			result = this.mSkyIsland01MaskTextureRegion;
		} else {
			// For example getSkyIsland01Textures(3, true) skips the main atlas, uploads the parts
			// atlas here and returns the Part02 mask.
			if(!this.mSkyIsland01PartsTextureAtlas.isLoadedToHardware() && (spriteNumber == 2 || spriteNumber == 3) ){
		    	this.mActivity.getEngine().getTextureManager().loadTexture(this.mSkyIsland01PartsTextureAtlas);
			}
	    	// A spriteNumber outside 1–3, such as 5, reaches the error region without uploading
	    	// anything.
	    	result = (spriteNumber == 2 && !loadMask) ? this.mSkyIsland01Part01TextureRegion
					: (spriteNumber == 2 && loadMask) ? this.mSkyIsland01Part01MaskTextureRegion
					: (spriteNumber == 3 && !loadMask) ? this.mSkyIsland01Part02TextureRegion
					: (spriteNumber == 3 && loadMask) ? this.mSkyIsland01Part02MaskTextureRegion
					: this.mErrorTextureRegion; //spriteNumber: 1 - origin texture, 2 - Part01, 3 - Part02
		}
    	return result;
    }
    
    /**
     * spriteNumber 1 is the main island or its mask, and 2 is the static Part02. The animated
     * Part01 is served by getSkyIsland02AnimatedTextures.
     */
    public TextureRegion getSkyIsland02Textures(int spriteNumber, boolean loadMask){
    	// The main island atlas is uploaded only when spriteNumber is 1.
    	if(!this.mSkyIsland02TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mSkyIsland02TextureAtlas);
    	}
    	TextureRegion result;
		if(spriteNumber == 1 && !loadMask){
			result = this.mSkyIsland02TextureRegion;
		} else if(spriteNumber == 1 && loadMask){
			result = this.mSkyIsland02MaskTextureRegion;
		} else {
			// Part02 has its own atlas, uploaded only for spriteNumber 2.
			if(!this.mSkyIsland02Part02TextureAtlas.isLoadedToHardware() && (spriteNumber == 2) ){
		    	this.mActivity.getEngine().getTextureManager().loadTexture(this.mSkyIsland02Part02TextureAtlas);
			}
	    	// For spriteNumber 2 loadMask makes no difference, since Part02 has no mask region.
	    	result = (spriteNumber == 2) ? this.mSkyIsland02Part02TextureRegion
					: this.mErrorTextureRegion; //spriteNumber: 1 - origin texture, 2 - Part02
		}
    	return result;
    }

    /**
     * The animated Part01 frames come from their own atlas, which is uploaded when
     * spriteNumber is 1.
     */
    public TiledTextureRegion getSkyIsland02AnimatedTextures(int spriteNumber){
    	// The upload is requested only when spriteNumber is 1, while the return below does not
    	// depend on spriteNumber, so a caller that needs the upload must pass 1.
    	if(!this.mSkyIsland02Part01TextureAtlas.isLoadedToHardware() && (spriteNumber == 1) ){
    	    	this.mActivity.getEngine().getTextureManager().loadTexture(this.mSkyIsland02Part01TextureAtlas);
    	}
    	return this.mSkyIsland02PartAnim01TextureRegion; //spriteNumber: 1 - Part01
    }
    
    /**
     * spriteNumber 1 is the main island and 2 is Part01. loadMask picks the mask of either
     * one.
     */
    public TextureRegion getIsland01Textures(int spriteNumber, boolean loadMask){
    	// The main island atlas is uploaded only for spriteNumber 1, the part atlas only for
    	// spriteNumber 2.
    	if(!this.mIsland01TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland01TextureAtlas);
    	}
    	TextureRegion result;
		if(spriteNumber == 1 && !loadMask){
			result = this.mIsland01TextureRegion;
		} else if(spriteNumber == 1 && loadMask){
			result = this.mIsland01MaskTextureRegion;
		} else {
			if(!this.mIsland01Part01TextureAtlas.isLoadedToHardware() && (spriteNumber == 2) ){
		    	this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland01Part01TextureAtlas);
			}
	    	// For example getIsland01Textures(2, true) returns the Part01 mask; spriteNumber 3 or
	    	// higher returns the error region.
	    	result = (spriteNumber == 2 && !loadMask) ? this.mIsland01Part01TextureRegion
					: (spriteNumber == 2 && loadMask) ? this.mIsland01Part01MaskTextureRegion			
					: this.mErrorTextureRegion; //spriteNumber: 1 - origin texture, 2 - Part01
		}
    	return result;
    }
    
    /**
     * spriteNumber 1 gives the main island or its mask; 2 and 3 give the two small parts, which
     * have no masks, so loadMask is read only for 1.
     */
    public TextureRegion getIsland02Textures(int spriteNumber, boolean loadMask){
    	if(!this.mIsland02TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland02TextureAtlas);
    	}
    	TextureRegion result;
		if(spriteNumber == 1 && !loadMask){
			result = this.mIsland02TextureRegion;
		} else if(spriteNumber == 1 && loadMask){
			result = this.mIsland02MaskTextureRegion;
		} else {
			// Both parts share one atlas, so either number uploads it.
			if(!this.mIsland02PartsTextureAtlas.isLoadedToHardware() && (spriteNumber == 2 || spriteNumber == 3) ){
		    	this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland02PartsTextureAtlas);
			}
	    	// For example getIsland02Textures(3, false) and getIsland02Textures(3, true) both
	    	// return Part02.
	    	result = (spriteNumber == 2) ? this.mIsland02Part01TextureRegion
					: (spriteNumber == 3) ? this.mIsland02Part02TextureRegion
					: this.mErrorTextureRegion; //spriteNumber: 1 - origin texture, 2 - Part01, 3 - Part02
		}
    	return result;
    }
    
    /**
     * spriteNumber 1 is the main island or its mask, and 2 is the static Part01. Animated
     * parts come from getIsland03AnimatedTextures.
     */
    public TextureRegion getIsland03Textures(int spriteNumber, boolean loadMask){
    	// The main island atlas is uploaded only for spriteNumber 1.
    	if(!this.mIsland03TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland03TextureAtlas);
    	}
    	TextureRegion result;
		if(spriteNumber == 1 && !loadMask){
			result = this.mIsland03TextureRegion;
		} else if(spriteNumber == 1 && loadMask){
			result = this.mIsland03MaskTextureRegion;
		} else {
			if(!this.mIsland03Part01TextureAtlas.isLoadedToHardware() && (spriteNumber == 2 || spriteNumber == 3) ){
		    	this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland03Part01TextureAtlas);
			}
	    	// Only 2 maps to the static part; any other number reaching this branch returns the
	    	// error region.
	    	result = (spriteNumber == 2 ) ? this.mIsland03Part01TextureRegion
					: this.mErrorTextureRegion; //spriteNumber: 1 - origin texture, 2 - Part01
		}
    	return result;
    }
    
    /**
     * The two animated parts sit on separate atlases, and each check below uploads only the one
     * its number selects.
     */
    public TiledTextureRegion getIsland03AnimatedTextures(int spriteNumber){
    	if(!this.mIsland03PartAnim01TextureAtlas.isLoadedToHardware() && (spriteNumber == 1) ){
    	    	this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland03PartAnim01TextureAtlas);
    	}
    	if(!this.mIsland03PartAnim02TextureAtlas.isLoadedToHardware() && (spriteNumber == 2) ){
	    	this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland03PartAnim02TextureAtlas);
    	}
    	// 2 returns the second animation. Every other value returns the first, whose upload is
    	// requested only when spriteNumber is 1.
    	return (spriteNumber == 2) ? this.mIsland03PartAnim02TextureRegion
    				: this.mIsland03PartAnim01TextureRegion;
    }   
    
    /**
     * Island04 has only a main image and mask. Any spriteNumber other than 1 returns the error
     * region.
     */
    public TextureRegion getIsland04Textures(int spriteNumber, boolean loadMask){
    	if(!this.mIsland04TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland04TextureAtlas);
    	}
    	TextureRegion result;
		if(spriteNumber == 1 && !loadMask){
			result = this.mIsland04TextureRegion;
		} else if(spriteNumber == 1 && loadMask){
			result = this.mIsland04MaskTextureRegion;
		} else {
			// The error region needs no upload here, because the constructor already loaded its
			// atlas.
			result = this.mErrorTextureRegion; 
		}
    	return result;
    }
    
    /**
     * Only spriteNumber 1 has regions here; the two animated parts come from
     * getIsland05AnimatedTextures.
     */
    public TextureRegion getIsland05Textures(int spriteNumber, boolean loadMask){
    	if(!this.mIsland05TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland05TextureAtlas);
    	}
    	TextureRegion result;
		if(spriteNumber == 1 && !loadMask){
			result = this.mIsland05TextureRegion;
		} else if(spriteNumber == 1 && loadMask){
			result = this.mIsland05MaskTextureRegion;
		} else {
			// Any spriteNumber other than 1 falls here, whatever loadMask is.
			result = this.mErrorTextureRegion; 
		}
    	return result;
    }
    
    /**
     * spriteNumber 1 uploads and returns the first animated part, and 2 uploads and returns the
     * second.
     */
    public TiledTextureRegion getIsland05AnimatedTextures(int spriteNumber){
    	if(!this.mIsland05PartAnim01TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland05PartAnim01TextureAtlas);
    	}
    	TiledTextureRegion result;
    	if(spriteNumber == 1){
    		result = this.mIsland05PartAnim01TextureRegion;
    	} else {
    		if(!this.mIsland05PartAnim02TextureAtlas.isLoadedToHardware() && spriteNumber == 2){
        		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland05PartAnim02TextureAtlas);
        	} 
    		// A number other than 1 or 2 returns the first animation without requesting its
    		// upload.
    		result = (spriteNumber == 2) ? this.mIsland05PartAnim02TextureRegion 
	  				: this.mIsland05PartAnim01TextureRegion; 
    	}    	
    	return result;
    }
    
    /**
     * Only spriteNumber 1 has regions here; the animated part comes from
     * getIsland06AnimatedTextures.
     */
    public TextureRegion getIsland06Textures(int spriteNumber, boolean loadMask){
    	if(!this.mIsland06TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland06TextureAtlas);
    	}
    	TextureRegion result;
		if(spriteNumber == 1 && !loadMask){
			result = this.mIsland06TextureRegion;
		} else if(spriteNumber == 1 && loadMask){
			result = this.mIsland06MaskTextureRegion;
		} else {
			// Any spriteNumber other than 1 falls here, whatever loadMask is.
			result = this.mErrorTextureRegion; 
		}
    	return result;
    }
    
    /**
     * The animated part is on its own atlas, which is uploaded for spriteNumber 1.
     */
    public TiledTextureRegion getIsland06AnimatedTextures(int spriteNumber){
    	if(!this.mIsland06PartAnim01TextureAtlas.isLoadedToHardware() && spriteNumber == 1){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland06PartAnim01TextureAtlas);
    	}
    	// Returned for every spriteNumber, but the atlas is uploaded only when it is 1.
    	return this.mIsland06PartAnim01TextureRegion;
    }
    
    /**
     * Returns all 8 frames of island 07; its mask is uploaded separately through
     * getIsland07MaskTextures.
     */
    public TiledTextureRegion getIsland07AnimatedTextures(){
    	if(!this.mIsland07TextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland07TextureAtlas);
    	}
    	return this.mIsland07AnimTextureRegion;
    }
    
    public TextureRegion getIsland07MaskTextures(){
    	if(!this.mIsland07MaskTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland07MaskTextureAtlas);
    	}
    	return this.mIsland07MaskTextureRegion;
    }
    
    /**
     * Shares its atlas with getIsland08PartTextures, so whichever of the two is called first
     * uploads it for both.
     */
    public TextureRegion getIsland08Textures(){
    	if(!this.mIsland08TextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland08TextureAtlas);
    	}
    	return this.mIsland08TextureRegion;
    }
    
    public TextureRegion getIsland08PartTextures(){
    	if(!this.mIsland08TextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland08TextureAtlas);
    	}
    	return this.mIsland08PartTextureRegion;
    }
    
    /**
     * The mask atlas is separate, so it needs its own upload even after the main island atlas is
     * loaded.
     */
    public TextureRegion getIsland08MaskTextures(){
    	if(!this.mIsland08MaskTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mIsland08MaskTextureAtlas);
    	}
    	return this.mIsland08MaskTextureRegion;
    }

    /**
     * All four stars share one atlas, so the first call uploads it for every number.
     */
    public TextureRegion getStarTextureRegion(int number){
    	if(!this.mStarTextureAtlas.isLoadedToHardware()){
    		this.mActivity.getEngine().getTextureManager().loadTexture(this.mStarTextureAtlas);
    	}    	
    	// 1–4 select the quadrants in order: top-left, top-right, bottom-left, bottom-right. Any
    	// other number returns the error region.
    	return (number == 1) ? this.mStar01TextureRegion
    			: (number == 2) ? this.mStar02TextureRegion 
    			: (number == 3) ? this.mStar03TextureRegion
    			: (number == 4) ? this.mStar04TextureRegion
    			: this.mErrorTextureRegion;
    }
}
