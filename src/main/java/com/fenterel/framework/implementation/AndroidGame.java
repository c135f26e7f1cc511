/*
 * Runs the game as a full-screen Android Activity. onCreate builds a fixed-size frame buffer,
 * creates the graphics, file, audio and input services around it, overlays a bottom ad banner,
 * picks the first screen and fills the shared text paints. Lifecycle callbacks pass resume and
 * pause on to the current Screen and render view, and setScreen swaps screens. Settings and high
 * scores are kept in the activity's private preferences, and the three ad calls are posted to the
 * UI thread.
 */
package com.fenterel.framework.implementation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fenterel.framework.Audio;
import com.fenterel.framework.FileIO;
import com.fenterel.framework.Game;
import com.fenterel.framework.Graphics;
import com.fenterel.framework.Input;
import com.fenterel.framework.Screen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class AndroidGame extends Activity implements Game {

	// CONSTANTS
	public static final int GAME_WIDTH = 800;
	/**
	 * Logical frame-buffer size; onCreate swaps the two in portrait, giving 480 wide by 800 high.
	 */
	public static final int GAME_HEIGHT = 480;
	public static final int MAX_LEVELS = 20;
	public static final int LEVEL_HEIGHT = 12;
	/**
	 * Volume used whenever preferences hold no saved "Volume" value, including on first launch.
	 */
	public static final float VOL_CONST = 0.85f;

	// VARIABLES
	AndroidFastRenderView renderView;
	/**
	 * Services created once in onCreate and returned by the getters; screen is the active Screen,
	 * replaced through setScreen.
	 */
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	/**
	 * Both point at the activity's private preferences; the one editor is reused and every setter
	 * commits at once.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor settingsEditor;
	public static float CURRENT_VOL;
	private static Vibrator vibrator;

	// ADDITION FOR ADMOB
	private AdView adView;
	/**
	 * Banner height in pixels, read statically; it is 0 until the banner has been laid out.
	 */
	public static int AD_HEIGHT;
	private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private AdRequest adRequest;
	private AdRequest interstitialAdRequest;
	private InterstitialAd interstitial;

	// SPECIFIC TO GAME
	public static Typeface font;
	/**
	 * Shared text paints filled in onCreate and read statically; all use font except
	 * smallTextLeft, smallTextCentre and smallTextRight, which use the default bold face.
	 */
	public static Paint bigMenuText;
	public static Paint menuText;
	public static Paint smallMenuText;
	public static Paint bigWhiteText;
	public static Paint bigWhiteTextPressed;
	public static Paint countdownText;
	public static Paint smallText;
	public static Paint smallTextLeft;
	public static Paint smallTextCentre;
	public static Paint smallTextRight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which comes later in this
		// method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Buffer follows orientation: landscape gives 800x480, portrait 480x800, so its long side
		// lies along the display's long side.
		boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		int frameBufferWidth = isPortrait ? GAME_HEIGHT : GAME_WIDTH;
		int frameBufferHeight = isPortrait ? GAME_WIDTH : GAME_HEIGHT;
		Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth,
				frameBufferHeight, Config.RGB_565);
		// Buffer pixels per display pixel; on a 1600x960 landscape display, scaleX = 800/1600 =
		// 0.5 and scaleY = 480/960 = 0.5. Both are passed to AndroidInput.
		float scaleX = (float) frameBufferWidth
				/ getWindowManager().getDefaultDisplay().getWidth();
		float scaleY = (float) frameBufferHeight
				/ getWindowManager().getDefaultDisplay().getHeight();

		RelativeLayout layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams matchParent = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Banner wraps its content and is pinned to the bottom edge over the full-size render
		// view.
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);

		adRequest = new AdRequest.Builder().build();
		interstitialAdRequest = new AdRequest.Builder().build();

		adView.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		// Banner and interstitial start loading now; displayInterstitial shows nothing until the
		// interstitial has finished loading.
		adView.loadAd(adRequest);

		interstitial.loadAd(interstitialAdRequest);

		// renderView and graphics receive the same frameBuffer bitmap; getInitScreen is called
		// only after every service exists, so the first screen can reach them through the getters.
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(this, renderView, scaleX, scaleY);
		screen = getInitScreen();
		layout.addView(renderView, matchParent);
		// RelativeLayout draws children in the order added, so the banner, added second, sits on
		// top of the game view.
		layout.addView(adView, adParams);
		setContentView(layout, matchParent);

		AD_HEIGHT = adView.getHeight();
		// The banner has no height until it is laid out, so AD_HEIGHT follows each layout of it.
		adView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View view, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// Example: a banner laid out from top 900 to bottom 1000 sets AD_HEIGHT to 100.
				AD_HEIGHT = bottom - top;
			}
		});
		// Activity-private preferences; keys used here are Volume, LastLevel, HighestLevel,
		// LastDifficulty and one Lev<level>Diff<diff> entry per high score.
		settings = getPreferences(MODE_PRIVATE);
		settingsEditor = settings.edit();
		CURRENT_VOL = settings.getFloat("Volume", VOL_CONST);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

		font = Typeface.createFromAsset(getAssets(), "fonts/Kraash Black.ttf");
		bigMenuText = new Paint();
		bigMenuText.setTypeface(font);
		bigMenuText.setTextSize(50);
		bigMenuText.setTextAlign(Paint.Align.CENTER);
		bigMenuText.setAntiAlias(true);
		bigMenuText.setColor(Color.BLACK);
		menuText = new Paint();
		menuText.setTypeface(font);
		menuText.setTextSize(25);
		menuText.setTextAlign(Paint.Align.CENTER);
		menuText.setAntiAlias(true);
		menuText.setColor(Color.BLACK);
		smallMenuText = new Paint();
		smallMenuText.setTypeface(font);
		smallMenuText.setTextSize(20);
		smallMenuText.setTextAlign(Paint.Align.LEFT);
		smallMenuText.setAntiAlias(true);
		smallMenuText.setColor(Color.BLACK);
		bigWhiteText = new Paint();
		bigWhiteText.setTypeface(font);
		bigWhiteText.setTextSize(50);
		bigWhiteText.setTextAlign(Paint.Align.CENTER);
		bigWhiteText.setAntiAlias(true);
		bigWhiteText.setColor(Color.WHITE);
		bigWhiteTextPressed = new Paint();
		bigWhiteTextPressed.setTypeface(font);
		bigWhiteTextPressed.setTextSize(50);
		bigWhiteTextPressed.setTextAlign(Paint.Align.CENTER);
		bigWhiteTextPressed.setAntiAlias(true);
		bigWhiteTextPressed.setColor(Color.GRAY);
		// No color is set, so this paint starts with the Paint default, black.
		countdownText = new Paint();
		countdownText.setTypeface(font);
		countdownText.setTextSize(40);
		countdownText.setTextAlign(Paint.Align.CENTER);
		countdownText.setAntiAlias(true);
		smallText = new Paint();
		smallText.setTypeface(font);
		smallText.setTextSize(15);
		smallText.setTextAlign(Paint.Align.LEFT);
		smallText.setAntiAlias(true);
		smallText.setColor(Color.WHITE);
		smallTextLeft = new Paint();
		smallTextLeft.setTypeface(Typeface.DEFAULT_BOLD);
		smallTextLeft.setTextSize(40);
		smallTextLeft.setTextAlign(Paint.Align.LEFT);
		smallTextLeft.setAntiAlias(true);
		smallTextLeft.setColor(Color.WHITE);
		smallTextCentre = new Paint();
		smallTextCentre.setTypeface(Typeface.DEFAULT_BOLD);
		smallTextCentre.setTextSize(40);
		smallTextCentre.setTextAlign(Paint.Align.CENTER);
		smallTextCentre.setAntiAlias(true);
		smallTextCentre.setColor(Color.WHITE);
		smallTextRight = new Paint();
		smallTextRight.setTypeface(Typeface.DEFAULT_BOLD);
		smallTextRight.setTextSize(25);
		smallTextRight.setTextAlign(Paint.Align.RIGHT);
		smallTextRight.setAntiAlias(true);
		smallTextRight.setColor(Color.WHITE);
	}

	/**
	 * renderView is resumed after the screen here and paused before it in onPause, so its active
	 * span lies inside the screen's.
	 */
	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
		if (adView != null)adView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		renderView.pause();
		screen.pause();
		// isFinishing is true only when the activity is closing for good, not when it is
		// backgrounded or recreated for rotation, so the screen is disposed only then.
		if (isFinishing())screen.dispose();
		if (adView != null)adView.pause();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	/**
	 * Rejects null, then pauses and disposes the outgoing screen, resumes the incoming one and
	 * runs one update with delta 0 before making it current.
	 */
	@Override
	public void setScreen(Screen screen) {
		if (screen == null)throw new IllegalArgumentException("Screen must not be null");
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	/**
	 * Reads raw resource "map" + level, so level 3 loads map3, returning its lines each ending in
	 * a newline; a read error is logged and the text so far returned, while an unknown name makes
	 * getIdentifier return 0 and openRawResource throw Resources.NotFoundException.
	 */
	@Override
	public String loadLevel(final int level) {
		InputStream inputStream = getResources().openRawResource(
				getResources().getIdentifier("map" + level, "raw",
						getPackageName()));
		BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
		String read;
		StringBuilder builder = new StringBuilder();
		try {
			while ((read = in.readLine()) != null) {
				builder.append(read + "\n");
			}
		} catch (IOException e) {
			Log.w("IO Error", e.getMessage());
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				Log.w("IO Error", e.getMessage());
			}
		}
		return builder.toString();
	}

	@Override
	public float getVolume() {
		// Reads the stored value rather than CURRENT_VOL; the two match after any setVolume call.
		return settings.getFloat("Volume", VOL_CONST);
	}

	@Override
	public void setVolume(float volume) {
		CURRENT_VOL = volume;
		settingsEditor.putFloat("Volume", volume);
		settingsEditor.commit();
	}

	@Override
	public int getLastLevel() {
		// The level getters and getLastDifficulty return 1 when nothing is stored.
		return settings.getInt("LastLevel", 1);
	}

	@Override
	public void setLastLevel(int level) {
		settingsEditor.putInt("LastLevel", level);
		settingsEditor.commit();
	}

	@Override
	public int getHighestLevel() {
		return settings.getInt("HighestLevel", 1);
	}

	@Override
	public void setHighestLevel(int level) {
		settingsEditor.putInt("HighestLevel", level);
		settingsEditor.commit();
	}

	@Override
	public int getLastDifficulty() {
		return settings.getInt("LastDifficulty", 1);
	}

	@Override
	public void setLastDifficulty(int diff) {
		settingsEditor.putInt("LastDifficulty", diff);
		settingsEditor.commit();
	}

	@Override
	public int getHiScore(int level, int diff) {
		// Key joins both numbers, e.g. level 5 at difficulty 2 reads "Lev5Diff2"; 0 when no score
		// is stored.
		return settings.getInt("Lev" + level + "Diff" + diff, 0);
	}

	@Override
	public void setHiScore(int level, int diff, int score) {
		// Overwrites any stored score, higher or lower; keeping only the best is left to the
		// caller.
		settingsEditor.putInt("Lev" + level + "Diff" + diff, score);
		settingsEditor.commit();
	}

	@Override
	public void vibrate(int milis) {
		vibrator.vibrate(milis);
	}

	@Override
	public void hideAd() {
		// View changes must run on the UI thread, so they are posted with runOnUiThread and the
		// method can be called from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setEnabled(false);
				// GONE, unlike INVISIBLE, also frees the banner's space in the layout.
				adView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void showAd() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setEnabled(true);
				adView.setVisibility(View.VISIBLE);
				// Each show requests a new banner and reads AD_HEIGHT again; the layout listener
				// set in onCreate corrects it once the banner is laid out.
				adView.loadAd(adRequest);
				AD_HEIGHT = adView.getHeight();
			}
		});
	}

	@Override
	public void displayInterstitial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Does nothing if the interstitial has not finished loading; it is requested only
				// once, in onCreate.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	@Override
	public void linkToPaidVersion() {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the store listing through a market URI; startActivity throws
		// ActivityNotFoundException if no installed app handles it.
		intent.setData(Uri.parse("market://details?id=com.fenterel.runrexrun"));
		startActivity(intent);
	}
}
