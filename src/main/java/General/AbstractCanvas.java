package General;

import java.awt.Canvas;

/**
 * Base of the application's drawing canvases.
 */
public abstract class AbstractCanvas extends Canvas
{
}
