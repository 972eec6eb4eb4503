/*
 * Transcribes a chromosome into a Phenotype6, translates it, paints it into a 200x200 image and
 * samples one pixel in each quadrant to check each flavour's colour.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class Phenotype6Test {

  @Test
  public void translatePaintsEachFlavourOverItsCell() {
    Phenotype6 p = new Phenotype6(0);
    Genotype6Test.genotype("(55dcba)X").transcribe(p.getProtienList());
    p.translate();

    BufferedImage shown = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    // Sizing the picture to the image maps each half-cell to 100 pixels.
    p.i1.setSize(200, 200);
    p.i1.paint(shown.getGraphics());
    assertEquals(0x30e1d4, shown.getRGB(50, 50) & 0xffffff);     // d
    assertEquals(0x0096d3, shown.getRGB(150, 50) & 0xffffff);    // c
    assertEquals(0xf9f400, shown.getRGB(50, 150) & 0xffffff);    // b
    assertEquals(0xfa8c8c, shown.getRGB(110, 110) & 0xffffff);   // a, over the placeholder's square
  }
}
