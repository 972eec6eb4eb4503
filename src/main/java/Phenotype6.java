/*
 * A Swing panel that shows one individual as a fixed 200x200 image with a status label beneath it,
 * and reports clicks on the image to registered listeners. A left click moves state 0 to parent
 * (1) and a right click moves it to killed (2). An event with the resulting state and the panel's
 * id is fired on every click, whether or not the state changed. translate paints the rectangles in
 * protienList, which Genotype6.transcribe fills, onto the image; the label text is set only by
 * resetState, setAsParent and setAsKilled.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

// for use in the Mondriaan applet

public class Phenotype6 extends JPanel {  // Phenotype component of evolving Mondriaan

  private int state = 0;          // 0 = default, 1 = parent, 2 = killed
  private int id;
  /**
   * Unit-square coordinates are multiplied by these to get pixels, matching the 200x200 image.
   */
  private int w = 200;            // for the calculation of the pixels
  private int h = 200;            // for the calculation of the pixels
  private int width;
  private int height;
  /**
   * Off-screen canvas drawn by JImage; translate paints over it without clearing, so pixels that
   * no rectangle covers keep their earlier colour.
   */
  private BufferedImage image;
  JImage i1;
  JLabel la1;
  Container box;
  /**
   * The same list object is cleared and refilled by Genotype6.transcribe before translate reads
   * it.
   */
  public ArrayList protienList; // works with property method

  public Phenotype6(int i) {  // constructor;  must state its ID
    id = i;
    protienList = new ArrayList();
    JPanel p1 = new JPanel();
    p1.setBackground(new Color(240, 240, 180));

    image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2a = image.createGraphics();
    g2a.setPaint(new Color(250, 140, 140));
    g2a.fillRect(0, 0, 200, 200);
    g2a.setPaint(new Color(0, 150, 211));
    g2a.fillRect(75, 75, 50, 50);

    i1 = new JImage();
    la1 = new JLabel("Hi");
    p1.add(la1);

    this.box = Box.createVerticalBox();
    this.box.add(i1);
    this.box.add(Box.createVerticalStrut(5));
    this.box.add(p1);
    this.box.add(Box.createVerticalStrut(5));
    add(this.box);

    i1.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent me) {
          int fl = me.getModifiers();

          if ((fl & InputEvent.BUTTON1_MASK) != 0) {  // left mouse button
             if(state == 0) state = 1;                // 1 = my parent
          }
          if ((fl & InputEvent.BUTTON3_MASK) != 0) {  // right mouse button
             if(state == 0) state = 2;                // 2 = to be killed
          }
          fireEvent();   // Now FIRE!!
        }
    });
   }


   public void addPhenotype6Listener(Phenotype6Listener listener) {
      listenerList.add(Phenotype6Listener.class, listener);
   }
   public void removePhenotype6Listener(Phenotype6Listener listener) {
      listenerList.remove(Phenotype6Listener.class, listener);
   }
   void fireEvent() {
      // The inherited EventListenerList stores class and listener in alternating slots, hence the
      // step of two.
      Object[] listeners = listenerList.getListenerList();
      for (int i=0; i<listeners.length; i+=2) {
          if (listeners[i]==Phenotype6Listener.class) {
              ((Phenotype6Listener)listeners[i+1]).phenoSelected(new Phenotype6Event(this, state, id));
          }
     }
  }

  public void resetState() {
     state = 0;
     la1.setText("    ");
  }
  public void setAsParent() {
     state = 1;
     la1.setText("Parent");
  }
  public void setAsKilled() {
     state = 2;
     la1.setText("Killed");
  }
  public int getState() {
     return state;
  }

   class JImage extends JComponent {
      public JImage() { }
      public void paintComponent(Graphics g) {
         super.paintComponent(g); // paint background
         Graphics2D g2 = (Graphics2D)g;
         g2.drawImage(image, 0, 0, this);
      }
      /**
       * Fixing all three sizes at 200x200 stops the layout from stretching or shrinking the image
       * area.
       */
      public Dimension getMaximumSize() {
         return getPreferredSize();
      }
      public Dimension getMinimumSize() {
         return getPreferredSize();
      }
      public Dimension getPreferredSize() {
         return new Dimension(200, 200);
      }
   }

   public ArrayList getProtienList() {
     return protienList;
   }

   // This method translates the chromozome into a pheno and shows it on screen
   public void translate() {
      Graphics2D g2 = image.createGraphics();
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      System.out.println("pList size = " + protienList.size());
      for(int i = 0;i < protienList.size();i++) {    // Get the next protein from the protein list
         Protien6 p = (Protien6)protienList.get(i);
         Rectangle2D.Double r = p.rect;
         char ch = p.flavour;
         // A flavour other than a to d leaves the previous paint in effect.
         if(ch == 'a') g2.setPaint(new Color(250, 140, 140));
         if(ch == 'b') g2.setPaint(new Color(249, 244, 0));
         if(ch == 'c') g2.setPaint(new Color(0, 150, 211));
         if(ch == 'd') g2.setPaint(new Color(48, 225, 212));

         // Positions are floored, and sizes are padded by half a pixel and rounded up, so
         // neighbouring cells overlap rather than leave gaps. A width of 0.25 gives 50.5, drawn as
         // 51 pixels, and a zero width still gives a 1-pixel strip.
         int x = (int)Math.floor(r.x * w);
         int y = (int)Math.floor(r.y * h);
         int rw = (int)Math.ceil((r.width * w) + 0.5);
         int rh = (int)Math.ceil((r.height * h) + 0.5);
         g2.fillRect(x, y, rw, rh);     // store the new rect in the image
      }
   }


   public Dimension getPreferredSize() {
     // Adds 20 pixels of width around the vertical box.
     return new Dimension(this.box.getPreferredSize().width + 20, this.box.getPreferredSize().height);
   }
   public Dimension getMaximumSize() {
     return getPreferredSize();
   }
   public Dimension getMinimumSize() {
     return getPreferredSize();
   }
}
