/*
 * Entry point: creates and initialises a Test6 panel, then shows it in a window that exits when
 * closed.
 */
import javax.swing.JFrame;

// function to launch the applet

public class Mondriaan {
  public static void main(String[] args) {


     Test6   p = new Test6();

     p.init();

     JFrame f = new JFrame("RadialMandala1");
     f.setContentPane(p);
     f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
     f.pack();
     f.setVisible(true);
  }
}
