/*
 * Builds and recolors a layered seascape scene for a live wallpaper. The constructor reads static
 * preferences from FarAwayWallpaperService and the screen's longer side to decide which layers
 * exist and at what scale, then attaches them in an order that decides which layer covers which.
 * The three sea line sprites are positioned first, and the islands, boat and whale take their
 * heights from them. After construction, one of setBackgroundColor, setNightTime, setDayTime or
 * setSunriseTime tints the layers held in fields. offsetsChanged shifts those layers sideways by
 * different fractions of the screen width, so nearer layers move further.
 */
package com.lorbevex.livewallpaper.faraway.mmarine;

import android.opengl.GLES20;

import com.lorbevex.livewallpaper.faraway.mmarine.objects.AirshipObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.BoatObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.IslandObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.SkyIslandObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.StarObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.SunMoonObject;
import com.lorbevex.livewallpaper.faraway.mmarine.objects.WhaleObject;
import com.lorbevex.livewallpaper.faraway.mmarine.textures.TexturesLoader;

import ru.lorbevex.tmwengine.engine.handler.timer.ITimerCallback;
import ru.lorbevex.tmwengine.engine.handler.timer.TimerHandler;
import ru.lorbevex.tmwengine.entity.particle.ParticleSystem;
import ru.lorbevex.tmwengine.entity.particle.emitter.RectangleParticleEmitter;
import ru.lorbevex.tmwengine.entity.particle.initializer.AlphaParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.initializer.ColorParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.initializer.ScaleParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.initializer.VelocityParticleInitializer;
import ru.lorbevex.tmwengine.entity.particle.modifier.ExpireParticleModifier;
import ru.lorbevex.tmwengine.entity.scene.Scene;
import ru.lorbevex.tmwengine.entity.scene.background.ColorBackground;
import ru.lorbevex.tmwengine.entity.scene.parallaxobjects.AutoParallaxForeground;
import ru.lorbevex.tmwengine.entity.scene.parallaxobjects.ParallaxForeground;
import ru.lorbevex.tmwengine.entity.sprite.Sprite;

/**
 * The scene itself is the root that gets drawn, and every layer below is attached as a child of
 * this instance.
 */
public class SceneGroup extends Scene {
    private float screenWidth, screenHeight;
    private boolean orientationLandscape;
    /**
     * The longer of width and height; every size choice tests the band 600 < wideSideSize <= 855
     * for reduced scales and positions. Values outside it, including exactly 600 and anything
     * above 855, take the default values. For example, 1280x720 gives 1280 and the defaults, while
     * 800x480 gives 800 and the reduced values.
     */
    private float wideSideSize;
    private Sprite backgroundSprite;
    private AutoParallaxForeground parallaxBackground;
    private Sprite backgroundGradientSprite;
    /**
     * The twenty star handles are assigned only when prefDaytimeList is 3 or 9 at construction.
     * The repeating blink timer reads every one of them on each tick.
     */
    private StarObject starObject01, starObject02, starObject03, starObject04, starObject05, starObject06, starObject07,
            starObject08, starObject09, starObject10, starObject11, starObject12, starObject13, starObject14, starObject15,
            starObject16, starObject17, starObject18, starObject19, starObject20;
    private SunMoonObject sunMoonObject;
    private SkyIslandObject islandSkyObject;
    private AirshipObject airshipObject;
    /**
     * Each sea line is a tinted sprite with a mask sprite attached as its child, so the recolor
     * methods can set the line color and a separate mask color. Index 01 is the back line and 03
     * the front line.
     */
    private Sprite seaSprite01, seaSpriteMask01;
    private AutoParallaxForeground parallaxSeaLine01;
    private Sprite seaSprite02, seaSpriteMask02;
    private AutoParallaxForeground parallaxSeaLine02;
    private Sprite seaSprite03, seaSpriteMask03;
    private AutoParallaxForeground parallaxSeaLine03;
    private IslandObject islandNearObject, islandMidObject, islandFarObject;
    private BoatObject boatObject;
    private WhaleObject mWhaleObject;

    public SceneGroup(float pScreenWidth, float pScreenHeight, TexturesLoader mTextures) {
        super();
        screenWidth = pScreenWidth;
        screenHeight = pScreenHeight;
        // Because the test is >=, a square screen counts as landscape and uses its width as the
        // wide side.
        if (pScreenWidth >= pScreenHeight) {
            orientationLandscape=true;
            wideSideSize=pScreenWidth;
        }
        else {
            orientationLandscape=false;
            wideSideSize=pScreenHeight;
        }

        //place background
        setBackground(new ColorBackground(0, 0, 0));
        backgroundSprite = new Sprite(0, 0, mTextures.getBackgroundTextureRegion());
        parallaxBackground = new AutoParallaxForeground(2);
        // The background sprite is the only entity of its parallax layer, with factor -1.0.
        parallaxBackground.attachParallaxEntity(new ParallaxForeground.ParallaxEntity(-1.0f, backgroundSprite));
        backgroundSprite.setScaleCenter(0.0f, 0.0f);
        backgroundSprite.setScale(1f);
        attachChild(parallaxBackground);
        // With daytime value 9, a gradient sprite is attached as a child of the background sprite,
        // so it moves with it. In landscape it is squashed to 60% height about its top-left
        // corner.
        if (FarAwayWallpaperService.prefDaytimeList==9) {
            backgroundGradientSprite = new Sprite(0, 0, mTextures.getBackgroundGradientTextureRegion());
            backgroundSprite.attachChild(backgroundGradientSprite);
            if (orientationLandscape) {
                backgroundGradientSprite.setScaleCenter(0.0f, 0.0f);
                backgroundGradientSprite.setScale(1f, 0.6f);
            }
        }
        //place stars
        if (FarAwayWallpaperService.prefDaytimeList==3||FarAwayWallpaperService.prefDaytimeList==9) {
            // This condition and the next one are complements, so exactly one block runs and all
            // twenty stars are non-null afterwards. Positions are fractions of the screen width
            // and height. The reduced band changes only the last argument from 0.6 to 0.4 and
            // moves starObject06 from y 0.40 to 0.44.
            if (wideSideSize>855f||wideSideSize<=600f) {
                starObject01 = new StarObject(0.02f, 0.06f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject02 = new StarObject(0.09f, 0.37f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject03 = new StarObject(0.13f, 0.17f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject04 = new StarObject(0.19f, 0.52f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject05 = new StarObject(0.22f, 0.31f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject06 = new StarObject(0.30f, 0.40f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject07 = new StarObject(0.52f, 0.05f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject08 = new StarObject(0.51f, 0.42f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject09 = new StarObject(0.28f, 0.01f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject10 = new StarObject(0.56f, 0.26f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject11 = new StarObject(0.59f, 0.51f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject12 = new StarObject(0.86f, 0.0f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject13 = new StarObject(0.92f, 0.22f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject14 = new StarObject(0.77f, 0.36f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject15 = new StarObject(0.84f, 0.47f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject16 = new StarObject(0.05f, 0.56f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject17 = new StarObject(0.39f, 0.57f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject18 = new StarObject(0.36f, 0.16f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject19 = new StarObject(0.75f, 0.59f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
                starObject20 = new StarObject(0.98f, 0.58f, pScreenWidth, pScreenHeight, mTextures, 0.6f);
            }
            if (wideSideSize<=855f&&wideSideSize>600f) {
                starObject01 = new StarObject(0.02f, 0.06f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject02 = new StarObject(0.09f, 0.37f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject03 = new StarObject(0.13f, 0.17f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject04 = new StarObject(0.19f, 0.52f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject05 = new StarObject(0.22f, 0.31f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject06 = new StarObject(0.30f, 0.44f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject07 = new StarObject(0.52f, 0.05f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject08 = new StarObject(0.51f, 0.42f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject09 = new StarObject(0.28f, 0.01f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject10 = new StarObject(0.56f, 0.26f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject11 = new StarObject(0.59f, 0.51f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject12 = new StarObject(0.86f, 0.0f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject13 = new StarObject(0.92f, 0.22f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject14 = new StarObject(0.77f, 0.36f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject15 = new StarObject(0.84f, 0.47f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject16 = new StarObject(0.05f, 0.56f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject17 = new StarObject(0.39f, 0.57f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject18 = new StarObject(0.36f, 0.16f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject19 = new StarObject(0.75f, 0.59f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
                starObject20 = new StarObject(0.98f, 0.58f, pScreenWidth, pScreenHeight, mTextures, 0.4f);
            }
            // Daytime 9 drops every star to alpha 0.4 and moves starObject03 to (0.67, 0.14) in
            // the same fractional coordinates.
            if (FarAwayWallpaperService.prefDaytimeList==9) {
                starObject01.setAlpha(0.4f);
                starObject02.setAlpha(0.4f);
                starObject03.setAlpha(0.4f);
                starObject04.setAlpha(0.4f);
                starObject05.setAlpha(0.4f);
                starObject06.setAlpha(0.4f);
                starObject07.setAlpha(0.4f);
                starObject08.setAlpha(0.4f);
                starObject09.setAlpha(0.4f);
                starObject10.setAlpha(0.4f);
                starObject11.setAlpha(0.4f);
                starObject12.setAlpha(0.4f);
                starObject13.setAlpha(0.4f);
                starObject14.setAlpha(0.4f);
                starObject15.setAlpha(0.4f);
                starObject16.setAlpha(0.4f);
                starObject17.setAlpha(0.4f);
                starObject18.setAlpha(0.4f);
                starObject19.setAlpha(0.4f);
                starObject20.setAlpha(0.4f);
                starObject03.setPosition(0.67f, 0.14f, pScreenWidth, pScreenHeight);
            }
            // Stars are attached after the background parallax layer, so they draw over the sky.
            starObject01.attachToScene(this);
            starObject02.attachToScene(this);
            starObject03.attachToScene(this);
            starObject04.attachToScene(this);
            starObject05.attachToScene(this);
            starObject06.attachToScene(this);
            starObject07.attachToScene(this);
            starObject08.attachToScene(this);
            starObject09.attachToScene(this);
            starObject10.attachToScene(this);
            starObject11.attachToScene(this);
            starObject12.attachToScene(this);
            starObject13.attachToScene(this);
            starObject14.attachToScene(this);
            starObject15.attachToScene(this);
            starObject16.attachToScene(this);
            starObject17.attachToScene(this);
            starObject18.attachToScene(this);
            starObject19.attachToScene(this);
            starObject20.attachToScene(this);
            // blink all stars together once they share the same color
            if (starObject01.getColorQuantity()>1) {
                registerUpdateHandler(new TimerHandler(4.0f, true, new ITimerCallback() {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler) {
                        int sColor=starObject01.getColorNumber();
                        if (sColor==starObject01.getColorNumber()
                                &&sColor==starObject02.getColorNumber()
                                &&sColor==starObject03.getColorNumber()
                                &&sColor==starObject04.getColorNumber()
                                &&sColor==starObject05.getColorNumber()
                                &&sColor==starObject06.getColorNumber()
                                &&sColor==starObject07.getColorNumber()
                                &&sColor==starObject08.getColorNumber()
                                &&sColor==starObject09.getColorNumber()
                                &&sColor==starObject10.getColorNumber()
                                &&sColor==starObject11.getColorNumber()
                                &&sColor==starObject12.getColorNumber()
                                &&sColor==starObject13.getColorNumber()
                                &&sColor==starObject14.getColorNumber()
                                &&sColor==starObject15.getColorNumber()
                                &&sColor==starObject16.getColorNumber()
                                &&sColor==starObject17.getColorNumber()
                                &&sColor==starObject18.getColorNumber()
                                &&sColor==starObject19.getColorNumber()
                                &&sColor==starObject20.getColorNumber()) {
                            starObject01.groupBlink();
                            starObject02.groupBlink();
                            starObject03.groupBlink();
                            starObject04.groupBlink();
                            starObject05.groupBlink();
                            starObject06.groupBlink();
                            starObject07.groupBlink();
                            starObject08.groupBlink();
                            starObject09.groupBlink();
                            starObject10.groupBlink();
                            starObject11.groupBlink();
                            starObject12.groupBlink();
                            starObject13.groupBlink();
                            starObject14.groupBlink();
                            starObject15.groupBlink();
                            starObject16.groupBlink();
                            starObject17.groupBlink();
                            starObject18.groupBlink();
                            starObject19.groupBlink();
                            starObject20.groupBlink();
                        }
                    }
                }));
            }
        }
        //place sky orb
        if (FarAwayWallpaperService.prefShowOrb) {
            // Daytime 3 or 15 gets a single orb at 75% of width and 19% of height with last
            // argument 0.9. In the reduced band, landscape lowers it to 22% of height with 0.53,
            // and portrait keeps 19% with 0.6. For daytime values other than 3, 9 or 15,
            // sunMoonObject stays null, which is why it is null-checked before attaching.
            if (FarAwayWallpaperService.prefDaytimeList==3||FarAwayWallpaperService.prefDaytimeList==15) {
                if (wideSideSize>855f||wideSideSize<=600f) {
                    sunMoonObject = new SunMoonObject(pScreenWidth * 0.75f, pScreenHeight * 0.19f, mTextures, FarAwayWallpaperService.prefDaytimeList, 0.9f);
                }
                if (wideSideSize<=855f&&wideSideSize>600f) {
                    if (orientationLandscape) sunMoonObject = new SunMoonObject(pScreenWidth * 0.75f, pScreenHeight * 0.22f, mTextures, FarAwayWallpaperService.prefDaytimeList, 0.53f);
                    else sunMoonObject = new SunMoonObject(pScreenWidth * 0.75f, pScreenHeight * 0.19f, mTextures, FarAwayWallpaperService.prefDaytimeList, 0.6f);
                }
            }
            // Daytime 9 builds the main orb plus a second SunMoonObject created with daytime 3 at
            // 20% of width. The second orb is rotated 130 degrees and tinted 0.5 at half alpha,
            // while the main orb is tinted 0.8. The second orb lives only in a local variable, so
            // the recolor methods never reach it.
            if (FarAwayWallpaperService.prefDaytimeList==9) {
                if (wideSideSize>855f||wideSideSize<=600f) {
                    sunMoonObject = new SunMoonObject(pScreenWidth * 0.75f, pScreenHeight * 0.19f, mTextures, FarAwayWallpaperService.prefDaytimeList, 1.1f);
                    SunMoonObject morningMoon = new SunMoonObject(pScreenWidth * 0.2f, pScreenHeight * 0.19f, mTextures, 3, 0.5f);
                    morningMoon.setRotation(130);
                    morningMoon.setColor(0.5f, 0.5f, 0.5f, 0.5f);
                    sunMoonObject.setColor(0.8f, 0.8f, 0.8f, 0.8f);
                    morningMoon.attachToScene(this);
                }
                if (wideSideSize<=855f&&wideSideSize>600f) {
                    if (orientationLandscape) {
                        sunMoonObject = new SunMoonObject(pScreenWidth * 0.75f, pScreenHeight * 0.22f, mTextures, FarAwayWallpaperService.prefDaytimeList, 0.73f);
                        SunMoonObject morningMoon = new SunMoonObject(pScreenWidth * 0.2f, pScreenHeight * 0.19f, mTextures, 3, 0.3f);
                        morningMoon.setRotation(130);
                        morningMoon.setColor(0.5f, 0.5f, 0.5f, 0.5f);
                        sunMoonObject.setColor(0.8f, 0.8f, 0.8f, 0.8f);
                        morningMoon.attachToScene(this);
                    }
                    else {
                        sunMoonObject = new SunMoonObject(pScreenWidth * 0.75f, pScreenHeight * 0.19f, mTextures, FarAwayWallpaperService.prefDaytimeList, 0.8f);
                        SunMoonObject morningMoon = new SunMoonObject(pScreenWidth * 0.2f, pScreenHeight * 0.19f, mTextures, 3, 0.3f);
                        morningMoon.setRotation(130);
                        morningMoon.setColor(0.5f, 0.5f, 0.5f, 0.5f);
                        sunMoonObject.setColor(0.8f, 0.8f, 0.8f, 0.8f);
                        morningMoon.attachToScene(this);
                    }
                }
            }
            if (sunMoonObject!=null) sunMoonObject.attachToScene(this);
        }
        //place sky islands
        if (FarAwayWallpaperService.prefSkyIslandSettings[1][1]==1) {
            islandSkyObject = new SkyIslandObject(screenWidth*FarAwayWallpaperService.prefSkyIslandSettings[1][3]/100, screenHeight*0.15f, mTextures, FarAwayWallpaperService.prefSkyIslandSettings[1][2]);
            if (wideSideSize<=855f&&wideSideSize>600f) {
                islandSkyObject.setScale(0.5f);
                if (orientationLandscape) {
                    islandSkyObject.setPosition(screenWidth * FarAwayWallpaperService.prefSkyIslandSettings[1][3]/100, screenHeight * 0.075f);
                }
                else {
                    islandSkyObject.setPosition(screenWidth * FarAwayWallpaperService.prefSkyIslandSettings[1][3]/100, screenHeight * 0.125f);
                }
            }else{
                islandSkyObject.setScale(0.7f);
            }
            islandSkyObject.attachToScene(this);
        }
        //place airship
        if (FarAwayWallpaperService.prefShowAirship) {
            airshipObject = new AirshipObject(pScreenWidth, pScreenHeight, mTextures);
            // In the reduced band the airship is scaled to 0.75, and 0.3 is passed to its
            // setPosition.
            if (wideSideSize<=855f&&wideSideSize>600f) {
                airshipObject.setScale(0.75f);
                airshipObject.setPosition(0.3f);
            }
            airshipObject.attachToScene(this);
        }
        //place back sea line (mask)
        seaSprite01=new Sprite(0,screenHeight*0.68f,mTextures.getSeaLineTextureRegion(1));
        seaSpriteMask01=new Sprite(0,0,mTextures.getSeaLineTextureRegion(2));
        seaSprite01.attachChild(seaSpriteMask01);
        seaSprite01.setScaleCenter(0,seaSprite01.getHeight());
        seaSprite01.setScale(1.02f);
        if (wideSideSize<=855f&&wideSideSize>600f) {
            seaSprite01.setScale(0.75f);
        }
        // Each sea line gets its own parallax layer, and the entity factors grow from -2.5 at the
        // back through -5.0 to -7.5 at the front.
        parallaxSeaLine01 = new AutoParallaxForeground(2);
        parallaxSeaLine01.attachParallaxEntity(new ParallaxForeground.ParallaxEntity(-2.5f, seaSprite01));
        //place center sea line (mask)
        seaSprite02=new Sprite(0,screenHeight*0.75f,mTextures.getSeaLineTextureRegion(1));
        seaSpriteMask02=new Sprite(0,0,mTextures.getSeaLineTextureRegion(2));
        seaSprite02.attachChild(seaSpriteMask02);
        seaSprite02.setScaleCenter(0,seaSprite02.getHeight());
        seaSprite02.setScale(1.15f);
        if (wideSideSize<=855f&&wideSideSize>600f) {
            seaSprite02.setScale(0.9f);
        }
        parallaxSeaLine02 = new AutoParallaxForeground(2);
        parallaxSeaLine02.attachParallaxEntity(new ParallaxForeground.ParallaxEntity(-5.0f, seaSprite02));
        //place front sea line (mask)
        seaSprite03=new Sprite(0,screenHeight*0.83f,mTextures.getSeaLineTextureRegion(1));
        seaSpriteMask03=new Sprite(0,0,mTextures.getSeaLineTextureRegion(2));
        seaSprite03.attachChild(seaSpriteMask03);
        seaSprite03.setScaleCenter(0, seaSprite03.getHeight());
        seaSprite03.setScale(1.3f);
        if (wideSideSize<=855f&&wideSideSize>600f) {
            seaSprite03.setScale(1.05f);
        }
        parallaxSeaLine03 = new AutoParallaxForeground(2);
        parallaxSeaLine03.attachParallaxEntity(new ParallaxForeground.ParallaxEntity(-7.5f, seaSprite03));
        seaSprite03.setPosition(screenWidth*-0.3f, (screenHeight-seaSprite03.getHeight()*0.95f));
        seaSprite02.setPosition(screenWidth * -0.2f, seaSprite03.getY() - (screenHeight * 0.1f));
        seaSprite01.setPosition(screenWidth * -0.1f, seaSprite02.getY() - (screenHeight * 0.09f));
        // In the reduced band in landscape, the front line keeps only 70% of its height above the
        // bottom edge, which pushes all three lines lower. The other two lines are then restacked
        // from it with the same gaps.
        if (wideSideSize<=855f&&wideSideSize>600f&&orientationLandscape) {
            seaSprite03.setPosition(screenWidth * -0.3f, (screenHeight - seaSprite03.getHeight() * 0.7f));
            seaSprite02.setPosition(screenWidth * -0.2f, seaSprite03.getY() - (screenHeight * 0.1f));
            seaSprite01.setPosition(screenWidth * -0.1f, seaSprite02.getY() - (screenHeight * 0.09f));
        }
        //place island
        if (FarAwayWallpaperService.prefIslandSettings[1][1]==1) {
            islandNearObject = new IslandObject(screenWidth*FarAwayWallpaperService.prefIslandSettings[1][3]/100,seaSprite03.getY()+mTextures.getIslandsSpriteWidth()*0.1f, mTextures, FarAwayWallpaperService.prefIslandSettings[1][2]);

            // The reduced band rescales the island to 0.8 and moves it to 22% of the sprite width
            // below the line. mEasternIsland can be null; when present, it is placed separately at
            // 87% of the sprite width above the line.
            if (wideSideSize<=855f&&wideSideSize>600f) {
                islandNearObject.setScale(0.8f);
                islandNearObject.setPositionX(screenWidth * FarAwayWallpaperService.prefIslandSettings[1][3]/100);
                islandNearObject.setPositionY(seaSprite03.getY()+mTextures.getIslandsSpriteWidth()*0.22f);
                if (islandNearObject.mEasternIsland!=null) islandNearObject.mEasternIsland.setPositionY(seaSprite03.getY()-mTextures.getIslandsSpriteWidth()*0.87f);
            }

        }
        // The middle island follows the middle line, 14% of the sprite width below its top, at
        // scale 0.85. The reduced band uses 0.65, an offset of 25%, and 82% above the line for
        // mEasternIsland.
        if (FarAwayWallpaperService.prefIslandSettings[2][1]==1) {
            islandMidObject = new IslandObject(screenWidth*FarAwayWallpaperService.prefIslandSettings[2][3]/100, seaSprite02.getY()+mTextures.getIslandsSpriteWidth()*0.14f, mTextures, FarAwayWallpaperService.prefIslandSettings[2][2]);
            islandMidObject.setScale(0.85f);
            if (wideSideSize<=855f&&wideSideSize>600f) {
                islandMidObject.setScale(0.65f);
                islandMidObject.setPositionX(screenWidth * FarAwayWallpaperService.prefIslandSettings[2][3]/100);
                islandMidObject.setPositionY(seaSprite02.getY()+mTextures.getIslandsSpriteWidth()*0.25f);
                if (islandMidObject.mEasternIsland!=null) islandMidObject.mEasternIsland.setPositionY(seaSprite02.getY()-mTextures.getIslandsSpriteWidth()*0.82f);
            }
        }
        // The far island follows the back line, 18% of the sprite width below its top, at scale
        // 0.7. The reduced band uses 0.5, an offset of 28%, and 77% above the line for
        // mEasternIsland.
        if (FarAwayWallpaperService.prefIslandSettings[3][1]==1) {
            islandFarObject = new IslandObject(screenWidth*FarAwayWallpaperService.prefIslandSettings[3][3]/100, seaSprite01.getY()+mTextures.getIslandsSpriteWidth()*0.18f, mTextures, FarAwayWallpaperService.prefIslandSettings[3][2]);
            islandFarObject.setScale(0.7f);
            if (wideSideSize<=855f&&wideSideSize>600f) {
                islandFarObject.setScale(0.5f);
                islandFarObject.setPositionX(screenWidth * FarAwayWallpaperService.prefIslandSettings[3][3]/100);
                islandFarObject.setPositionY(seaSprite01.getY()+mTextures.getIslandsSpriteWidth()*0.28f);
                if (islandFarObject.mEasternIsland!=null) islandFarObject.mEasternIsland.setPositionY(seaSprite01.getY()-mTextures.getIslandsSpriteWidth()*0.77f);
            }
        }
        // prefObjectSailingThing selects the boat (1) or the whale (2); any other value builds
        // neither. The boat's y is the middle line's top minus 85% of the boat texture height, or
        // 65% at scale 0.8 in the reduced band.
        if (FarAwayWallpaperService.prefObjectSailingThing == 1) {
            boatObject = new BoatObject(seaSprite02.getY() - mTextures.getBoatTextureRegion().getHeight()*0.85f, pScreenWidth, pScreenHeight, mTextures);
            if (wideSideSize<=855f&&wideSideSize>600f) {
                boatObject.setScale(0.8f);
                boatObject.setPosition(seaSprite02.getY() - mTextures.getBoatTextureRegion().getHeight()*0.65f);
            }
        }
        if (FarAwayWallpaperService.prefObjectSailingThing == 2) {
            // The whale uses its tile height: 75% above the middle line, or 55% at scale 0.9 in
            // the reduced band.
            mWhaleObject = new WhaleObject(seaSprite02.getY() - mTextures.getWhaleTextureRegion().getTileHeight()*0.75f, pScreenWidth, pScreenHeight, mTextures);
            if (wideSideSize<=855f&&wideSideSize>600f) {
                mWhaleObject.setScale(0.9f);
                mWhaleObject.setY(seaSprite02.getY() - mTextures.getWhaleTextureRegion().getTileHeight()*0.55f);
            }
        }
        // From here the attach order sets the layering. The far island goes in before the clouds
        // and the back line, the middle island and boat or whale go between the back and middle
        // lines, and the near island goes between the middle and front lines. These calls rely on
        // the same preference test that created each island.
        if (FarAwayWallpaperService.prefIslandSettings[3][1]==1) islandFarObject.attachToScene(this);
        //place clouds
        if (FarAwayWallpaperService.prefShowClouds) {
            // Clouds are emitted from a 1-unit-wide vertical strip at the right edge. The strip is
            // centered at 25% of height and 50% tall, so it spans the top half. Between 0.01 and
            // 0.25 clouds are emitted per second, with at most 24 alive at once.
            final ParticleSystem cloudParticleSystem = new ParticleSystem(new RectangleParticleEmitter(pScreenWidth*1f, pScreenHeight*0.25f, 1f, pScreenHeight*0.5f), 0.01f, 0.25f, 24, mTextures.getCloudTextureRegion());
            // Horizontal speed is between -35 and -40 with no vertical drift, so clouds move
            // straight left.
            cloudParticleSystem.addParticleInitializer(new VelocityParticleInitializer(-35f, -40f, 0, 0));
            if (wideSideSize>855f||wideSideSize<=600f) cloudParticleSystem.addParticleInitializer(new ScaleParticleInitializer(0.6f));
            if (wideSideSize<=855f&&wideSideSize>600f) cloudParticleSystem.addParticleInitializer(new ScaleParticleInitializer(0.4f));
            // Clouds expire after 45 seconds in landscape and 30 in portrait. At 35 to 40 units
            // per second, that is 1575 to 1800 units or 1050 to 1200 units of travel.
            if (orientationLandscape) cloudParticleSystem.addParticleModifier(new ExpireParticleModifier(45));
            else cloudParticleSystem.addParticleModifier(new ExpireParticleModifier(30));
            cloudParticleSystem.addParticleInitializer(new AlphaParticleInitializer(0.8f));
            // Daytime 9 tints the clouds (0.9, 0.7, 0.5) on top of the fixed 0.8 alpha.
            if (FarAwayWallpaperService.prefDaytimeList==9) cloudParticleSystem.addParticleInitializer(new ColorParticleInitializer(0.9f, 0.7f, 0.5f));
            this.attachChild(cloudParticleSystem);
        }
        //place front sea
        this.attachChild(parallaxSeaLine01);
        if (FarAwayWallpaperService.prefIslandSettings[2][1]==1) islandMidObject.attachToScene(this);
        if (FarAwayWallpaperService.prefObjectSailingThing == 1&& boatObject != null) boatObject.attachToScene(this);
        if (FarAwayWallpaperService.prefObjectSailingThing == 2&& mWhaleObject != null) mWhaleObject.attachToScene(this);
        this.attachChild(parallaxSeaLine02);
        if (FarAwayWallpaperService.prefIslandSettings[1][1]==1) islandNearObject.attachToScene(this);
        this.attachChild(parallaxSeaLine03);
        // put the orb on the horizon line
        if (FarAwayWallpaperService.prefDaytimeList==9&&sunMoonObject!=null&&FarAwayWallpaperService.prefShowOrb) sunMoonObject.setPosition(pScreenWidth * 0.75f-sunMoonObject.getWidth()/2, seaSprite01.getY()-sunMoonObject.getHeight()/2);
    }

    public Scene getScene() {
        return this;
    }
    /**
     * The inputs are percentages, so each channel is divided by 100. The sky, background and back
     * line use the color as given, apart from blending. The back line blends halfway to white, the
     * middle line two thirds and the front line three quarters; with colorR 40 this gives 0.7, 0.8
     * and 0.85, so nearer lines come out lighter. Stars, clouds and the orbs are not touched.
     */
    public void setBackgroundColor(float colorR, float colorG, float colorB){
        //news skyColor
        setBackground(new ColorBackground(colorR/100, colorG/100, colorB/100));
        //new backgroundColor
        backgroundSprite.setColor(colorR/100, colorG/100, colorB/100);
        //news seaColor
        seaSprite01.setColor((colorR+100)/2/100, (colorG+100)/2/100, (colorB+100)/2/100);
        seaSprite02.setColor((colorR+200)/3/100, (colorG+200)/3/100, (colorB+200)/3/100);
        seaSprite03.setColor((colorR+300)/4/100, (colorG+300)/4/100, (colorB+300)/4/100);
        //new islandColor
        if (FarAwayWallpaperService.prefSkyIslandSettings[1][1]==1&&islandSkyObject!=null){
            islandSkyObject.setColor((colorR+100)/2/100, (colorG+100)/2/100, (colorB+100)/2/100, 1);
            islandSkyObject.setMaskColor(0.1f, 0.1f, 0.1f, 0.1f);
        }
        if (FarAwayWallpaperService.prefIslandSettings[1][1]==1&&islandNearObject!=null){
            islandNearObject.setColor(1f, 1f, 1f, 1f);
            islandNearObject.setMaskColor(0, 0, 0, 0);
        }
        if (FarAwayWallpaperService.prefIslandSettings[2][1]==1&&islandMidObject!=null){
            islandMidObject.setColor((colorR+200)/3/100, (colorG+200)/3/100, (colorB+200)/3/100, 1);
            islandMidObject.setMaskColor(0.1f, 0.1f, 0.1f, 0.1f);
        }
        if (FarAwayWallpaperService.prefIslandSettings[3][1]==1&&islandFarObject!=null){
            islandFarObject.setColor((colorR+100)/2/100, (colorG+100)/2/100, (colorB+100)/2/100, 1);
            islandFarObject.setMaskColor(0.1f, 0.1f, 0.1f, 0.1f);
        }
        if (FarAwayWallpaperService.prefShowAirship&&airshipObject!=null){
            airshipObject.setColor((colorR+200f)/3/100, (colorG+200f)/3/100, (colorB+200f)/3/100);
            airshipObject.setMaskColor(0.1f, 0.1f, 0.1f, 0.1f);
        }
        // Mask colors stay at a fixed 0.1, independent of the input color.
        seaSpriteMask01.setColor(0.1f, 0.1f, 0.1f, 0.1f);
        seaSpriteMask02.setColor(0.1f, 0.1f, 0.1f, 0.1f);
        seaSpriteMask03.setColor(0.1f, 0.1f, 0.1f, 0.1f);
        // The boat or whale takes the same two-thirds blend as the middle line it sits on.
        if (FarAwayWallpaperService.prefObjectSailingThing == 1&& boatObject != null) boatObject.setColor((colorR+200)/3/100, (colorG+200)/3/100, (colorB+200)/3/100);
        if (FarAwayWallpaperService.prefObjectSailingThing == 2&& mWhaleObject != null) mWhaleObject.setColor((colorR+200)/3/100, (colorG+200)/3/100, (colorB+200)/3/100);
    }
    /**
     * Fixed palette: a black sky, a blue-tinted background, and sea lines at 0.6, 0.8 and 1.0 from
     * back to front so the farthest line is darkest. Every mask here, on the islands, airship and
     * sea lines, is set fully transparent.
     */
    public void setNightTime(){
        setBackground(new ColorBackground(0, 0, 0));
        backgroundSprite.setColor(0.2f, 0.35f, 0.6f, 1f);
        seaSprite01.setColor(0.6f, 0.6f, 0.6f);
        seaSprite02.setColor(0.8f, 0.8f, 0.8f);
        seaSprite03.setColor(1f, 1f, 1f);
        if (FarAwayWallpaperService.prefSkyIslandSettings[1][1]==1&&islandSkyObject!=null){
            islandSkyObject.setColor(0.6f, 0.6f, 0.65f, 1);
            islandSkyObject.setMaskColor(0, 0, 0, 0);
        }
        if (FarAwayWallpaperService.prefIslandSettings[1][1]==1&&islandNearObject!=null){
            islandNearObject.setColor(1f, 1f, 1f, 1f);
            islandNearObject.setMaskColor(0, 0, 0, 0);
        }
        if (FarAwayWallpaperService.prefIslandSettings[2][1]==1&&islandMidObject!=null){
            islandMidObject.setColor(0.7f, 0.7f, 0.7f, 1);
            islandMidObject.setMaskColor(0, 0, 0, 0);
        }
        if (FarAwayWallpaperService.prefIslandSettings[3][1]==1&&islandFarObject!=null){
            islandFarObject.setColor(0.3f, 0.3f, 0.4f, 1);
            islandFarObject.setMaskColor(0, 0, 0, 0);
        }
        if (FarAwayWallpaperService.prefShowAirship&&airshipObject!=null){
            airshipObject.setColor(0.7f, 0.7f, 0.7f);
            airshipObject.setMaskColor(0, 0, 0, 0);
        }
        seaSpriteMask01.setColor(0.0f, 0.0f, 0.0f, 0.0f);
        seaSpriteMask02.setColor(0.0f, 0.0f, 0.0f, 0.0f);
        seaSpriteMask03.setColor(0.0f, 0.0f, 0.0f, 0.0f);
        if (FarAwayWallpaperService.prefObjectSailingThing == 1&& boatObject != null) boatObject.setColor(0.72f, 0.72f, 0.72f);
        if (FarAwayWallpaperService.prefObjectSailingThing == 2&& mWhaleObject != null) mWhaleObject.setColor(0.72f, 0.72f, 0.72f);
    }
    /**
     * Fixed palette: a pale blue clear color under the background sprite at alpha 0.7. The sea
     * masks run 0.5, 0.3 and 0.0 from back to front, so the farthest line is washed out most. The
     * far island also gets the strongest island mask, 0.5.
     */
    public void setDayTime(){
        setBackground(new ColorBackground(0.85f, 0.9f, 1f));
        backgroundSprite.setColor(0.5f, 0.65f, 0.95f, 0.7f);
        seaSprite01.setColor(1f, 1f, 1f);
        seaSprite02.setColor(1f, 1f, 1f);
        seaSprite03.setColor(1f, 1f, 1f);
        if (FarAwayWallpaperService.prefSkyIslandSettings[1][1]==1&&islandSkyObject!=null){
            islandSkyObject.setColor(1f, 1f, 1f, 0.9f);
            islandSkyObject.setMaskColor(0.3f, 0.3f, 0.3f, 0.3f);
        }
        if (FarAwayWallpaperService.prefIslandSettings[1][1]==1&&islandNearObject!=null){
            islandNearObject.setColor(1f, 1f, 1f, 1f);
            islandNearObject.setMaskColor(0.1f, 0.1f, 0.1f, 0.1f);
        }
        if (FarAwayWallpaperService.prefIslandSettings[2][1]==1&&islandMidObject!=null){
            islandMidObject.setColor(1f, 1f, 1f, 1f);
            islandMidObject.setMaskColor(0.3f, 0.3f, 0.3f, 0.3f);
        }
        if (FarAwayWallpaperService.prefIslandSettings[3][1]==1&&islandFarObject!=null){
            islandFarObject.setColor(1f, 1f, 1f, 0.9f);
            islandFarObject.setMaskColor(0.5f, 0.5f, 0.5f, 0.5f);
        }
        if (FarAwayWallpaperService.prefShowAirship&&airshipObject!=null){
            airshipObject.setColor(1f, 1f, 1f);
            airshipObject.setMaskColor(0.3f, 0.3f, 0.3f, 0.3f);
        }
        seaSpriteMask01.setColor(0.5f, 0.5f, 0.5f, 0.5f);
        seaSpriteMask02.setColor(0.3f, 0.3f, 0.3f, 0.3f);
        seaSpriteMask03.setColor(0.0f, 0.0f, 0.0f, 0.0f);
        if (FarAwayWallpaperService.prefObjectSailingThing == 1&& boatObject != null) boatObject.setColor(1f, 1f, 1f);
        if (FarAwayWallpaperService.prefObjectSailingThing == 2&& mWhaleObject != null) mWhaleObject.setColor(1f, 1f, 1f);
    }
    /**
     * This is the only recolor method that sets a blend function on the background sprite, and
     * none of the others resets it. The standard alpha blending therefore persists after a later
     * switch to another palette.
     */
    public void setSunriseTime(){
        setBackground(new ColorBackground(0, 0, 0));
        backgroundSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        backgroundSprite.setColor(0.95f, 0.85f, 0.75f, 1f);
        // Warm tones grow lighter toward the front line. The islands and airship share one brown,
        // and the boat or whale a slightly darker one.
        seaSprite01.setColor(0.8f, 0.6f, 0.5f, 1f);
        seaSprite02.setColor(0.85f, 0.7f, 0.6f, 1f);
        seaSprite03.setColor(0.90f, 0.8f, 0.7f, 1f);
        if (FarAwayWallpaperService.prefSkyIslandSettings[1][1]==1&&islandSkyObject!=null){
            islandSkyObject.setColor(0.6f, 0.5f, 0.3f, 1f);
            islandSkyObject.setMaskColor(0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (FarAwayWallpaperService.prefIslandSettings[1][1]==1&&islandNearObject!=null){
            islandNearObject.setColor(0.6f, 0.5f, 0.3f, 1f);
            islandNearObject.setMaskColor(0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (FarAwayWallpaperService.prefIslandSettings[2][1]==1&&islandMidObject!=null){
            islandMidObject.setColor(0.6f, 0.5f, 0.3f, 1f);
            islandMidObject.setMaskColor(0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (FarAwayWallpaperService.prefIslandSettings[3][1]==1&&islandFarObject!=null){
            islandFarObject.setColor(0.6f, 0.5f, 0.3f, 1f);
            islandFarObject.setMaskColor(0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (FarAwayWallpaperService.prefShowAirship&&airshipObject!=null){
            airshipObject.setColor(0.6f, 0.5f, 0.3f);
            airshipObject.setMaskColor(0, 0, 0, 0);
        }
        // All three sea masks get the same faint 0.05.
        seaSpriteMask01.setColor(0.05f, 0.05f, 0.05f, 0.05f);
        seaSpriteMask02.setColor(0.05f, 0.05f, 0.05f, 0.05f);
        seaSpriteMask03.setColor(0.05f, 0.05f, 0.05f, 0.05f);
        if (FarAwayWallpaperService.prefObjectSailingThing == 1&& boatObject != null) boatObject.setColor(0.55f, 0.45f, 0.25f);
        if (FarAwayWallpaperService.prefObjectSailingThing == 2&& mWhaleObject != null) mWhaleObject.setColor(0.55f, 0.45f, 0.25f);
    }
    /**
     * Each layer is moved left by screenWidth * xOffset times its own factor: 1% for the
     * background and 6%, 18% and 30% for the back, middle and front sea lines. For example, width
     * 1080 and xOffset 0.5 move the front line to x -162 and the background to -5.4. setX replaces
     * the negative start x that the constructor gave the sea lines.
     */
    public void offsetsChanged(float xOffset) {//xOffSet from whole screen
        backgroundSprite.setX(screenWidth * xOffset * -0.01f);
        seaSprite01.setX(screenWidth * xOffset * -0.06f);
        seaSprite02.setX(screenWidth * xOffset * -0.18f);
        seaSprite03.setX(screenWidth * xOffset * -0.3f);
        // Islands add their settings percent of width back on, so at xOffset 0 they return to
        // their constructor x. Their factors are 10% for the sky island, 30% for the near island
        // (the same as the front line), 20% for the middle island and 5% for the far island.
        if (FarAwayWallpaperService.prefSkyIslandSettings[1][1]==1&&islandSkyObject!=null) islandSkyObject.setPositionX((screenWidth * xOffset * -0.1f)+screenWidth*FarAwayWallpaperService.prefSkyIslandSettings[1][3]/100);
        if (FarAwayWallpaperService.prefIslandSettings[1][1]==1&&islandNearObject!=null) islandNearObject.setPositionX((screenWidth * xOffset * -0.3f)+screenWidth*FarAwayWallpaperService.prefIslandSettings[1][3]/100);
        if (FarAwayWallpaperService.prefIslandSettings[2][1]==1&&islandMidObject!=null) islandMidObject.setPositionX((screenWidth * xOffset * -0.2f)+screenWidth*FarAwayWallpaperService.prefIslandSettings[2][3]/100);
        if (FarAwayWallpaperService.prefIslandSettings[3][1]==1&&islandFarObject!=null) islandFarObject.setPositionX((screenWidth * xOffset * -0.05f)+screenWidth*FarAwayWallpaperService.prefIslandSettings[3][3]/100);
    }
}
