/**
 * The game's tests. Native graphics draw real pixels, and draw images that lie partly off the
 * frame buffer, as every level does.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.fenterel.runrexrunfree;

import org.robolectric.annotation.GraphicsMode;
