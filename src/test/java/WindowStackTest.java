import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class WindowStackTest {
  SX desktop = new SX();

  @After public void reset() { Host.reset(); }

  @Test public void newWindowGoesOnTopAndTheBottomOneDropsWhenAllSlotsAreTaken() {
    SXWindow[] made = new SXWindow[9];
    for (int i = 0; i < 9; i++)
      made[i] = SX.NewWindow(i, i, 10, 10, null, "w" + i);
    for (int i = 0; i < 8; i++)
      assertSame(made[8 - i], SX.win[i]);
  }

  // Raise: title bars at y 9..26 (a), 19..36 (c) and 9..26 (b); b's top frame line is at y 8.
  @Test public void pressRaisesTheTopmostWindowHit() {
    SXWindow a = SX.NewWindow(10, 30, 100, 100, null, "a");
    SXWindow b = SX.NewWindow(200, 30, 100, 100, null, "b");
    SXWindow c = SX.NewWindow(60, 40, 100, 100, null, "c");

    desktop.mouseDown(null, 30, 15); // a's title bar, lowest in the stack
    assertArrayEquals(new SXWindow[] {a, c, b}, slots());
    desktop.mouseUp(null, 30, 15);

    desktop.mouseDown(null, 80, 22); // where a's title bar covers c's
    assertArrayEquals(new SXWindow[] {a, c, b}, slots());
    desktop.mouseUp(null, 80, 22);

    desktop.mouseDown(null, 250, 7); // one pixel above b's frame
    desktop.mouseDown(null, 400, 300); // the bare desktop
    assertArrayEquals(new SXWindow[] {a, c, b}, slots());

    desktop.mouseDown(null, 250, 8); // b's top frame line
    assertArrayEquals(new SXWindow[] {b, a, c}, slots());
  }

  @Test public void dragMovesThePressedWindowUntilRelease() {
    SXWindow a = SX.NewWindow(10, 30, 100, 100, null, "a");
    desktop.mouseDown(null, 50, 15);
    desktop.mouseDrag(null, 60, 20);
    desktop.mouseDrag(null, 65, 30);
    assertEquals(25, a.x);
    assertEquals(45, a.y);

    desktop.mouseUp(null, 65, 30);
    desktop.mouseDrag(null, 90, 90);
    desktop.mouseDown(null, 400, 300); // hits nothing
    desktop.mouseDrag(null, 450, 350);
    assertEquals(25, a.x);
    assertEquals(45, a.y);
  }

  static SXWindow[] slots() {
    return new SXWindow[] {SX.win[0], SX.win[1], SX.win[2]};
  }
}
