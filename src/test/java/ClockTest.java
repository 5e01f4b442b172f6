import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Date;
import org.junit.After;
import org.junit.Test;

public class ClockTest {
  @After public void reset() { Host.reset(); }

  // Clock: where each clock's window goes, and what one draw puts in it.
  @Test public void drawsTheFaceAndHandsAtTheCurrentTimeThenFlushes() throws Exception {
    SX desktop = (SX) Host.start("SX");
    desktop.destroy(); // so that no desktop thread clears the repaint request before it is read
    SasamiClock clock = new SasamiClock(desktop), other = new SasamiClock(desktop, 30, 40);
    other.start(); // registers a second window for the same clock
    clock.stop();
    other.stop();
    assertSame(other.win, SX.win[0]);
    assertEquals("30,40 30,40 100,100", Host.places(3));
    assertSame(clock.win, SX.win[2]);

    Date now;
    do {
      now = new Date();
      SXWindow.updateFlag = false;
      clock.draw();
    } while (now.getSeconds() != new Date().getSeconds());
    assertTrue(SXWindow.updateFlag);

    BufferedImage img = (BufferedImage) clock.img;
    assertEquals(SasamiClock.bgColor.getRGB(), img.getRGB(1, 1));
    int dots = 0;
    for (int k = 0; k < 12; k++) {
      double a = k * Math.PI / 6;
      int rgb = img.getRGB(50 + (int) Math.rint(Math.sin(a) * 40), 50 + (int) Math.rint(Math.cos(a) * 40));
      if (rgb == SasamiClock.numColor.getRGB())
        dots++;
    }
    assertTrue(dots >= 11); // the second hand may lie on one of them

    double sec = now.getSeconds() * Math.PI / 30, min = now.getMinutes() * Math.PI / 30;
    double hour = (now.getHours() + now.getMinutes() / 60.0) * Math.PI / 6;
    assertTrue(near(img, sec, 40, 0, SasamiClock.sColor));
    if (apart(min, sec))
      assertTrue(near(img, min, 20, 1, SasamiClock.mColor));
    if (apart(hour, min) && apart(hour, sec))
      assertTrue(near(img, hour, 20, 1, SasamiClock.hColor));
  }

  // Whether colour c lies within d pixels of radius r on the hand at angle a, clockwise from twelve.
  static boolean near(BufferedImage img, double a, int r, int d, Color c) {
    int x = 50 + (int) Math.rint(Math.sin(a) * r), y = 50 - (int) Math.rint(Math.cos(a) * r);
    for (int i = -d; i <= d; i++)
      for (int j = -d; j <= d; j++)
        if (img.getRGB(x + i, y + j) == c.getRGB())
          return true;
    return false;
  }

  // Whether two hands are more than 30 degrees apart, so that neither hand nor shadow covers the other.
  static boolean apart(double a, double b) {
    return Math.abs(Math.sin((a - b) / 2)) > Math.sin(Math.PI / 12);
  }
}
