import java.applet.Applet;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Starts an applet as the README does, through AppletViewer's main, and clears what a test left. */
class Host {
  static Applet start(String... args) throws Exception {
    AppletViewer.main(args);
    for (Frame frame : Frame.getFrames())
      if (frame.isDisplayable() && frame.getTitle().equals(args[0]))
        return (Applet) frame.getComponent(0);
    throw new AssertionError("no frame titled " + args[0]);
  }

  static void reset() {
    for (Frame frame : Frame.getFrames()) {
      Component c = frame.getComponentCount() > 0 ? frame.getComponent(0) : null;
      if (c instanceof SXTest && ((SXTest) c).appl != null)
        ((SXTest) c).stop();
      if (c instanceof SX && ((SX) c).thread != null)
        ((SX) c).destroy();
      frame.dispose();
    }
    Arrays.fill(SX.win, null);
    SX.nWin = 0;
    SXWindow.updateFlag = false;
  }

  // The places of the windows in the first n slots, top first.
  static String places(int n) {
    String s = "";
    for (int i = 0; i < n; i++)
      s += (i > 0 ? " " : "") + SX.win[i].x + "," + SX.win[i].y;
    return s;
  }

  // Read on the event thread, where SX paints, so never from a back image that is half painted.
  static int pixel(SX desktop, int x, int y) {
    int[] rgb = new int[1];
    try {
      EventQueue.invokeAndWait(() -> rgb[0] = ((BufferedImage) desktop.offImage).getRGB(x, y));
    } catch (Exception e) {
      throw new AssertionError(e);
    }
    return rgb[0];
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
      Thread.sleep(10);
    if (!condition.getAsBoolean())
      throw new AssertionError("not within 2 s");
  }
}
