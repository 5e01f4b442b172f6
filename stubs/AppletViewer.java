// A stand-in for a browser's applet viewer, which no package serves for Java 17. It does the
// host's part for one applet and no more: parameters, a frame to show it in, init and start,
// resizing, and stop and destroy when the frame is closed.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class AppletViewer implements AppletStub {
  // Applet parameter names are case-insensitive.
  Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  Applet applet;
  Frame frame;

  // usage: AppletViewer AppletClass [name=value ...]
  public static void main(String[] args) throws Exception {
    AppletViewer viewer = new AppletViewer();
    for (int i = 1; i < args.length; i++) {
      String[] pair = args[i].split("=", 2);
      if (pair.length == 2)
        viewer.params.put(pair[0], pair[1]);
    }
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Frame frame = new Frame(args[0]);
    viewer.applet = applet;
    viewer.frame = frame;
    applet.setStub(viewer);
    // As in a browser, the applet is hidden, and so not painted, until its init has run.
    applet.setVisible(false);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      // Once the applet has ended its threads, disposing of the last frame ends the program.
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    // Shown first, since init may create images, which needs a displayable component.
    frame.pack();
    frame.setVisible(true);
    applet.init();
    applet.setVisible(true);
    frame.pack();
    applet.start();
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return null; }
  public URL getCodeBase() { return null; }
  public AppletContext getAppletContext() { return null; }

  public String getParameter(String name) { return params.get(name); }

  public void appletResize(int width, int height) {
    applet.setPreferredSize(new Dimension(width, height));
    frame.pack();
  }
}
