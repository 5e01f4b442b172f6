/*
 * Draws an analog clock into a 100x100 offscreen image shown in an SXWindow. Each constructor sets
 * the position and calls start, which makes the image, puts a new window on top through
 * SX.NewWindow, and starts a thread only if none is running. run polls every 100 ms and calls draw
 * when the seconds change; draw paints the background, hour dots and three hands, then calls Flush
 * so the desktop repaints. stop ends the thread but leaves the window for the caller to delete.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Date;

public class SasamiClock extends Applet implements Runnable {
  Thread thread;

  // location and size of the window.
  int x, y;
  int width, height;
  
  SXWindow win;
  Applet applet;
  Image img;
  
  static Color hColor = new Color(240, 96, 96), 
  mColor = new Color(96, 240, 96),
  sColor = new Color(96, 96, 240),
  hColor2 = new Color(120, 48, 48),
  mColor2 = new Color(48, 120, 48),
  sColor2 = new Color(48, 48, 120), 
  numColor = new Color(255, 192, 192), 
  numColor2 = new Color(128, 96, 96), 
  bgColor = new Color(192, 255, 192);
  
  public SasamiClock(Applet cnt){ 
    x = 100;
    y = 100;
    width = 100;
    height = 100;
    applet = cnt;
    start();
  }
  public SasamiClock(Applet cnt, int x, int y){
    this.x = x;
    this.y = y;
    width = 100;
    height = 100;
    applet = cnt;
    start();
  }
  
  public void start() {
    img = applet.createImage(100, 100);
    win = SX.NewWindow(x, y, width, height, img, "Clock");
    if(thread == null){
      thread = new Thread(this);
      thread.start();
    }
  }

  public void stop() {
    if(thread != null){
      thread.stop();
      thread = null;
    }
  }

  public void run() {
    // -1 never equals a seconds value, so the first pass always draws.
    int PrevSec = -1;
    while(true){
      try { Thread.sleep(100); }
      catch (InterruptedException e) { }
      Date dt = new Date();
      if(PrevSec != dt.getSeconds()){
	PrevSec = dt.getSeconds();
	draw();
      }
    }
  }

  public synchronized void draw() {
    Graphics g;

    g = img.getGraphics();
    g.setColor(bgColor);
    g.fillRect(0, 0, 100, 100);

    drawNumber(g);
    Date dt = new Date();
    int sec, min, hour;
    sec = dt.getSeconds();
    min = dt.getMinutes();
    hour = dt.getHours();
    
    // Angles are radians clockwise from twelve; at 3:30 the hour hand gets pi*3.5/6, about 1.83.
    drawLine(g, 3.14159265358979 * (hour + min/60.0) / 6.0, 25, hColor, hColor2, 2);
    drawLine(g, 3.14159265358979 * (min) / 30.0, 35, mColor, mColor2, 1);
    drawLine(g, 3.14159265358979 * (sec) / 30.0, 40, sColor, sColor2, 0);
    g.dispose();
    
    win.Flush();
  }
  
  void drawNumber(Graphics g) {
    double rad;
    rad = 0;
    // Steps pi/6 around a radius-40 circle; each 6x6 dot at 47+offset is centred on 50+offset,
    // with a shadow 2 pixels down-right.
    while(rad < 6.28318530717958) {
      g.setColor(numColor2);
      g.fillOval(49 + (int)Math.rint(Math.sin(rad)*40),
		 49 + (int)Math.rint(Math.cos(rad)*40),
		 6, 6);
      g.setColor(numColor);
      g.fillOval(47 + (int)Math.rint(Math.sin(rad)*40),
		 47 + (int)Math.rint(Math.cos(rad)*40),
		 6, 6);
      rad += 3.14159265358979 / 6;
    }
  }
  
  void drawLine(Graphics g, double rad, int len, Color col, Color col2, 
		int width) {
    int x[] = new int[3], y[] = new int[3];
    // Sine for x and minus cosine for y make angle 0 point up; at pi/2 with len 40 the tip is (90,
    // 50) and width 2 gives base points (50, 52) and (50, 48).
    x[0] = 50 + (int)Math.rint(Math.sin(rad) * len);
    y[0] = 50 - (int)Math.rint(Math.cos(rad) * len);
    x[1] = 50 + (int)Math.rint(Math.cos(rad) * width);
    y[1] = 50 + (int)Math.rint(Math.sin(rad) * width);
    x[2] = 50 - (int)Math.rint(Math.cos(rad) * width);
    y[2] = 50 - (int)Math.rint(Math.sin(rad) * width);

    g.setColor(col2);
    g.drawLine(52, 52, x[0]+2, y[0]+2);
    
    g.setColor(col);
    g.drawLine(50, 50, x[0], y[0]);
    // The second hand passes width 0, so it gets only a line.
    if(width != 0)
      g.fillPolygon(x, y, x.length);
  }
}
