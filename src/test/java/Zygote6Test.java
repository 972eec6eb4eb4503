/*
 * Runs crossover between two parent genotypes into two child genotypes and checks which child
 * pairs can appear. It also checks that the parents keep their chromosomes, and that a parent with
 * a single gene yields plain copies.
 */
import static org.junit.Assert.assertEquals;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class Zygote6Test {

  @Test
  public void crossoverSwapsOneGeneWithItsNestedGenes() {
    // f's gene 2, which holds gene 3, or gene 3 itself is taken; m has only gene 2 to give.
    Genotype6 f = Genotype6Test.genotype("(55(37a(11abcd)cd)bcd)X");
    Genotype6 m = Genotype6Test.genotype("(46a(82dcba)cd)X");
    Genotype6 b = new Genotype6();
    Genotype6 s = new Genotype6();
    Set<String> kids = new TreeSet<>();
    // A hundred runs cover the random choice of gene, and the set keeps each distinct child pair
    // once, so exactly two pairs are expected.
    for(int i = 0;i < 100;i++) {
      new Zygote6().crossover(f, m, b, s);
      kids.add(b.chromoz + " " + s.chromoz);
    }
    assertEquals("[(55(37a(82dcba)cd)bcd)X (46a(11abcd)cd)X, (55(82dcba)bcd)X (46a(37a(11abcd)cd)cd)X]",
        kids.toString());
    assertEquals("(55(37a(11abcd)cd)bcd)X", f.chromoz.toString());
    assertEquals("(46a(82dcba)cd)X", m.chromoz.toString());
  }

  @Test
  public void parentWithOneGeneGivesPlainCopies() {
    // b starts with its own chromosome, so the result shows crossover replaces its contents rather
    // than appending.
    Genotype6 b = Genotype6Test.genotype("(11aaaa)X");
    Genotype6 s = new Genotype6();
    Genotype6 m = Genotype6Test.genotype("(46a(82dcba)cd)X");
    new Zygote6().crossover(Genotype6Test.genotype("(55abcd)X"), m, b, s);
    assertEquals("(55abcd)X", b.chromoz.toString());
    assertEquals("(46a(82dcba)cd)X", s.chromoz.toString());
  }
}
