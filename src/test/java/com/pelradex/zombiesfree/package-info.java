/** The tests draw for real, so that frames and the screenshot hold pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.pelradex.zombiesfree;

import org.robolectric.annotation.GraphicsMode;
