public class SXTest extends SX {
  SasamiClock appl;
  SasamiClock appl2;

  public void start() {
    // Each clock registers its own window on creation, here at 10,10 and 100,100.
    appl = new SasamiClock(this, 10, 10);
    appl2 = new SasamiClock(this, 100, 100);
  }
  
  public void stop() {
    // Their windows go with the clocks, as start() makes new ones.
    appl.stop();
    SX.DeleteWindow(appl.win);
    appl = null;
    appl2.stop();
    SX.DeleteWindow(appl2.win);
    appl2 = null;
  }
}
