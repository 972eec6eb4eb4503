/*
 * Checks how a chromosome string turns into protein cells over the unit square, how a malformed
 * gene cuts the build short, and how genes are counted. The helpers build a Genotype6 by appending
 * text to its chromoz buffer, transcribe it into a raw list, and render each protein as text so
 * whole lists compare as one string.
 */
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class Genotype6Test {

  @Test
  public void transcribeSplitsTheSquareIntoCells() {
    assertEquals("[a 0.0,0.0 0.5x0.5, b 0.5,0.0 0.5x0.5, c 0.0,0.5 0.5x0.5, d 0.5,0.5 0.5x0.5]",
        cellsOf("(55abcd)X"));
    // A nested gene splits its own quadrant; d1 and d2 split width and height apart.
    assertEquals("[d 0.0,0.0 0.25x0.25, c 0.25,0.0 0.25x0.25, b 0.0,0.25 0.25x0.25,"
        + " a 0.25,0.25 0.25x0.25, b 0.5,0.0 0.5x0.5, c 0.0,0.5 0.5x0.5, d 0.5,0.5 0.5x0.5]",
        cellsOf("(55(55dcba)bcd)X"));
    // Digits 2 and 6 put the split at 0.2 across and 0.6 down, so a gets 0.2x0.6 and d the
    // remaining 0.8x0.4.
    assertEquals("[a 0.0,0.0 0.2x0.6, b 0.2,0.0 0.8x0.6, c 0.0,0.6 0.2x0.4, d 0.2,0.6 0.8x0.4]",
        cellsOf("(26abcd)X"));
  }

  @Test
  public void malformedGeneLeavesTheRestUnbuilt() {
    // A letter where the second split digit belongs yields no cells at all, while a gene with only
    // two flavours still builds a and b.
    assertEquals("[]", cellsOf("(5xabcd)X"));
    assertEquals("[a 0.0,0.0 0.5x0.5, b 0.5,0.0 0.5x0.5]", cellsOf("(55ab)X"));
  }

  @Test
  public void getNrGenesCountsTheGenes() {
    assertEquals(1, genotype("(55abcd)X").getNrGenes());
    // The root, the gene opened by (37 and the one opened by (11 make three.
    assertEquals(3, genotype("(55(37a(11abcd)cd)bcd)X").getNrGenes());
  }

  static Genotype6 genotype(String chromosome) {
    Genotype6 g = new Genotype6();
    g.chromoz.append(chromosome);
    return g;
  }

  static String cellsOf(String chromosome) {
    ArrayList l = new ArrayList();
    genotype(chromosome).transcribe(l);
    return cells(l).toString();
  }

  // Each protein as "flavour x,y widthxheight".
  static List<String> cells(List protienList) {
    List<String> s = new ArrayList<String>();
    for(Object o : protienList) {
      // The list is raw; the other test classes reuse this rendering to compare protein lists.
      Protien6 p = (Protien6)o;
      s.add(p.flavour + " " + p.rect.x + "," + p.rect.y + " " + p.rect.width + "x" + p.rect.height);
    }
    return s;
  }
}
