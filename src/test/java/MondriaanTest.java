import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The program's jobs, run as a user runs them: started by Mondriaan.main, driven through its window.

public class MondriaanTest {

  JFrame frame;
  Test6 app;

  // MouseEvent's class set-up takes the toolkit's lock; done while a window is showing, it can
  // deadlock with the toolkit thread, so it is done before any window is shown.
  static {
    MouseEvent.getMouseModifiersText(0);
  }

  @Before
  public void start() {
    // With this seed a gallery grown at depth 4 instead of 1 nests deeper than depth 1 allows.
    Genotype6.rand.setSeed(6);
    Mondriaan.main(new String[0]);
    for(Frame f : Frame.getFrames()) {
      if(f.isDisplayable() && f instanceof JFrame && ((JFrame)f).getContentPane() instanceof Test6) {
        frame = (JFrame)f;
      }
    }
    app = (Test6)frame.getContentPane();
  }

  @After
  public void close() {
    frame.dispose();
  }

  @Test
  public void startShowsEightPicturesOfTheirOwnChromosomes() {
    assertEquals(8, find(frame, Phenotype6.class).size());
    for(int i = 0;i < 8;i++) assertDrawn(i);
    assertEquals("4", combo().getSelectedItem());
  }

  @Test
  public void clicksMarkParentsAndKilled() {
    click(0, MouseEvent.BUTTON1);
    click(4, MouseEvent.BUTTON3);
    assertEquals("Parent", app.creature[0].la1.getText());
    assertEquals("Killed", app.creature[4].la1.getText());

    // A third parent drops the oldest one's mark.
    click(1, MouseEvent.BUTTON1);
    click(2, MouseEvent.BUTTON1);
    assertEquals(0, app.creature[0].getState());
    assertEquals("    ", app.creature[0].la1.getText());
    assertEquals("Parent", app.creature[1].la1.getText());
    assertEquals("Parent", app.creature[2].la1.getText());
    assertEquals(2, app.creature[4].getState());
  }

  @Test
  public void evolveCrossesTheParentsIntoTheKilled() {
    set(0, "(55(37abcd)bcd)X");
    set(1, "(46a(82dcba)cd)X");
    String[] before = chromosomes();

    // One parent only: nothing changes.
    click(0, MouseEvent.BUTTON1);
    click(4, MouseEvent.BUTTON3);
    click(5, MouseEvent.BUTTON3);
    button("Evolve Pictures").doClick();
    assertEquals(String.join(" ", before), String.join(" ", chromosomes()));
    assertEquals("Parent", app.creature[0].la1.getText());

    click(1, MouseEvent.BUTTON1);
    button("Evolve Pictures").doClick();
    before[4] = "(55(82dcba)bcd)X";
    before[5] = "(46a(37abcd)cd)X";
    assertEquals(String.join(" ", before), String.join(" ", chromosomes()));
    for(int i = 0;i < 8;i++) {
      assertDrawn(i);
      assertEquals(0, app.creature[i].getState());
      assertEquals("    ", app.creature[i].la1.getText());
    }

    // One creature killed twice takes the second child alone.
    click(0, MouseEvent.BUTTON1);
    click(1, MouseEvent.BUTTON1);
    click(6, MouseEvent.BUTTON3);
    click(6, MouseEvent.BUTTON3);
    button("Evolve Pictures").doClick();
    before[6] = "(55(82dcba)bcd)X";
    assertEquals(String.join(" ", before), String.join(" ", chromosomes()));
  }

  @Test
  public void newGalleryGrowsToTheChosenDepth() {
    click(0, MouseEvent.BUTTON1);
    String[] before = chromosomes();
    combo().setSelectedItem("1");
    button("Make New Gallery").doClick();

    String[] after = chromosomes();
    for(int i = 0;i < 8;i++) {
      // One round of growth: the root gene, its children leaves or leaf-only genes.
      assertTrue(after[i], after[i].matches("\\(\\d\\d([a-d]|\\(\\d\\d[a-d]{4}\\)){4}\\)X"));
      assertNotEquals(before[i], after[i]);
      assertDrawn(i);
      assertEquals(0, app.creature[i].getState());
    }
  }

  void click(int i, int button) {
    Component pic = app.creature[i].i1;
    pic.dispatchEvent(new MouseEvent(pic, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false, button));
  }

  void set(int i, String chromosome) {
    StringBuffer c = app.chromozo[i].getChromozome();
    c.replace(0, c.length(), chromosome);
  }

  String[] chromosomes() {
    String[] s = new String[8];
    for(int i = 0;i < 8;i++) s[i] = app.chromozo[i].getChromozome().toString();
    return s;
  }

  // The creature's protein list is what its chromosome transcribes to.
  void assertDrawn(int i) {
    ArrayList fresh = new ArrayList();
    app.chromozo[i].transcribe(fresh);
    assertEquals(Genotype6Test.cells(fresh), Genotype6Test.cells(app.creature[i].getProtienList()));
  }

  JButton button(String text) {
    for(JButton b : find(frame, JButton.class)) if(b.getText().equals(text)) return b;
    throw new AssertionError("no button " + text);
  }

  JComboBox combo() {
    return find(frame, JComboBox.class).get(0);
  }

  static <T> List<T> find(Container c, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for(Component k : c.getComponents()) {
      if(type.isInstance(k)) found.add(type.cast(k));
      if(k instanceof Container) found.addAll(find((Container)k, type));
    }
    return found;
  }
}
