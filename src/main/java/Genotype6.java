/*
 * Builds random chromosome strings of nested genes and turns one into a list of coloured
 * rectangles. createChromozome grows a template by random substitution, then fills in split digits
 * and colour letters and ends the string with 'X'. transcribe clears a caller-supplied list and
 * runs the recursive parse from the unit square. Each gene divides its rectangle into four
 * quadrants, and each leaf letter becomes a Protien6. The parse cursor i is instance state shared
 * by all recursive calls.
 */
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Random;

// genotype class for use with the Mondriaan applet.

public class Genotype6 {
  /**
   * Static, so every Genotype6 draws from one shared generator.
   */
  static Random rand = new Random(); // used in creating initial random chromozome
  char ch;
  /**
   * Read position during parse; it must be 0 when transcribe starts, which holds for a new object
   * and is restored after each transcription.
   */
  private int i;
  private ArrayList protienList;
  public StringBuffer chromoz = new StringBuffer(""); // Sequence of symbols

  /**
   * The list is refilled in place, so the panel holding the same list sees the new rectangles.
   */
  public void transcribe(ArrayList protienList) {
    this.protienList = protienList;
    String s = chromoz.toString();
    this.protienList.clear();

    Rectangle2D.Double r = new Rectangle2D.Double();
    r.setRect(0, 0, 1, 1);
    parse(s, r);
    i = 0;
  }

  public StringBuffer getChromozome() {
    return chromoz;
  }


  // Parses one gene recursively, splitting the rectangle into four quadrants
  // and building a Protien for every leaf symbol.
  public void parse(String s,Rectangle2D.Double r) {
    // Expects '(' and two digits, then up to four children, each a nested gene, a leaf letter, or
    // ')' ending the gene early; the digits over 10 give the left and top split fractions. For
    // "(37abcd)X" on the unit square, a gets (0,0,0.3,0.7), b (0.3,0,0.7,0.7), c (0,0.7,0.3,0.3)
    // and d (0.3,0.7,0.7,0.3), and i ends on 'X'.
    char ch = s.charAt(i);
    int len = s.length();
    double d1;
    double d2;
    char a;
    char b;
    char c;
    char e;

    if(ch == '(') i++;
    else {
      System.out.println("Error 1");
      return;
    }

    d1 = 0;
    ch = s.charAt(i);
    if(Character.isDigit(ch)) d1 = Character.digit(ch, 10) / 10.0;
    else {
      System.out.println("Error 2");
      return;
    }

    i++;
    d2 = 0;
    ch = s.charAt(i);
    if(Character.isDigit(ch)) d2 = Character.digit(ch, 10) / 10.0;
    else {
      System.out.println("Error 3");
      return;
    }

    i++;
    // One rectangle serves all four quadrants, which works because buildProtien copies it and a
    // nested parse only reads its argument.
    Rectangle2D.Double r2 = new Rectangle2D.Double();
    r2.setRect(0, 0, 1, 1);
    a = s.charAt(i);           // next process a

    // ---------------------------- quad 1 ----------------------------
    r2.x = r.x;
    r2.width = r.width * d1;
    r2.y = r.y;
    r2.height = r.height * d2;
    if(a == '(') {
      parse(s, r2);
      b = s.charAt(i);
    } else {
      if(a == ')') {
        i++;
        ch = s.charAt(i);
        return;
      }
      else {
        buildProtien(a,r2);
        i++;
        b = s.charAt(i);
      }
    }

    // ---------------------------- quad 2 ----------------------------
    r2.x = r.x + (r.width * d1);
    r2.width = r.width * (1 - d1);
    r2.y = r.y;
    r2.height = r.height * d2;
    if(b == '(') {
      parse(s, r2);
      c = s.charAt(i);
    } else {
      if(b == ')') {
        i++;
        ch = s.charAt(i);
        return;
      }
      else {
        buildProtien(b,r2);
        i++;
        c = s.charAt(i);
      }
    }

    // ---------------------------- quad 3 ----------------------------
    r2.x = r.x;
    r2.width = r.width * d1;
    r2.y = r.y + (r.height * d2);
    r2.height = r.height * (1 - d2);
    if(c == '(') {
      parse(s, r2);
      e = s.charAt(i);
    } else {
      if(c == ')') {
        i++;
        ch = s.charAt(i);
        return;
      }
      else {
        buildProtien(c,r2);
        i++;
        e = s.charAt(i);
      }
    }

    // ---------------------------- quad 4 ----------------------------
    r2.x = r.x + (r.width * d1);
    r2.width = r.width * (1 - d1);
    r2.y = r.y + (r.height * d2);
    r2.height = r.height * (1 - d2);
    if(e == '(') {
      parse(s, r2);
      ch = s.charAt(i);      // Put ')'
    } else {
      if(e == ')') {
        i++;
        ch = s.charAt(i);
        return;
      }
      else {
        buildProtien(e,r2);
        i++;
        ch = s.charAt(i);      // Put ')'
      }
    }

    if(ch == ')') {
      i++;
      // Reading past ')' needs a following character; for the root gene that is the closing 'X'.
      ch = s.charAt(i);
      return;            // We've reached the end of this gene
    } else {
       System.out.println("ERROR  .). expected");
       return;
    }
  }


  /**
   * The values are copied into the protein's own rectangle, since the caller keeps changing r
   * afterwards.
   */
  public void buildProtien(char ch, Rectangle2D.Double r) {
    Protien6 p = new Protien6();
    p.flavour = ch;
    p.rect.setRect(r);
    protienList.add(p);
  }


// A new random chromozome for Mondriaan, depth tells you how many levels it goes
  public void createChromozome(int depth) {
    // Each round replaces every 'A' by a whole new template with chance 1 in 10, so higher depths
    // give more nesting on average.
    String a_str = "(ZZAAAA)";
    StringBuffer oldgen = new StringBuffer("");
    StringBuffer newgen = new StringBuffer("");
    oldgen.append(a_str);

    for(int i = 0; i < depth; i++) {
       for(int j = 0; j < oldgen.length();j++) {
          char ch = oldgen.charAt(j);
          if(ch == '(') newgen.append(ch);
          if(ch == 'Z') newgen.append(ch);
          if(ch == 'A') {
             boolean x = rand.nextInt(10)==0;
             if(x) newgen.append(a_str);
             else newgen.append(ch);
          }
          if(ch == ')') newgen.append(ch);
       }
       oldgen.replace(0, oldgen.length(), newgen.toString());
       // newgen is reused across rounds and, left empty here, for the final pass below.
       newgen.delete(0, newgen.length());
    }

    System.out.println(oldgen);   // here we print for debugging

    char ch = ' ';
    for(int j = 0; j < oldgen.length();j++) {
      ch = oldgen.charAt(j);
      // Z becomes a digit '0' to '9'; a '0' gives a zero-width or zero-height cell.
      if(ch == 'Z') ch = (char)(rand.nextInt(10) + '0');
      if(ch == '(') ch = '(';
      if(ch == ')') ch = ')';
      if(ch == 'A') {
        ch = 'z';
        int x = rand.nextInt(4);
        if(x == 0) ch = 'a';
        if(x == 1) ch = 'b';
        if(x == 2) ch = 'c';
        if(x == 3) ch = 'd';
      }
      newgen.append(ch);
    }
    newgen.append('X');   // End of chromozome marked by 'X'

    chromoz.delete(0, chromoz.length());
    chromoz.append(newgen.toString());
  }


  /**
   * Each gene starts with one '(', so "(37abcd)X" counts as one gene.
   */
  public int getNrGenes() {
    char ch;
    int total = 0;
    for(int j = 0; j < chromoz.length();j++) {
       ch = chromoz.charAt(j);
       if(ch == '(') total++;
    }
    return total;
  }
}
