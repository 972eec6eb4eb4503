import java.awt.geom.Rectangle2D;

// Class for use with the Mondriaan applet

public class Protien6 {
  /**
   * One leaf cell: colour symbol 'a' to 'd' and its rectangle in unit-square coordinates.
   */
  char flavour;
  Rectangle2D.Double rect = new Rectangle2D.Double();
}
