import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class SX extends Applet implements Runnable {
  static int MAX_WIN = 8;
  /**
   * The window stack is shared by all instances; slot 0 is the top, active window, and higher
   * slots lie further below.
   */
  static SXWindow win[] = new SXWindow[SX.MAX_WIN];
  SXWindow tmpwin;
  static int nWin=0;
  int width;
  int height;
  boolean drag = false;
  int dx, dy;
  Image offImage;
  Graphics offG;
  Thread thread;
 
  // initialization will create thread.
  public void init() {
    String str;
    
    if((str = getParameter("width")) != null)
      width = Integer.valueOf(str).intValue();
    else width = 640;
    
    if((str = getParameter("height")) != null)
      height = Integer.valueOf(str).intValue();
    else height = 480;
    
    resize(width, height);
    
    // Frames are built on this back image first, so the screen only receives finished frames
    // through one drawImage call.
    offImage = this.createImage(width, height);
    offG = offImage.getGraphics();
    
    thread = new Thread(this);
    thread.start();
  }

  // main loop, until destroy() takes the thread away.
  public synchronized void run() {
    int i;
    while(thread == Thread.currentThread()) {
      try { Thread.sleep(50); }
      catch (InterruptedException e) { }

      i = 0;
      while(i < this.MAX_WIN) {
	if(this.win != null) {
	  // A repaint happens only after some window set the shared flag, which is then cleared until
	  // the next change.
	  if(SXWindow.updateFlag) {
	    repaint();
	    SXWindow.updateFlag = false;
	  }
	}
	i++;
      }
    }
  }

  // last (to stop thread).
  public void destroy() {
    thread.interrupt();
    thread = null;
  }
 
  // mouse down -> to the top window.
  public boolean mouseDown(Event evt, int x, int y) {
    int i=0, j;

    while(i < this.MAX_WIN) {
      if(this.win[i] != null) {
	if(this.win[i].Find(x, y)) {
	  tmpwin = this.win[i];
	  // The hit window moves to slot 0 and the windows above it shift down one slot, keeping their
	  // order.
	  j = i;
	  while(j > 0){
	    this.win[j] = this.win[j-1];
	    j--;
	  }
	  this.win[0] = tmpwin;
	  drag = true;
	  // This is the last pointer position, so each drag moves the window by the change since the
	  // previous event.
	  this.dx = x;
	  this.dy = y;
	  break;
	}
      }
      i++;
    }
    return true;
  }

  // mouse drag -> if the top window has moved.
  public boolean mouseDrag(Event evt, int x, int y) {
    if(this.win[0] != null && this.drag) {
      this.win[0].Move(x-this.dx, y-this.dy);
      this.dx = x;
      this.dy = y;
    }
    return true;
  }

  // mouse up
  public boolean mouseUp(Event evt, int x, int y) {
    drag = false;
    return true;
  }

  public void paint(Graphics g) {
    update(g);
  }
  
  // repaint all window on back-image.
  public void update(Graphics g) {
    int i;
    
    // clear drawing back.
    offG.setColor(new Color(170, 170, 170));
    offG.fillRect(0, 0, width, height);

    // draw all window from the bottom to the top.
    i=this.MAX_WIN-1;
    while(i >= 0) {
      if(this.win[i] != null)
	win[i].update(offG, (i==0));
      i--;
    }
    
    g.drawImage(offImage, 0, 0, this);
  }

  // make a new window
  public static SXWindow NewWindow(int x, int y, 
				   int width, int height,
				   Image img, String name){
    // Every window shifts down one slot; with all slots full, the bottom one is dropped.
    int i=SX.MAX_WIN-1;
    while(i > 0){
      SX.win[i] = SX.win[i-1];
      i--;
    }
    SX.nWin++;
    return SX.win[0] = new SXWindow(x, y, width, height, img, name);
  }

  // remove a window; the windows below it move up one slot.
  public static void DeleteWindow(SXWindow w){
    int i=0;
    while(i < SX.MAX_WIN && SX.win[i] != w)
      i++;
    while(i < SX.MAX_WIN){
      SX.win[i] = (i < SX.MAX_WIN-1) ? SX.win[i+1] : null;
      i++;
    }
    SXWindow.updateFlag = true;
  }
}
