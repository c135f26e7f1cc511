/*
 * Runs one level of a side-scrolling game: it turns level text into tiles, spawns birds and hidden
 * items from marker tiles, reads touches to jump, boost and shoot, and draws everything with a
 * state-specific overlay. update() advances a GameState machine and paint() draws the frame for
 * the same state, so both must handle every state. Timed states (Countdown, LifeLost, GameOver,
 * LevelComplete, GameComplete) accumulate deltaTime in countdownTime and switch when it reaches a
 * wait limit. The game objects and tile, bird and bullet lists live in static fields, so other
 * classes can reach them, and a restart clears and reloads them in place.
 */
package com.fenterel.runrexrunfree;

import android.graphics.Color;

import com.fenterel.framework.Game;
import com.fenterel.framework.Graphics;
import com.fenterel.framework.Image;
import com.fenterel.framework.Input;
import com.fenterel.framework.Screen;
import com.fenterel.framework.implementation.AndroidGame;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class GameScreen extends Screen {
	// Levels/difficulty
	private int currentLevel;
	/**
	 * Shared with other classes; 1, 2 and 3 choose the difficulty badge, and the level-complete
	 * bonus is difficulty * 10 per tick.
	 */
	public static int difficulty;
	private boolean newHiScore;
	// LEVEL COMPLETION
	public static boolean levelOver;
	/**
	 * Length of the longest level line in tiles, set by loadMap; it fixes the finish-line position
	 * and the scroll distance that ends the level.
	 */
	private int levelWidth;

	// GAMESTATE
	enum GameState {
		Countdown, Playing, Paused, GameOver, LifeLost, LevelComplete, GameComplete
	}

	/**
	 * Read by update() and paint() every frame; only pause(), resume(), updateTimedState(),
	 * updatePlaying() and restartGame() change it.
	 */
	GameState state;
	private int livesLeft;
	private float countdownTime;
	// TIME
	private float timeElapsed;
	/**
	 * Blink counter for the level-complete screen; it cycles 0 to 20 once per paint.
	 */
	private int flash = 0;
	// SCORE
	public static int score;
	/**
	 * Bonus ticks still to pay out on the level-complete screen; each tick adds difficulty * 10 to
	 * score.
	 */
	private int scoreTime;
	private DecimalFormat df = new DecimalFormat("0.00");
	private String time;
	// BUTTONS
	private int noisePress;
	/**
	 * Press flags are 1 while a control is held and only choose the pressed or normal image when
	 * drawing.
	 */
	private int menuMenuPress;
	private int restartMenuPress;
	private int resumeMenuPress;
	private int restartPress;
	private int pausePress;
	private int jumpPress;
	private int firePress;
	/**
	 * Start (old) and end (new) of a touch in the play area, used to tell an up-swipe, a
	 * right-swipe and a tap apart.
	 */
	private int newY;
	private int newX;
	private int oldY;
	private int oldX;
	/**
	 * Jumps taken so far; touches allow a jump only while it is below 2, and this class resets it
	 * to 0 only in the constructor.
	 */
	public static int numJumps;
	// CONSTANTS
	public static final int INIT_POSX = 250;
	/**
	 * Puts the dog's centre half its height above the top of the bottom tile row of the
	 * 480-pixel-high screen, so it stands on that row.
	 */
	public static final int INIT_POSY = 480 - Tile.TILE_SIZE - Dog.HEIGHT / 2;
	private static final int TILE_SIZE = Tile.TILE_SIZE;
	private static final int BIRD_HEALTH = 1;
	private static final int BIRD_SCOREVALUE = 50;
	private static final int HIDDENITEM_SCOREVALUE = 100;
	// BUTTON POSITIONS AND SIZES
	private static final int BIG_BUTTON_SIZE = 70;
	private static final int SMALL_BUTTON_SIZE = 35;
	private static final int LHS_BUTTONX = 0;
	/**
	 * 800 minus BIG_BUTTON_SIZE, so the right-hand buttons touch the right edge; the restart
	 * button's 765 is likewise 800 minus SMALL_BUTTON_SIZE.
	 */
	public static final int RHS_BUTTONX = 730;
	private static final int PAUSE_BUTTONY = 0;
	private static final int FIRE_BUTTONY = 240;
	private static final int JUMP_BUTTONY = 360;
	private static final int BOOST_BUTTONY = 360;
	// GAMEOBJECTS
	private static Background bg1;
	private static Background bg2;
	private static Dog dog;
	public static ArrayList<EvilBird> birds;
	private ArrayList<HiddenItem> hiddenItems;
	// TileMap
	public static ArrayList<Tile> tilearray;
	public static ArrayList<Bullet> bullets; // List of bullets
	// SPRITES
	// Dog Sprites
	private Image dog1;
	private Image dog2;
	private Image dog3;
	private Image dog4;
	private Image dog5;
	// Evil Bird Sprites
	private Image evilBird1;
	private Image evilBird2;
	private Image evilBird3;
	private Image evilBird4;
	private Image evilBird5;
	private Image evilBird6;
	// ANIMATION
	private Animation dogAnim;
	private Animation birdAnim;
	private Image currentSprite;

	/**
	 * The lists must exist before loadMap, which clears tilearray, and the spawn calls run after
	 * it because they scan the loaded tiles.
	 */
	public GameScreen(Game game, int currentLevel, int difficulty) {
		super(game);

		game.hideAd();

		this.currentLevel = currentLevel;
		livesLeft = 3;
		GameScreen.difficulty = difficulty;
		newHiScore = false;
		levelOver = false;
		score = 0;
		countdownTime = 0;
		state = GameState.Countdown;
		timeElapsed = 0;
		scoreTime = 100;
		time = "0.00";

		noisePress = 0;
		menuMenuPress = 0;
		restartMenuPress = 0;
		resumeMenuPress = 0;
		restartPress = 0;
		pausePress = 0;
		jumpPress = 0;
		firePress = 0;
		newY = 0;
		newX = 0;
		oldY = 0;
		oldX = 0;
		numJumps = 0;

		// BACKGROUND
		bg1 = new Background(0, 0);
		// The second background starts one image width to the right, so the two copies cover the
		// screen side by side.
		bg2 = new Background(Assets.background.getWidth(), 0);

		// DOG
		dog = new Dog(INIT_POSX, INIT_POSY, livesLeft, difficulty);
		// EVIL BIRDS
		birds = new ArrayList<EvilBird>();
		// TILES
		tilearray = new ArrayList<Tile>();
		// BULLETS
		bullets = new ArrayList<Bullet>();
		// HIDDENITEMS
		hiddenItems = new ArrayList<HiddenItem>();

		// Dog Sprites
		dog1 = Assets.dog1;
		dog2 = Assets.dog2;
		dog3 = Assets.dog3;
		dog4 = Assets.dog4;
		dog5 = Assets.dog5;

		// Evil Bird Sprites
		evilBird1 = Assets.evilBird1;
		evilBird2 = Assets.evilBird2;
		evilBird3 = Assets.evilBird3;
		evilBird4 = Assets.evilBird4;
		evilBird5 = Assets.evilBird5;
		evilBird6 = Assets.evilBird6;

		// ANIMATION
		dogAnim = new Animation();
		dogAnim.addFrame(dog1, 100L);
		dogAnim.addFrame(dog2, 100L);
		dogAnim.addFrame(dog3, 100L);
		dogAnim.addFrame(dog4, 100L);
		dogAnim.addFrame(dog5, 100L);

		// Frames go 1 to 6 and back through 5 to 2, so looping the ten frames plays the flap
		// forwards and backwards without a jump.
		birdAnim = new Animation();
		birdAnim.addFrame(evilBird1, 200L);
		birdAnim.addFrame(evilBird2, 200L);
		birdAnim.addFrame(evilBird3, 200L);
		birdAnim.addFrame(evilBird4, 200L);
		birdAnim.addFrame(evilBird5, 200L);
		birdAnim.addFrame(evilBird6, 200L);
		birdAnim.addFrame(evilBird5, 200L);
		birdAnim.addFrame(evilBird4, 200L);
		birdAnim.addFrame(evilBird3, 200L);
		birdAnim.addFrame(evilBird2, 200L);

		// DOG SPRITE
		currentSprite = dogAnim.getImage();

		// MAP
		loadMap(this.currentLevel);
		spawnBirds();
		spawnHiddenItems();

	}

	/**
	 * Builds tilearray from the level text: lines beginning with "!" are skipped, and each
	 * remaining character becomes a tile whose type is its numeric value.
	 */
	private void loadMap(int level) {

		String levelData = game.loadLevel(level);

		// Clear the tilemap in case it is occupied by data
		tilearray.clear();
		// Create an empty sectionList to hold levelData
		ArrayList<String> levelLines = new ArrayList<String>();
		// levelWidth ends as the longest kept line; shorter lines just produce fewer tiles.
		levelWidth = 0;
		// Create a new Scanner which will read each line of data
		Scanner reader = new Scanner(levelData);
		while (reader.hasNextLine()) {
			String nextLine = reader.nextLine();
			if (nextLine == null) {
				break;
			}
			if (!nextLine.startsWith("!")) {
				levelLines.add(nextLine);
				levelWidth = Math.max(levelWidth, nextLine.length());
			}

		}
		// Close the Scanner
		reader.close();

		// Iterating through levelData char by char

		for (int j = 0; j < AndroidGame.LEVEL_HEIGHT; j++) {
			// The loop reads exactly LEVEL_HEIGHT rows, so the level text must hold at least that
			// many kept lines or get() throws.
			String line = levelLines.get(j);
			for (int i = 0; i < levelWidth; i++) {
				if (i < line.length()) {
					char ch = line.charAt(i);
					// Column i and row j map to pixel position (TILE_SIZE * i, TILE_SIZE * j).
					Tile t = new Tile(TILE_SIZE * i, TILE_SIZE * j, Character.getNumericValue(ch));
					tilearray.add(t);
				}
			}
			// Flag at end
			tilearray.add(new Tile((levelWidth - 1) * TILE_SIZE, TILE_SIZE * 11
					- Assets.flag.getHeight(), 7));
			// Finish line at end
			for (int i = levelWidth - 1; i < levelWidth + 20; i++) {
				// Each pass of the row loop also appends a type-7 flag tile, bottom resting on row
				// 11 at the last column, and type-8 tiles on row 11 from column levelWidth - 1 to
				// levelWidth + 19; for levelWidth 100 that is columns 99 to 119.
				tilearray.add(new Tile(TILE_SIZE * i, TILE_SIZE * 11,
						8));
			}
		}
		// A reloaded map starts with no level-end flag or hi-score banner, and the current level
		// and difficulty are saved again.
		newHiScore = false;
		levelOver = false;
		saveGames();
	}

	@Override
	public void update(float deltaTime) {
		// Touch events are fetched every frame, but only the Playing and Paused handlers read
		// them; other states ignore them.
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		switch (state) {
			case Countdown:
				// The 140 here must match the 140 in drawCountdownUI, which derives the 3-2-1
				// digits from the same countdownTime.
				updateTimedState(deltaTime, 140.0F, state);
				break;
			case Playing:
				updatePlaying(touchEvents, deltaTime);
				break;
			case Paused:
				updatePaused(touchEvents);
				break;
			case GameOver:
				updateTimedState(deltaTime, 140.0F, state);
				break;
			case LifeLost:
				updateTimedState(deltaTime, 140.0F, state);
				break;
			case LevelComplete:
				// LevelComplete waits longer (360) so the bonus tally has time to run on screen.
				updateTimedState(deltaTime, 360.0F, state);
				break;
			case GameComplete:
				updateTimedState(deltaTime, 140.0F, state);
				break;
		}

	}

	/**
	 * Adds deltaTime to countdownTime until it reaches waitTime, then leaves inputState for the
	 * next state. LevelComplete also pays out its bonus one tick per call while waiting.
	 */
	private void updateTimedState(float deltaTime, float waitTime, GameState inputState) {

		if (countdownTime >= waitTime) {
			if (inputState == GameState.Countdown) {
				state = GameState.Playing;
			} else if (inputState == GameState.GameOver) {
				goToMenu();
			} else if (inputState == GameState.LifeLost) {
				// A lost life restarts the same level with score cleared; livesLeft is kept, since
				// restartGame does not touch it.
				score = 0;
				restartGame();
			} else if (inputState == GameState.LevelComplete) {
				// If the high score has been beaten then update records
				if (game.getHiScore(currentLevel, difficulty) < score) {
					game.setHiScore(currentLevel, difficulty, score);
				}

				// The hi score is stored before the level number advances, so it is recorded under
				// the level just finished.
				if (currentLevel < AndroidGame.MAX_LEVELS) {
					currentLevel++;
					timeElapsed = 0;
					time = "0.00";
					score = 0;
					scoreTime = 100;
					saveGames();
					restartGame();
				} else {
					// countdownTime is reset so GameComplete waits its own 140 before returning to
					// the menu.
					countdownTime = 0;
					saveGames();
					state = GameState.GameComplete;
				}
			} else if (inputState == GameState.GameComplete) {
				goToMenu();
			}
		} else {
			if (inputState == GameState.LevelComplete) {
				countdownTime += deltaTime;
				// Example: difficulty 2 and scoreTime 60 give 60 ticks of +20, adding 1200 to
				// score; a scoreTime of 0 or below adds nothing.
				if (scoreTime > 0) {
					scoreTime--;
					score += difficulty * 10;
					if (game.getHiScore(currentLevel, difficulty) < score) {
						newHiScore = true;
					}
				}
				// Shrinks the displayed time by 1% of itself per tick, so the time on screen
				// counts down while the bonus counts up.
				timeElapsed -= timeElapsed / 100;
				if (scoreTime == 0) {
					timeElapsed = 0;
				}
			} else {
				countdownTime += deltaTime;
			}

		}
	}

	/**
	 * Handles one playing frame: advances the clock, applies touches, checks death and level end,
	 * then updates every object and animation.
	 */
	private void updatePlaying(List<Input.TouchEvent> touchEvents, float deltaTime) {

		timeElapsed += deltaTime;
		// The clock is shown as timeElapsed / 100 with two decimals, so 1234 accumulated reads
		// "12.34".
		time = df.format(timeElapsed / 100);
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// Jump/Boost Listener

			if (inBounds(event, 71, 36, 659, 444)) {
				// The play area is x 71 to 729 and y 36 to 479, between the side button bars and
				// under the top bar; a press there records where the touch began.
				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					oldX = event.x;
					newX = event.x;
					oldY = event.y;
					newY = event.y;
				}
				if (event.type == Input.TouchEvent.TOUCH_UP) {
					newX = event.x;
					newY = event.y;

					// Release position decides the gesture. Example: down at (300, 300), up at
					// (310, 200): 200 < 250, so it is a jump. An upward swipe never boosts or
					// shoots, even with both jumps used; a right swipe of more than 50 boosts;
					// anything else fires if fewer than 5 bullets exist.
					if (newY < oldY - 50) {
						if (numJumps < 2) {
							// Vibrate the phone 50ms
							game.vibrate(50);
							dog.jump();
							numJumps++;
						}
					} else if (newX > oldX + 50 && !dog.isBoosting()) {
						// Vibrate the phone 50ms
						game.vibrate(50);
						dog.boost();
					} else if (bullets.size() < 5) {
						// Vibrate the phone 50ms
						game.vibrate(50);
						dog.shoot();
					}
				}
			}

			// Fire, boost and jump act on press; pause, restart and sound only light their button
			// on press and act on release inside the same bounds.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				// Fire Button Listener
				if (inBounds(event, RHS_BUTTONX, FIRE_BUTTONY, BIG_BUTTON_SIZE, BIG_BUTTON_SIZE)) {
					if (bullets.size() < 5) {
						firePress = 1;
						// Vibrate the phone 50ms
						game.vibrate(50);
						dog.shoot();
					}

				} else if (inBounds(event, RHS_BUTTONX, BOOST_BUTTONY, BIG_BUTTON_SIZE, BIG_BUTTON_SIZE)) {
					if (!dog.isBoosting()) {
						// Vibrate the phone 50ms
						game.vibrate(50);
						dog.boost();
					}
				} else if (inBounds(event, LHS_BUTTONX, JUMP_BUTTONY, BIG_BUTTON_SIZE, BIG_BUTTON_SIZE)) {
					if (numJumps < 2) {
						jumpPress = 1;
						// Vibrate the phone 50ms
						game.vibrate(50);
						dog.jump();
						numJumps++;
					}
				} else if (inBounds(event, 0, PAUSE_BUTTONY, SMALL_BUTTON_SIZE, SMALL_BUTTON_SIZE)) {
					pausePress = 1;
					// Vibrate the phone 50ms
					game.vibrate(50);
				} else if (inBounds(event, 765, PAUSE_BUTTONY,
						SMALL_BUTTON_SIZE, SMALL_BUTTON_SIZE)) {
					restartPress = 1;
					// Vibrate the phone 50ms
					game.vibrate(50);
				} else if (inBounds(event, 0, 480 - Assets.noiseButton.getHeight(),
						Assets.noiseButton.getWidth(), Assets.noiseButton.getHeight())) {
					noisePress = 1;
					// Vibrate the phone 50ms
					game.vibrate(50);
				}
			}
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (inBounds(event, RHS_BUTTONX, FIRE_BUTTONY, BIG_BUTTON_SIZE, BIG_BUTTON_SIZE)) {
					firePress = 0;
				} else if (inBounds(event, LHS_BUTTONX, JUMP_BUTTONY, BIG_BUTTON_SIZE, BIG_BUTTON_SIZE)) {
					jumpPress = 0;
				} else if (inBounds(event, 0, PAUSE_BUTTONY, SMALL_BUTTON_SIZE, SMALL_BUTTON_SIZE)) {
					pausePress = 0;
					// The pause button moves to Paused by calling this screen's own pause().
					pause();
				} else if (inBounds(event, 765, PAUSE_BUTTONY,
						SMALL_BUTTON_SIZE, SMALL_BUTTON_SIZE)) {
					restartPress = 0;
					score = 0;
					timeElapsed = 0;
					time = "0.00";
					restartGame();
				} else if (inBounds(event, 0, 480 - Assets.noiseButton.getHeight(),
						Assets.noiseButton.getWidth(), Assets.noiseButton.getHeight())) {
					noisePress = 0;
					// Sound toggles between 0 and VOL_CONST; the exact-equality test means any
					// other volume counts as muted and is set back to VOL_CONST.
					if (game.getVolume() == AndroidGame.VOL_CONST) {
						game.setVolume(0.0F);
					} else {
						game.setVolume(AndroidGame.VOL_CONST);

					}
				}
			}
		}

		// DEATH AND LEVEL COMPLETION
		if (dog.isDead()) {
			// Vibrate the phone 500ms
			game.vibrate(500);
			// The screen keeps its own life count; at 0 the next state is GameOver, otherwise
			// LifeLost, and both restart the wait from 0.
			livesLeft--;
			if (livesLeft > 0) {
				countdownTime = 0;
				state = GameState.LifeLost;
			} else {
				countdownTime = 0;
				state = GameState.GameOver;
			}
		}
		// The level ends when levelOver is set or the leftmost background has scrolled past a
		// fifth of the level width. Example: levelWidth * TILE_SIZE of 8000 gives a limit of
		// -1600. This check runs after the death check, so if both hold in one frame LevelComplete
		// wins.
		if (levelOver || Math.min(bg1.getAbsX(), bg2.getAbsX()) < (levelWidth * TILE_SIZE / -5)) {
			// Vibrate the phone 500ms
			game.vibrate(500);
			Assets.levelComplete.play(AndroidGame.CURRENT_VOL);
			countdownTime = 0;
			// Bonus ticks are 100 minus the clock in seconds shown: a clock of 4000 gives 60
			// ticks, and one past 10000 gives a negative count and no bonus.
			scoreTime = (int) (100.0F - timeElapsed / 100);
			state = GameState.LevelComplete;
			Assets.addUp.play(AndroidGame.CURRENT_VOL);
		}

		// ///////////////////////UPDATING/////////////////////////////
		dog.update();
		currentSprite = dogAnim.getImage();

		// BULLETS
		for (int i = 0; i < bullets.size(); i++) {
			if (!bullets.get(i).isDead()) {
				bullets.get(i).update();
			} else {
				// Dead entries are removed inside the index loop, so the element that moves into
				// slot i waits until the next frame to update; birds and hidden items below work
				// the same way.
				bullets.remove(i);
			}
		}
		// TILES
		for (int i = 0; i < tilearray.size(); i++) {
			tilearray.get(i).update();
		}

		// BIRDS
		for (int i = 0; i < birds.size(); i++) {
			if (!birds.get(i).isDead()) {
				birds.get(i).update();
			} else {
				birds.remove(i);
			}
		}

		// HIDDENITEMS
		for (int i = 0; i < hiddenItems.size(); i++) {
			if (!hiddenItems.get(i).isDead()) {
				hiddenItems.get(i).update();
			} else {
				hiddenItems.remove(i);
			}
		}
		// BACKGROUNDS
		bg1.update();
		bg2.update();

		// DOG AND BIRD ANIMATION
		animate();

	}

	/**
	 * Three full-width bands choose resume, restart or menu; each is tested with its own if, so a
	 * point inside more than one band triggers each band it falls in.
	 */
	private void updatePaused(List<Input.TouchEvent> touchEvents) {

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {

				if (inBounds(event, 0, 0, 800, 140)) {
					resumeMenuPress = 1;
					// Vibrate the phone 50ms
					game.vibrate(50);
				}

				if (inBounds(event, 0, 140, 800, 130)) {
					restartMenuPress = 1;
					// Vibrate the phone 50ms
					game.vibrate(50);
				}

				if (inBounds(event, 0, 260, 800, 130)) {
					menuMenuPress = 1;
					// Vibrate the phone 50ms
					game.vibrate(50);
				}
			}
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Every release clears all three highlights first, so a release outside the bands
				// still un-highlights them.
				resumeMenuPress = restartMenuPress = menuMenuPress = 0;

				if (inBounds(event, 0, 0, 800, 140)) {
					resumeMenuPress = 0;
					resume();
				}

				if (inBounds(event, 0, 140, 800, 130)) {
					restartMenuPress = 0;
					score = 0;
					timeElapsed = 0;
					time = "0.00";
					restartGame();
				}

				if (inBounds(event, 0, 260, 800, 130)) {
					menuMenuPress = 0;
					goToMenu();
				}
			}
		}

	}

	// //////////////////////////////////////////
	// //////////PAINT//////////////////////////
	// /////////////////////////////////////////
	@Override
	public void paint(float deltaTime) {
		// Layers are drawn back to front: backgrounds, tiles, bullets, dog, birds, hidden items,
		// then the state overlay.
		Graphics g = game.getGraphics();

		// BACKGROUND
		g.drawImage(Assets.background, bg1.getBgX(), bg1.getBgY());
		g.drawImage(Assets.background, bg2.getBgX(), bg2.getBgY());

		// TILES (types 0, 9 and 1 are not drawn as tiles)
		for (int i = 0; i < tilearray.size(); i++) {
			// Type 9 tiles become birds and type 1 tiles become hidden items (see spawnBirds and
			// spawnHiddenItems); they are drawn as sprites, not tiles.
			if ((tilearray.get(i).type != 0) && (tilearray.get(i).type != 9)
					&& (tilearray.get(i).type != 1)) {
				// Tile positions are top-left corners, while the dog, birds and hidden items are
				// drawn centred on their positions.
				g.drawImage(tilearray.get(i).getTileImage(), tilearray.get(i).getPosX(), tilearray.get(i).getPosY());
			}

		}

		// BULLETS
		for (int i = 0; i < bullets.size(); i++) {
			g.drawImage(Assets.bone, bullets.get(i).getPosX(), bullets.get(i).getPosY());
		}
		// DOG
		g.drawImage(currentSprite, dog.getPosX() - Dog.WIDTH / 2, dog.getPosY() - Dog.HEIGHT / 2);

		// BIRDS
		for (int i = 0; i < birds.size(); i++) {
			// Every bird uses the one shared birdAnim, so all birds show the same frame at once.
			g.drawImage(birdAnim.getImage(),
					birds.get(i).getPosX() - birdAnim.getImage().getWidth() / 2,
					birds.get(i).getPosY() - birdAnim.getImage().getHeight() / 2);
		}

		// HIDDENITEM
		for (int i = 0; i < hiddenItems.size(); i++) {
			g.drawImage(Assets.hiddenItem,
					hiddenItems.get(i).getPosX() - Assets.hiddenItem.getWidth() / 2,
					hiddenItems.get(i).getPosY() - Assets.hiddenItem.getHeight() / 2);
		}

		switch (state) {
			case Countdown:
				drawCountdownUI();
				break;
			case Playing:
				drawPlayingUI();
				break;
			case Paused:
				drawPausedUI();
				break;
			case GameOver:
				drawGameOverUI();
				break;
			case LevelComplete:
				drawLevelCompleteUI();
				break;
			case GameComplete:
				drawGameCompleteUI();
				break;
			case LifeLost:
				drawLifeLostUI();
				break;
		}

	}

	public void animate() {
		// The animations advance by fixed steps per playing update, not by deltaTime.
		dogAnim.update(10L);
		birdAnim.update(50L);
	}

	// /////////////////////////////////
	/////// ///////////USEFUL/////////////////////
	// /////////////////////////////////
	private void nullify() {

		// Set all variables to null. You will be recreating them in the
		// constructor.
		bg1 = null;
		// Clears the static objects and lists before leaving for the menu; after this the screen's
		// update and paint would dereference null, so nothing may run on it again.
		bg2 = null;
		dog = null;
		birds = null;
		hiddenItems = null;
		currentSprite = null;
		evilBird1 = null;
		evilBird2 = null;
		evilBird3 = null;
		evilBird4 = null;
		evilBird5 = null;
		evilBird6 = null;
		dog1 = null;
		dog2 = null;
		dog3 = null;
		dogAnim = null;
		birdAnim = null;
		livesLeft = 3;
		score = 0;
		countdownTime = 0;
		timeElapsed = 0;
		currentLevel = 1;
		tilearray = null;
		bullets = null;
		time = null;

		// Call garbage collector to clean up memory.
		System.gc();

	}

	// Utility method
	private void restartGame() {
		// Returns the level to its start: backgrounds back to their initial positions and stopped,
		// all lists cleared and rebuilt from the map, the dog reset, then a new countdown.
		bg1.setBgX(0);
		bg1.setAbsX(0);
		bg1.setBgY(0);
		bg2.setBgX(Assets.background.getWidth());
		bg2.setAbsX(Assets.background.getWidth());
		bg2.setBgY(0);
		bg1.setSpeedX(0);
		bg2.setSpeedX(0);

		tilearray.clear();
		bullets.clear();
		birds.clear();
		hiddenItems.clear();

		// Must come before spawnBirds and spawnHiddenItems, which create their objects from the
		// type-9 and type-1 tiles this reloads.
		loadMap(currentLevel);

		dog.setPosX(INIT_POSX);
		dog.setPosY(INIT_POSY);

		dog.setJumping(false);
		dog.setHitting(false);

		dog.setSpeedX(0);
		dog.setSpeedY(0);
		dog.setDead(false);
		dog.setBoosting(false);

		spawnBirds();
		spawnHiddenItems();
		countdownTime = 0;
		state = GameState.Countdown;
	}

	/**
	 * Creates one bird per type-9 tile at that tile's position, in tile order; inserting at the
	 * running index is the same as appending.
	 */
	private void spawnBirds() {
		// Clear birds list
		birds.clear();
		int birdArrIndex = 0;
		// Iterate through tileList to find bird tiles
		for (int i = 0; i < tilearray.size(); i++) {
			Tile t = tilearray.get(i);
			// If a bird tile is found, add it to birds list
			if (t.type == 9) {
				birds.add(birdArrIndex, new EvilBird(t.getPosX(), t.getPosY(), BIRD_HEALTH, BIRD_SCOREVALUE));
				birdArrIndex++;
			}
		}
	}

	/**
	 * Same scan as spawnBirds, for type-1 tiles, each worth HIDDENITEM_SCOREVALUE.
	 */
	private void spawnHiddenItems() {
		// Clear items list
		hiddenItems.clear();
		int hiddenItemArrIndex = 0;
		// Iterate through tileList to find hidden item tiles
		for (int i = 0; i < tilearray.size(); i++) {
			Tile t = tilearray.get(i);
			// If a hidden item tile is found, add it to items list
			if (t.type == 1) {
				hiddenItems
						.add(hiddenItemArrIndex, new HiddenItem(t.getPosX(), t.getPosY(),
								HIDDENITEM_SCOREVALUE));
				hiddenItemArrIndex++;
			}
		}
	}

	private void drawCountdownUI() {
		Graphics g = game.getGraphics();

		drawPlayingUI();
		g.drawARGB(155, 0, 0, 0);
		g.drawString("Level " + currentLevel, 400, 240,
				AndroidGame.bigWhiteText);
		// Digits follow from the remaining wait: countdownTime 0 gives round(2.9998) = 3, 30 gives
		// 2, 100 gives 1 (yellow), and 120 gives 0, shown as "GO!" in green.
		int timeLeft = (int) Math.round((140.0F - countdownTime) / 46.67);
		if (timeLeft > 1) {
			AndroidGame.countdownText.setColor(Color.RED);
			g.drawString(timeLeft + "", 400, 340,
					AndroidGame.countdownText);
		}
		if (timeLeft == 1) {
			AndroidGame.countdownText.setColor(Color.YELLOW);
			g.drawString(timeLeft + "", 400, 340,
					AndroidGame.countdownText);
		}
		if (timeLeft == 0) {
			AndroidGame.countdownText.setColor(Color.GREEN);
			g.drawString("GO!", 400, 340,
					AndroidGame.countdownText);
		}
	}

	/**
	 * Draws the heads-up display: black top and side bars, buttons in normal or pressed images,
	 * lives, time, difficulty badge and score.
	 */
	private void drawPlayingUI() {
		Graphics g = game.getGraphics();
		// ///////////////////////////
		// ///////////TOP MENU/////////
		// ///////////////////////////
		g.drawRect(0, 0, 801, 36, Color.BLACK);

		// ///////////////////////////
		// ///////////LHS MENU/////////
		// ///////////////////////////
		g.drawRect(0, 0, BIG_BUTTON_SIZE + 1, 481, Color.BLACK);
		// ///////////////////////////
		// ///////////RHS MENU/////////
		// ///////////////////////////
		g.drawRect(RHS_BUTTONX, 0, BIG_BUTTON_SIZE + 1,
				481, Color.BLACK);

		// ///////////////
		// BOOST BUTTON//
		// ///////////////
		if (!dog.isBoosting()) {
			// The boost button is hidden while the dog is boosting, matching the touch code, which
			// ignores boost then.
			g.drawImage(Assets.boostButton, RHS_BUTTONX, BOOST_BUTTONY);
		}

		// ///////////////
		// FIRE BUTTON//
		// ///////////////
		if (firePress == 0) {
			g.drawImage(Assets.fireButton, RHS_BUTTONX, FIRE_BUTTONY);
		} else {
			g.drawImage(Assets.fireButtonPressed, RHS_BUTTONX,
					FIRE_BUTTONY);
		}
		// ///////////////
		// JUMP BUTTON//
		// ///////////////

		if (jumpPress == 0) {
			g.drawImage(Assets.jumpButton, 0, JUMP_BUTTONY);
		} else {
			g.drawImage(Assets.jumpButtonPressed, 0, JUMP_BUTTONY);
		}
		// ///////////////
		// PAUSE BUTTON//
		// ///////////////
		if (pausePress == 0) {
			g.drawImage(Assets.pauseButton, 0, PAUSE_BUTTONY);
		} else {
			g.drawImage(Assets.pauseButtonPressed, 0, PAUSE_BUTTONY);
		}
		// ///////////////
		// RESTART BUTTON//
		// ///////////////
		if (restartPress == 0) {
			g.drawImage(Assets.restartButton, 765, PAUSE_BUTTONY);
		} else {
			g.drawImage(Assets.restartButtonPressed, 765,
					PAUSE_BUTTONY);
		}
		// ///////////////
		// NOISE BUTTON//
		// ///////////////

		if (noisePress == 0) {
			if (game.getVolume() == AndroidGame.VOL_CONST) {
				g.drawImage(Assets.noiseButton, 0,
						480 - Assets.noiseButton.getHeight());
			} else {
				g.drawImage(Assets.muteButton, 0,
						480 - Assets.muteButton.getHeight());
			}
		} else {
			// While pressed, the sound button shows the opposite image to the released one.
			if (game.getVolume() != AndroidGame.VOL_CONST) {
				g.drawImage(Assets.noiseButtonPressed, 0,
						480 - Assets.noiseButtonPressed.getHeight());
			} else {
				g.drawImage(Assets.muteButtonPressed, 0,
						480 - Assets.muteButtonPressed.getHeight());
			}
		}

		// ///////////////
		// LIVES METER//
		// ///////////////
		// LIVES
		g.drawString("Lives", 70, 25, AndroidGame.smallText);
		g.drawString("" + livesLeft, 200, 25, AndroidGame.smallTextRight);
		// TIME
		g.drawString("Time", 250, 25, AndroidGame.smallText);
		g.drawString(time, 400, 25, AndroidGame.smallTextRight);

		// DIFFICULTY
		if (difficulty == 1) {
			// Difficulty 1, 2 and 3 pick the badge; any other value draws none.
			g.drawImage(Assets.easy, 425, -2);
		}
		if (difficulty == 2) {
			g.drawImage(Assets.medium, 425, -2);
		}
		if (difficulty == 3) {
			g.drawImage(Assets.hard, 425, -2);
		}

		g.drawString("Score", 550, 25,
				AndroidGame.smallText);
		g.drawString(score + "", 730,
				25, AndroidGame.smallTextRight);

	}

	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		// The paused view reuses the playing HUD under a translucent black layer; the drawString y
		// values 120, 240 and 360 sit inside the touch bands that updatePaused tests.
		drawPlayingUI();
		// Darken the screen
		g.drawARGB(155, 0, 0, 0);
		// Draw resume text
		if (resumeMenuPress == 0) {
			g.drawString("Resume", 400, 120,
					AndroidGame.bigWhiteText);
		} else {
			g.drawString("Resume", 400, 120,
					AndroidGame.bigWhiteTextPressed);
		}

		// Draw restart text
		if (restartMenuPress == 0) {
			g.drawString("Restart", 400, 240,
					AndroidGame.bigWhiteText);
		} else {
			g.drawString("Restart", 400, 240,
					AndroidGame.bigWhiteTextPressed);
		}

		// Draw menu text
		if (menuMenuPress == 0) {
			g.drawString("Menu", 400, 360,
					AndroidGame.bigWhiteText);
		} else {
			g.drawString("Menu", 400, 360,
					AndroidGame.bigWhiteTextPressed);
		}
	}

	/**
	 * Covers the whole 800x480 screen so nothing of the level shows behind the text; the LifeLost,
	 * LevelComplete and GameComplete screens below do the same.
	 */
	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		// Black out entire screen so you can display the GameOver Text
		g.drawRect(0, 0, 801, 481, Color.BLACK);
		g.drawString("GAME OVER", 400, 240,
				AndroidGame.bigWhiteText);
		g.drawString("Final Score: " + score, 400,
				340, AndroidGame.smallTextCentre);
	}

	private void drawLifeLostUI() {
		Graphics g = game.getGraphics();
		// Black out entire screen so you can display the life lost text
		g.drawRect(0, 0, 801, 481, Color.BLACK);
		g.drawString("You died", 400, 240,
				AndroidGame.bigWhiteText);
		// Picks singular or plural wording; livesLeft here is already after the decrement.
		if (livesLeft != 1) {
			g.drawString(livesLeft + " lives left", 400,
					340, AndroidGame.smallTextCentre);
		} else {
			g.drawString(livesLeft + " life left", 400,
					340, AndroidGame.smallTextCentre);
		}

	}

	private void drawLevelCompleteUI() {
		// Animation counter
		if (flash < 20) {
			// After the increment, flash takes the values 1 to 20 then 0, a 21-paint cycle.
			flash++;
		} else {
			flash = 0;
		}
		Graphics g = game.getGraphics();
		// Black out entire screen so you can display the Level Complete text
		g.drawRect(0, 0, 801, 481, Color.BLACK);
		g.drawString("Level Complete", 400, 240,
				AndroidGame.bigWhiteText);
		g.drawString("Score: " + score, 150, 340,
				AndroidGame.smallTextLeft);

		g.drawString("Time: " + df.format(timeElapsed / 100), 150,
				390, AndroidGame.smallTextLeft);

		// "NEW HI SCORE" is drawn only while flash is 0 to 9, so it blinks on for 10 paints of
		// each 21.
		if (newHiScore) {
			if (flash < 10) {
				g.drawString("NEW HI SCORE", 400,
						340, AndroidGame.smallTextLeft);

			}
		} else {
			g.drawString("Hi Score: " + game.getHiScore(currentLevel, difficulty),
					400, 340,
					AndroidGame.smallTextLeft);
		}
	}

	private void drawGameCompleteUI() {
		Graphics g = game.getGraphics();
		// Black out entire screen so you can display the Game Complete text
		g.drawRect(0, 0, 801, 481, Color.BLACK);
		g.drawString("GAME COMPLETE", 400, 240,
				AndroidGame.bigWhiteText);

	}

	/**
	 * Only Playing and Countdown can pause; timed end states keep running.
	 */
	@Override
	public void pause() {
		if ((state == GameState.Playing) || (state == GameState.Countdown)) {
			state = GameState.Paused;


		}

	}

	@Override
	public void resume() {
		if (state == GameState.Paused) {
			// Resuming restarts the countdown from 0, so play always resumes after a full 3-2-1.
			countdownTime = 0;
			state = GameState.Countdown;

		}

	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		// The back button toggles between pausing and resuming through the same methods the
		// on-screen controls use.
		if (state != GameState.Paused) {
			pause();
		} else {
			resume();
		}
	}

	private void goToMenu() {

		// nullify runs before the menu screen is set, so this screen's objects are cleared before
		// the switch.
		nullify();
		// Show an interstitial, then set the game screen to be the MainMenuScreen
		game.displayInterstitial();
		game.setScreen(new MainMenuScreen(game));
	}

	/**
	 * Static getters give other classes the current backgrounds and dog; they return null after
	 * nullify.
	 */
	public static Background getBg1() {
		return bg1;
	}

	public static Background getBg2() {
		return bg2;
	}

	public static Dog getDog() {
		return dog;
	}

	/**
	 * Saves the last played level and difficulty, and raises the stored highest level if the
	 * current one reaches it.
	 */
	private void saveGames() {
		game.setLastLevel(currentLevel);
		game.setLastDifficulty(difficulty);
		if (currentLevel >= game.getHighestLevel()) {
			game.setHighestLevel(currentLevel);
		}
	}

}
