/*
 * Represents one square of a scrolling level grid. The constructor turns a numeric code into a
 * tile image, and update moves the tile with the background and resolves overlaps with the dog and
 * the birds. The collision checks read the dog's static rectangles and the bird list taken from
 * GameScreen. They write back into the dog, the birds, and GameScreen's jump count and level-over
 * flag.
 */
package com.fenterel.runrexrunfree;

import android.graphics.Rect;

import com.fenterel.framework.Image;

import java.util.ArrayList;

/**
 * Tile class for creating game tiles from the tilemap
 */
public class Tile extends Entity {

    /**
     * Collision squares use the middle tile's width for both sides, so every tile type is treated
     * as a square of that size.
     */
    public static final int TILE_SIZE = Assets.tileMid.getWidth();
    private ArrayList<EvilBird> birds;
    private Dog dog;
    public Image tileImage;
    public int type;
    public Rect r;

    public Tile(int x, int y, int typeInt) {
        this.dog = GameScreen.getDog();
        this.birds = GameScreen.birds;
        setPosX(x);
        setPosY(y);
        type = typeInt;
        r = new Rect();

        // Codes other than 1, 2, 4, 5, 6, 7, 8 and 9 become 0, which update skips for collisions,
        // as it does 9.
        if (type == 5) //middle tile
        {
            tileImage = Assets.tileMid;
        } else if (type == 8) // top tile
        {
            tileImage = Assets.tileTop;
        } else if (type == 4) //left tile
        {
            tileImage = Assets.tileLeft;
        } else if (type == 6) //right tile
        {
            tileImage = Assets.tileRight;
        } else if (type == 2) //bottom tile
        {
            tileImage = Assets.tileBottom;
        } else if (type == 9 || type == 1) {
            //types 9 and 1 keep their type but get no image
        } else if (type == 7) //flag end tile
        {
            tileImage = Assets.flag;
        } else {

            // any other type is treated as empty background
            type = 0;
        }
    }

    public void update() {
        // With a background speed of -2, the tile moves -10 pixels per update.
        speedX = bg1.getSpeedX() * 5;
        posX += speedX;
        r.set(posX, posY, posX + TILE_SIZE, posY + TILE_SIZE); //sets rectangle to cover tile image
        // The vertical check runs before the side check, so a top tile can land the dog before
        // side blocking pushes it back.
        if (Rect.intersects(r, Dog.tileCollision) && type != 0 && type != 9) { //checks if the dog intersects tiles
            checkVerticalCollision(Dog.rectTop, Dog.rectBot);
            checkSideCollision(Dog.rectTop);
        }
        for (int i = 0; i < birds.size(); i++) {
            if (Rect.intersects(r, birds.get(i).r) && type != 0 && type != 9) { //checks if birds intersect tiles

                checkVerticalEnemyCollision(birds.get(i).r, i);
            }

        }
    }

    public Image getTileImage() {
        return tileImage;
    }

    public void setTileImage(Image tileImage) {
        this.tileImage = tileImage;
    }

    public void checkVerticalCollision(Rect rtop, Rect rbot) {
        if (Rect.intersects(rtop, r)) {
        }
        if (Rect.intersects(rbot, r)) {

            // Only type 8 tiles can be landed on, and resetting numJumps lets the dog jump again.
            if (type == 8) {
                dog.setJumping(false);
                dog.setSpeedY(0);
                // Places the dog's center half its height above the tile's top edge.
                dog.setPosY(posY - Dog.HEIGHT / 2);
                GameScreen.numJumps = 0;
            }
        }
    }

    public void checkSideCollision(Rect rtop) {
        // Any overlap with the flag tile ends the level, without needing the head rectangle.
        if (type == 7) {
            GameScreen.levelOver = true;
        }

        // After the constructor's mapping, only types 4, 6 and 8 reach this block.
        if (type != 5 && type != 2 && type != 0 && type != 9 && type != 7 && type != 1) {
            if (Rect.intersects(rtop, r)) {
                // For a tile at posX 400 and a dog width of 60, the dog's center is set to 375,
                // just left of the tile.
                dog.setPosX(posX - Dog.WIDTH / 2 + 5);
                dog.setSpeedX(0);
                dog.setHitting(true);
            }
        }
    }

    public void checkVerticalEnemyCollision(Rect rtop, int i) {
        if (Rect.intersects(rtop, r)) {

            if (type == 8) {
                birds.get(i).setSpeedY(0);
                // Rests the bird's center 5 pixels above half its height over the tile's top edge.
                birds.get(i).setPosY(posY - EvilBird.HEIGHT / 2 - 5);
            }
        }

    }

    public void checkSideEnemyCollision(Rect rtop, int i) {
        if (type != 5 && type != 2 && type != 0 && type != 9) {
            if (Rect.intersects(rtop, r)) {
                birds.get(i).setPosX(posX + TILE_SIZE + EvilBird.WIDTH / 2 - 5);
                birds.get(i).setSpeedX(0);
            }
        }

    }
}
