/*
 * Draws the title menu and turns taps into screen changes, volume toggles and a hand-off to the
 * paid version. update reads the frame's touch events. A touch-down inside a button's rectangle
 * sets that button's press flag and vibrates. A touch-up clears all flags, then runs the action of
 * whichever rectangle it lands in. paint reads the same flags to pick normal or pressed images, so
 * both methods must keep identical rectangles. Continue and Level Select exist only once the
 * highest level reached is above 1, and that check is repeated in both methods.
 */
package com.fenterel.runrexrunfree;

import com.fenterel.framework.Game;
import com.fenterel.framework.Graphics;
import com.fenterel.framework.Input;
import com.fenterel.framework.Screen;
import com.fenterel.framework.implementation.AndroidGame;

import java.util.List;

public class MainMenuScreen extends Screen 
{
  /**
   * Each flag is 1 between a touch-down on its button and the next touch-up, and paint uses it to
   * choose the pressed image.
   */
  private int adPress, noisePress, levSelectPress, continuePress, newGamePress;


  /**
   * Shows the ad as soon as the menu is built and starts with no button pressed. The bottom-edge
   * elements are raised by AndroidGame.AD_HEIGHT to leave room for the ad.
   */
  public MainMenuScreen(Game game)
  {
    super(game);
    game.showAd();

    adPress = 0;
    noisePress = 0;
    levSelectPress = 0;
    continuePress = 0;
    newGamePress = 0;
  }

  /**
   * Handles every queued touch event in list order, so a down and an up arriving in the same frame
   * both take effect. deltaTime is unused.
   */
  public void update(float deltaTime)
  {	    
    List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

    for (int i = 0; i < touchEvents.size(); i++)
    {
      Input.TouchEvent event = touchEvents.get(i);

      // Detect All Touch DOWN Events
      if (event.type == Input.TouchEvent.TOUCH_DOWN)
      {
        // Buttons are centred on x = 400, half of the 800-pixel layout width. With a box 300
        // pixels wide, the New Game rectangle starts at x = 250 and ends at 550, with its top at y
        // = 150.
        if (inBounds(event, 400 - 
            Assets.box.getWidth() / 2, 150, 
            Assets.box.getWidth(), Assets.box.getHeight()))
        {
          newGamePress = 1;
          game.vibrate(50);
        }
        
        // While these buttons are locked their rectangles ignore touches, which matches paint not
        // drawing them.
        if (game.getHighestLevel() > 1)
        {
          if (inBounds(event, 400 - 
              Assets.box.getWidth() / 2, 250, 
              Assets.box.getWidth(), Assets.box.getHeight()))
          {
            continuePress = 1;
            game.vibrate(50);
          }
        }
        
        if (game.getHighestLevel() > 1)
        {
          if (inBounds(event, 400 - 
              Assets.box.getWidth() / 2, 350, 
              Assets.box.getWidth(), Assets.box.getHeight()))
          {
            levSelectPress = 1;
            game.vibrate(50);
          }
        }

        // The sound button sits in the bottom-left corner just above the ad strip. Its top is 480
        // minus its own height minus AD_HEIGHT.
        if (inBounds(event, 0, 
            480 - 
            Assets.noiseButton.getHeight() - AndroidGame.AD_HEIGHT,
            Assets.noiseButton.getWidth(),
            Assets.noiseButton.getHeight()))
        {
          noisePress = 1;
          game.vibrate(50);
        }
        
        // The remove-ads target starts 20 pixels right of the centre box's right edge; with a
        // 300-pixel box that is x = 570. It is passed a width of 800 rather than the box's width.
        if (inBounds(event, Assets.box.getWidth() / 2 + 400 + 20, 250, 
            800, Assets.box.getHeight()))
        {
          adPress = 1;
          game.vibrate(50);
        }
      }

      // Detect All Touch UP Events
      if (event.type == Input.TouchEvent.TOUCH_UP)
      {
        // Lifting the finger anywhere releases every button.
        adPress = noisePress = levSelectPress = continuePress = newGamePress = 0;
        // A release opens a screen only if it falls inside a button's rectangle. New Game goes to
        // the tutorial rather than straight into a level.
        if (inBounds(event, 400 - 
            Assets.box.getWidth() / 2, 150, 
            Assets.box.getWidth(), Assets.box.getHeight()))
        {
          newGamePress = 0;
          game.setScreen(new TutorialScreen(game));
        }
        
        if (game.getHighestLevel() > 1)
        {
          if (inBounds(event, 400 - 
              Assets.box.getWidth() / 2, 250, 
              Assets.box.getWidth(), Assets.box.getHeight()))
          {
            continuePress = 0;
            // Continue resumes from the stored last level and last difficulty.
            game.setScreen(new GameScreen(game, game.getLastLevel(), game.getLastDifficulty()));
          }
        }
        
        if (game.getHighestLevel() > 1)
        {
          if (inBounds(event, 400 - 
              Assets.box.getWidth() / 2, 350, 
              Assets.box.getWidth(), Assets.box.getHeight()))
          {
            levSelectPress = 0;
            // Level Select receives the highest level reached together with the last difficulty.
            game.setScreen(new LevelSelectScreen(game, 
                game.getHighestLevel(), game.getLastDifficulty()));
          }
        }
        
        // Toggle between noise and mute
        if (inBounds(event, 0, 
            480 - 
            Assets.noiseButton.getHeight() - AndroidGame.AD_HEIGHT,
            Assets.noiseButton.getWidth(),
            Assets.noiseButton.getHeight()))
        {
          noisePress = 0;
          // This is an exact float comparison against VOL_CONST. Any other volume, including 0,
          // counts as muted, so a tap from any other value restores VOL_CONST.
          if (game.getVolume() == AndroidGame.VOL_CONST)
          {
            game.setVolume(0.0f);
          } else
          {
            game.setVolume(AndroidGame.VOL_CONST);
          }
        }
        
        if (inBounds(event, Assets.box.getWidth() / 2 + 400 + 20, 250, 
            800, Assets.box.getHeight()))
        {
          adPress = 0;
          game.linkToPaidVersion();
        }
      }
    }
  }

  /**
   * Draws back to front. First the menu image, stretched from its own size to 800 by 480. Then the
   * title, then each button with its label baseline 50 pixels below the box top, and finally the
   * footer text above the ad strip.
   */
  public void paint(float deltaTime)
  {
    Graphics g = game.getGraphics();

    // Background Layers
    g.drawScaledImage(Assets.menu, 0, 0,
        800, 480, 0, 0,
        Assets.menu.getWidth(), Assets.menu.getHeight());

    // Title Text
    g.drawString("Run, Rex, Run!", 400, 100, AndroidGame.bigMenuText);

    // New Game Button
    if (newGamePress == 0)
    {
      g.drawImage(Assets.box, 
          400 - Assets.box.getWidth() / 2, 150);
    } else
    {
      g.drawImage(Assets.boxPressed, 
          400 - Assets.boxPressed.getWidth() / 2, 150);
    }
    g.drawString("New Game", 400, 200, AndroidGame.menuText);

    // Continue Game Button
    if (game.getHighestLevel() > 1)
    {
      if (continuePress == 0)
      {
        g.drawImage(Assets.box, 400 - 
            Assets.box.getWidth() / 2, 250);
      } else
      {
        g.drawImage(Assets.boxPressed, 400 - 
            Assets.boxPressed.getWidth() / 2, 250);
      }
      g.drawString("Continue", 400 , 300, AndroidGame.menuText);
    }

    // Level Select Button
    if (game.getHighestLevel() > 1)
    {
      if (levSelectPress == 0)
      {
        g.drawImage(Assets.box, 400 - 
            Assets.box.getWidth() / 2, 350);
      } else
      {
        g.drawImage(Assets.boxPressed, 400 - 
            Assets.boxPressed.getWidth() / 2, 350);
      }
      g.drawString("Level Select", 400, 400, 
          AndroidGame.menuText);
    }
    
    // Noise/Mute Button
    if (noisePress == 0)
    {
      if (game.getVolume() == AndroidGame.VOL_CONST)
      {
        g.drawImage(Assets.noiseButton, 0, 480 - 
            Assets.noiseButton.getHeight() - AndroidGame.AD_HEIGHT);
      } else
      {
        g.drawImage(Assets.muteButton, 0, 480 - 
            Assets.muteButton.getHeight() - AndroidGame.AD_HEIGHT);
      }
    } else
    {
      // While the sound button is held the test is inverted, so the pressed image previews the
      // state a release will switch to. At full volume the pressed mute image appears.
      if (game.getVolume() != AndroidGame.VOL_CONST)
      {
        g.drawImage(Assets.noiseButtonPressed, 0, 480 - 
            Assets.noiseButtonPressed.getHeight() - AndroidGame.AD_HEIGHT);
      } else
      {
        g.drawImage(Assets.muteButtonPressed, 0, 480 - 
            Assets.muteButtonPressed.getHeight() - AndroidGame.AD_HEIGHT);
      }
    }
    
    // Remove Ads Button
    if (adPress == 0)
    {
      g.drawImage(Assets.box, 
          400 + Assets.box.getWidth() / 2 + 20, 250);
    } else
    {
      g.drawImage(Assets.boxPressed, 
          400 + Assets.box.getWidth() / 2 + 20, 250);
    }
    // The label starts 10 pixels right of the box's left edge and uses the small menu font so it
    // fits the box.
    g.drawString("Remove ads", 400 + 
        Assets.box.getWidth() / 2 + 30, 300, AndroidGame.smallMenuText);

    // Small Text
    g.drawString("\u00A92014 Sample Studio", 800, 
        480 - AndroidGame.AD_HEIGHT - 5, AndroidGame.smallTextRight);
  }

  /**
   * There are no per-screen resources to release. The press flags start at zero again whenever a
   * new menu is constructed.
   */
  public void pause() {}

  public void resume() {}

  public void dispose() {}

  /**
   * Back on the main menu ends the whole app process at once through the Android process API,
   * rather than returning to an earlier screen.
   */
  @Override
  public void backButton()
  {
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
