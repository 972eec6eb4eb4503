import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Zygote6Test {

  @Test
  public void crossoverSwapsOneGeneWithItsNestedGenes() {
    // With three genes or fewer gene 2 is always the one taken; here it holds gene 3.
    Genotype6 f = Genotype6Test.genotype("(55(37a(11abcd)cd)bcd)X");
    Genotype6 m = Genotype6Test.genotype("(46a(82dcba)cd)X");
    Genotype6 b = new Genotype6();
    Genotype6 s = new Genotype6();
    new Zygote6().crossover(f, m, b, s);
    assertEquals("(55(82dcba)bcd)X", b.chromoz.toString());
    assertEquals("(46a(37a(11abcd)cd)cd)X", s.chromoz.toString());
    assertEquals("(55(37a(11abcd)cd)bcd)X", f.chromoz.toString());
    assertEquals("(46a(82dcba)cd)X", m.chromoz.toString());
  }

  @Test
  public void parentWithOneGeneGivesPlainCopies() {
    Genotype6 b = Genotype6Test.genotype("(11aaaa)X");
    Genotype6 s = new Genotype6();
    Genotype6 m = Genotype6Test.genotype("(46a(82dcba)cd)X");
    new Zygote6().crossover(Genotype6Test.genotype("(55abcd)X"), m, b, s);
    assertEquals("(55abcd)X", b.chromoz.toString());
    assertEquals("(46a(82dcba)cd)X", s.chromoz.toString());
  }
}
