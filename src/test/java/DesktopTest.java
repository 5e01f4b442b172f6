import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Test;

public class DesktopTest {
  static final int GRAY = 0xFFAAAAAA, WHITE = 0xFFFFFFFF, FACE = 0xFFC0FFC0;

  @After public void reset() { Host.reset(); }

  // Start: the README's start, here with a width and the default height.
  @Test public void startsTwoClocksOnTheDesktopAndClosingEndsThem() throws Exception {
    SXTest applet = (SXTest) Host.start("SXTest", "WIDTH=300");
    Frame frame = (Frame) applet.getParent();
    assertTrue(frame.isShowing());
    Host.waitFor(() -> applet.getSize().equals(new Dimension(300, 480)));
    assertSame(applet.appl2.win, SX.win[0]);
    assertSame(applet.appl.win, SX.win[1]);
    assertNull(SX.win[2]);
    assertEquals("100,100 10,10", Host.places(2));
    assertEquals("Clock", SX.win[1].name);
    Host.waitFor(() -> Host.pixel(applet, 101, 101) == FACE);
    assertEquals(GRAY, Host.pixel(applet, 250, 400));
    assertEquals(WHITE, Host.pixel(applet, 131, 84));

    Thread clock = applet.appl.thread, desktop = applet.thread;
    frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    clock.join(1000);
    desktop.join(1000);
    assertFalse(clock.isAlive());
    assertFalse(desktop.isAlive());
    assertFalse(frame.isDisplayable());
  }

  // Stop: the host's stop() ends the clocks, a start() after it puts up two new ones, and destroy()
  // ends the desktop.
  @Test public void stopEndsTheClocksAndDestroyTheDesktop() throws Exception {
    SXTest applet = (SXTest) Host.start("SXTest");
    Host.waitFor(() -> applet.getSize().equals(new Dimension(640, 480)));
    Thread clock = applet.appl.thread, clock2 = applet.appl2.thread, desktop = applet.thread;
    applet.stop();
    clock.join(1000);
    clock2.join(1000);
    assertFalse(clock.isAlive());
    assertFalse(clock2.isAlive());
    assertTrue(desktop.isAlive());
    applet.start(); // as a host does when its page is shown again: two clocks, and no old windows
    assertEquals("100,100 10,10", Host.places(2));
    assertNull(SX.win[2]);
    applet.stop();
    applet.destroy();
    desktop.join(1000);
    assertFalse(desktop.isAlive());
  }
}
