/*
 * Loads every image and sound used by the menus and the game into static fields of Assets, all in
 * one update call, then hands control to the main menu. update does the whole load and ends by
 * replacing this screen with MainMenuScreen. paint only draws the splash image. The order matters:
 * the menu reads Assets.box, Assets.menu and the sound-button images from its first update and
 * paint, so those fields must be filled before the switch.
 */
package com.fenterel.runrexrunfree;

import com.fenterel.framework.Game;
import com.fenterel.framework.Graphics;
import com.fenterel.framework.Screen;

public class LoadingScreen extends Screen
{
  public LoadingScreen(Game game)
  {
    super(game);
  }

  /**
   * Runs the whole load synchronously and ignores deltaTime. The format argument picks the pixel
   * layout. RGB565 has no alpha channel and is used for opaque full-screen art, tiles and the
   * on-screen game buttons. ARGB4444 keeps transparency for sprites, arrows and menu boxes that
   * are drawn over other images.
   */
  public void update(float deltaTime)
  {
    Graphics g = game.getGraphics();
    Assets.menu = g.newImage("menus/Menu.png", Graphics.ImageFormat.RGB565);
    Assets.leftArrow = g.newImage("menus/Left.png", Graphics.ImageFormat.ARGB4444);
    Assets.rightArrow = g.newImage("menus/Right.png", Graphics.ImageFormat.ARGB4444);
    Assets.box = g.newImage("menus/Box.png", Graphics.ImageFormat.ARGB4444);
    Assets.leftArrowPressed = g.newImage("menus/LeftPressed.png", Graphics.ImageFormat.ARGB4444);
    Assets.rightArrowPressed = g.newImage("menus/RightPressed.png", Graphics.ImageFormat.ARGB4444);
    Assets.boxPressed = g.newImage("menus/BoxPressed.png", Graphics.ImageFormat.ARGB4444);
    Assets.easy = g.newImage("menus/Easy.png", Graphics.ImageFormat.ARGB4444);
    Assets.medium = g.newImage("menus/Medium.png", Graphics.ImageFormat.ARGB4444);
    Assets.hard = g.newImage("menus/Hard.png", Graphics.ImageFormat.ARGB4444);
    Assets.easyPressed = g.newImage("menus/EasyPressed.png", Graphics.ImageFormat.ARGB4444);
    Assets.mediumPressed = g.newImage("menus/MediumPressed.png", Graphics.ImageFormat.ARGB4444);
    Assets.hardPressed = g.newImage("menus/HardPressed.png", Graphics.ImageFormat.ARGB4444);
    Assets.background = g.newImage("game/Background.png", Graphics.ImageFormat.RGB565);
    Assets.evilBird1 = g.newImage("game/EvilBird1.png", Graphics.ImageFormat.ARGB4444);
    Assets.evilBird2 = g.newImage("game/EvilBird2.png", Graphics.ImageFormat.ARGB4444);
    Assets.evilBird3 = g.newImage("game/EvilBird3.png", Graphics.ImageFormat.ARGB4444);
    Assets.evilBird4 = g.newImage("game/EvilBird4.png", Graphics.ImageFormat.ARGB4444);
    Assets.evilBird5 = g.newImage("game/EvilBird5.png", Graphics.ImageFormat.ARGB4444);
    Assets.evilBird6 = g.newImage("game/EvilBird6.png", Graphics.ImageFormat.ARGB4444);
    Assets.flag = g.newImage("game/Flag.png", Graphics.ImageFormat.ARGB4444);
    Assets.hiddenItem = g.newImage("game/HiddenItem.png", Graphics.ImageFormat.ARGB4444);
    Assets.tutorial1 = g.newImage("game/Tutorial1.png", Graphics.ImageFormat.RGB565);
    Assets.tutorial2 = g.newImage("game/Tutorial2.png", Graphics.ImageFormat.RGB565);
    Assets.tutorial3 = g.newImage("game/Tutorial3.png", Graphics.ImageFormat.RGB565);
    Assets.dog1 = g.newImage("game/Dog1.png", Graphics.ImageFormat.ARGB4444);
    Assets.dog2 = g.newImage("game/Dog2.png", Graphics.ImageFormat.ARGB4444);
    Assets.dog3 = g.newImage("game/Dog3.png", Graphics.ImageFormat.ARGB4444);
    Assets.dog4 = g.newImage("game/Dog4.png", Graphics.ImageFormat.ARGB4444);
    Assets.dog5 = g.newImage("game/Dog5.png", Graphics.ImageFormat.ARGB4444);
    Assets.bone = g.newImage("game/Bone.png", Graphics.ImageFormat.ARGB4444);
    Assets.tileBottom = g.newImage("game/TileBottom.png", Graphics.ImageFormat.RGB565);
    Assets.tileLeft = g.newImage("game/TileLeft.png", Graphics.ImageFormat.RGB565);
    Assets.tileMid = g.newImage("game/TileMid.png", Graphics.ImageFormat.RGB565);
    Assets.tileRight = g.newImage("game/TileRight.png", Graphics.ImageFormat.RGB565);
    Assets.tileTop = g.newImage("game/TileTop.png", Graphics.ImageFormat.RGB565);
    Assets.boostButton = g.newImage("gameUI/Boost.png", Graphics.ImageFormat.RGB565);
    Assets.fireButton = g.newImage("gameUI/Fire.png", Graphics.ImageFormat.RGB565);
    Assets.pauseButton = g.newImage("gameUI/Pause.png", Graphics.ImageFormat.RGB565);
    Assets.restartButton = g.newImage("gameUI/Restart.png", Graphics.ImageFormat.RGB565);
    Assets.jumpButton = g.newImage("gameUI/Jump.png", Graphics.ImageFormat.RGB565);
    Assets.boostButtonPressed = g.newImage("gameUI/BoostPressed.png", Graphics.ImageFormat.RGB565);
    Assets.fireButtonPressed = g.newImage("gameUI/FirePressed.png", Graphics.ImageFormat.RGB565);
    Assets.pauseButtonPressed = g.newImage("gameUI/PausePressed.png", Graphics.ImageFormat.RGB565);
    Assets.restartButtonPressed = g.newImage("gameUI/RestartPressed.png", Graphics.ImageFormat.RGB565);
    Assets.jumpButtonPressed = g.newImage("gameUI/JumpPressed.png", Graphics.ImageFormat.RGB565);
    Assets.noiseButton = g.newImage("gameUI/Noise.png", Graphics.ImageFormat.RGB565);
    Assets.muteButton = g.newImage("gameUI/Mute.png", Graphics.ImageFormat.RGB565);
    Assets.noiseButtonPressed = g.newImage("gameUI/NoisePressed.png", Graphics.ImageFormat.RGB565);
    Assets.muteButtonPressed = g.newImage("gameUI/MutePressed.png", Graphics.ImageFormat.RGB565);

    // Sounds are created through the game's audio object rather than the graphics object. Each
    // result is kept in Assets for other screens to play later.
    Assets.explode = game.getAudio().createSound("sounds/Explode.wav");
    Assets.jump = game.getAudio().createSound("sounds/Jump.wav");
    Assets.boost = game.getAudio().createSound("sounds/Boost.wav");
    Assets.die = game.getAudio().createSound("sounds/Die.wav");
    Assets.shoot = game.getAudio().createSound("sounds/Shoot.wav");
    Assets.addUp = game.getAudio().createSound("sounds/AddUp.wav");
    Assets.hiddenCollect = game.getAudio().createSound("sounds/HiddenCollect.wav");
    Assets.levelComplete = game.getAudio().createSound("sounds/LevelComplete.wav");
    
    // Switching screens only after every assignment above means each Assets field is set before
    // MainMenuScreen's constructor and first frame run. Moving this call earlier would leave the
    // later fields null when the menu draws.
    game.setScreen(new MainMenuScreen(game));
  }
  
  /**
   * Draws only the splash image at the origin. Assets.splash is never assigned in this class, so
   * it must be set before this screen becomes current; otherwise the static field is still null
   * here.
   */
  public void paint(float deltaTime)
  {
    Graphics g = game.getGraphics();
    g.drawImage(Assets.splash, 0, 0);
  }

  /**
   * The lifecycle hooks do nothing because this screen keeps no state of its own.
   */
  public void pause() {}

  public void resume() {}

  public void dispose() {}

  /**
   * Back is ignored while loading, so the user cannot leave partway through.
   */
  @Override
  public void backButton()
  {
  }
}
