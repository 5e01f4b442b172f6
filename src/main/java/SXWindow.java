/*
 * Draws a framed, title-barred window around an image and tests whether a point falls on its title
 * bar or border. The constructor sets position, size, image and title; Move and Resize change them
 * later, and they and Flush set the shared static updateFlag, which the desktop loop in SX.run
 * polls to repaint and then clears. The image is drawn with its top-left at (x, y), and the title
 * bar sits above it, from y-22 to y-3.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;

public class SXWindow extends Frame {
  static Color black = new Color(0, 0, 0);
  static Color gray = new Color(85, 85, 85);
  static Color lightgray = new Color(170, 170, 170);
  static Color white = new Color(255, 255, 255);
  
  /**
   * One flag for all windows: any window's change asks for a full desktop repaint, not just its
   * own.
   */
  public static boolean updateFlag = false;
  
  // location and size.
  int x, y;
  int width, height;
  
  Image img;
  String name;
  
  // draw a window. active is if this window is active (or not).
  public synchronized void update(Graphics g, boolean active) {
    g.setColor(this.black);
    // The outer border is one pixel wider than the image on each side, from x-1 to x+width.
    g.drawRect(this.x-1, this.y-22, this.width+1, 19);
    g.drawRect(this.x-1, this.y-2, this.width+1, this.height+2);
    g.drawLine(this.x+this.width-1, this.y-20, this.x+this.width-1, this.y-3);
    
    g.setColor(this.gray);
    g.fillRect(this.x+2, this.y-19, this.width-3, 15);
    g.drawLine(this.x+1, this.y-4, this.x+this.width-2, this.y-4);
    g.drawLine(this.x+2, this.y-1, this.x+this.width-1, this.y-1);
    
    g.setColor(this.lightgray);
    g.drawLine(this.x, this.y-2, this.x, this.y-2);
    g.drawLine(this.x, this.y-1, this.x+1, this.y-1);
    
    g.setColor(this.white);
    g.drawLine(this.x, this.y-21, this.x+this.width-1, this.y-21);
    g.drawLine(this.x, this.y-20, this.x+this.width-2, this.y-20);
    g.drawLine(this.x, this.y-19, this.x, this.y-3);
    g.drawLine(this.x+1, this.y-19, this.x+1, this.y-4);
    
    // SX passes active only for slot 0, the topmost window; the highlight leaves 30 pixels at each
    // end, so a 100-wide window fills x+30 to x+69.
    if(active)
      g.fillRect(this.x+30, this.y-17, this.width-60, 14);
    
    g.drawLine(this.x+this.width-29, this.y-17, this.x+this.width-29, this.y-4);
    g.setColor(this.black);
    g.drawRect(this.x+28, this.y-18, this.width-58, 16);
    g.drawLine(this.x+30, this.y-3, this.x+this.width-29, this.y-3);
    g.drawLine(this.x+this.width-30, this.y-17, 
	       this.x+this.width-30, this.y-4);
    
    g.setColor(this.black);
    // Centres the title: with width 100 and a 40-pixel-wide name, text starts at x+30, baseline
    // y-4.
    g.drawString(name, this.x+(this.width-g.getFontMetrics().stringWidth(name))/2, this.y-4);
    
    g.drawImage(img, this.x, this.y, this);
  }
  
  public synchronized void Flush(){ this.updateFlag = true; }
  
  // constructor.
  public SXWindow(int x, int y, int width, int height, 
		  Image img, String name){
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.img = img;
    this.name = name;
  }

  // move a window, 
  public synchronized void Move(int dx, int dy) {
    this.x += dx;
    this.y += dy;
    this.updateFlag = true;
  }
  
  // change the size of a window.
  public synchronized void Resize(int width, int height) {
    this.width = width;
    this.height = height;
    this.updateFlag = true;
  }

  // is this a window at the point x,y?
  public boolean Find(int px, int py) {
    // Only the title bar interior and the one-pixel border count as hits, not the image itself;
    // for x=10, y=10, width=100, (50, 0) hits but (50, 50) does not.
    if((px >= this.x) && (px <= this.x + this.width - 1) 
       && (py >= this.y - 21) && (py <= this.y - 4)) {
      return true;
    }
    if(((px == this.x - 1) || (px == this.x + this.width)) 
       && (py >= this.y - 22) && (py <= this.y + this.height))
      return true;
    if(((py == this.y - 22) || (py == this.y + this.height)) 
       && (px >= this.x - 1) && (px <= this.x + this.width))
      return true;
    return false;
  }
  
  // returns the graphic context of the window. 
  // to be sure to reflect changes, call Flush().
  public Graphics getGraphics(){
    // Drawing goes onto img, which appears only after Flush sets updateFlag and the desktop
    // repaints.
    return img.getGraphics();
  }
}
