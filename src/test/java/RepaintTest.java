/*
 * Checks that the desktop repaints its back image after a window's Flush, Move and Resize. Two
 * windows are made on a started SX desktop and filled with solid colours. Pixels are then read
 * through Host.pixel once updateFlag has cleared. top is made second, so it lies over low where
 * the two meet.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import org.junit.After;
import org.junit.Test;

public class RepaintTest {
  static final int GRAY = 0xFFAAAAAA, BAR = 0xFF555555, WHITE = 0xFFFFFFFF;
  static final int RED = Color.red.getRGB(), BLUE = Color.blue.getRGB();

  @After public void reset() { Host.reset(); }

  // Repaint: low at 20,40 and top at 60,70, both 100 x 60, overlap at 60..119 x 70..99.
  @Test public void flushMoveAndResizeAreRepaintedOnTheBackImage() throws Exception {
    SX desktop = (SX) Host.start("SX");
    SXWindow low = SX.NewWindow(20, 40, 100, 60, desktop.createImage(100, 60), "low");
    SXWindow top = SX.NewWindow(60, 70, 100, 60, desktop.createImage(100, 60), "top");
    fill(low, Color.blue);
    fill(top, Color.red);
    top.Flush();
    // Waiting for updateFlag to clear as well as for the red pixel means the repaint has finished,
    // not just begun.
    Host.waitFor(() -> !SXWindow.updateFlag && Host.pixel(desktop, 80, 80) == RED);
    assertEquals(BLUE, Host.pixel(desktop, 30, 50));
    assertEquals(GRAY, Host.pixel(desktop, 300, 300));
    assertEquals(WHITE, Host.pixel(desktop, 91, 54));
    assertEquals(BAR, Host.pixel(desktop, 51, 24));
    int left = 130, right = 89; // the title's black pixels inside top's white bar, 90..129 x 53..66
    for (int x = 90; x < 130; x++)
      for (int y = 53; y < 67; y++)
        if (Host.pixel(desktop, x, y) == 0xFF000000) {
          left = Math.min(left, x);
          right = Math.max(right, x);
        }
    // The title's dark pixels should centre on x 110, which is top's x 60 plus half its width of
    // 100; the bounds 130 and 89 start out so that any hit will narrow them.
    assertTrue(left < right && Math.abs(left + right - 220) <= 4); // centred on x 110

    top.Move(100, 0);
    // Once top has moved away, 80,80 shows low's blue again.
    Host.waitFor(() -> !SXWindow.updateFlag && Host.pixel(desktop, 80, 80) == BLUE);
    assertEquals(RED, Host.pixel(desktop, 200, 80));

    top.Resize(200, 60); // the white bar runs from x + 30 to x + width - 30
    Host.waitFor(() -> !SXWindow.updateFlag && Host.pixel(desktop, 300, 54) == WHITE);
  }

  /**
   * Paints only the window's own image; nothing is shown until a Flush, Move or Resize.
   */
  static void fill(SXWindow window, Color color) {
    Graphics g = window.getGraphics();
    g.setColor(color);
    g.fillRect(0, 0, window.width, window.height);
  }
}
