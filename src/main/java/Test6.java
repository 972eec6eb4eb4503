/*
 * Runs the evolving picture gallery: eight Genotype6/Phenotype6 pairs kept in parallel arrays and
 * shown in a grid. Clicks on the panels fill two parent slots and two kill slots. "Evolve
 * Pictures" crosses the two parents into the two killed genotypes with Zygote6, while "Make New
 * Gallery" makes all eight chromosomes anew at the depth chosen in the combo box. After either
 * button, each genotype is transcribed into its panel's protein list, translated and repainted,
 * and all slots and labels are cleared.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

// for use with the Mondriaan applet

public class Test6 extends JApplet {

  /**
   * Entries at the same index in creature and chromozo belong to the same individual.
   */
  Phenotype6[] creature = new Phenotype6[8];
  Genotype6[] chromozo = new Genotype6[8];
  Zygote6 zygote;
  JPanel zoo;

  /**
   * Indices of the chosen parents and killed panels; -1 marks an empty slot.
   */
  int qP1 = -1;
  int qP2 = -1;
  int qK1 = -1;
  int qK2 = -1;

  int ID = 0;
  int lastID = 0;

  /**
   * Level count for createChromozome; the combo box changes it, and it takes effect at the next
   * gallery creation.
   */
  int depth = 4;

  public void init() {

    for(int i = 0;i < 8;i++) creature[i] = new Phenotype6(i);

    Container con = getContentPane();

    con.setLayout(new BorderLayout());
    zoo = new JPanel();
    // GridLayout with a fixed row count works out the columns itself, so the eight panels form two
    // rows of four.
    zoo.setLayout(new GridLayout(2, 2));
    
    for(int i = 0;i < 8;i++) zoo.add(creature[i]);
    con.add(zoo , BorderLayout.CENTER);

    JButton b1 = new JButton("Evolve Pictures");
    JPanel p2 = new JPanel();
    p2.add(b1);

    final JButton b2 = new JButton("Make New Gallery");
    JPanel p3 = new JPanel();
    p3.add(b2);

    final JComboBox combo1 = new JComboBox();
    for(int i = 1;i <= 10;i++) {
      combo1.addItem(Integer.toString(i));
    }
    depth = 4;
    combo1.setSelectedItem(Integer.toString(depth));

    combo1.addItemListener(
      new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          String str = (String)combo1.getSelectedItem();
          depth = Integer.parseInt(str);
        }
      }
    );
    JPanel p5 = new JPanel();
    p5.add(combo1);

    Container p4 = Box.createHorizontalBox();
    p4.add(p2);
    p4.add(Box.createHorizontalStrut(5));
    p4.add(p3);
    p4.add(Box.createHorizontalStrut(5));
    p4.add(p5);

    JPanel p1 = new JPanel();
    p1.setBorder(new EtchedBorder(EtchedBorder.RAISED));
    p1.add(p4);
    con.add(p1 , BorderLayout.SOUTH);

    b1.addActionListener(      // the two parents are crossed into the two killed creatures
      new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // Slots are filled only by clicks, so this needs two parent and two kill selections
          // since the last reset.
          if(qP1 == -1 || qP2 == -1 || qK1 == -1 || qK2 == -1) return;   // needs two parents and two killed
          zygote.crossover(chromozo[qP1], chromozo[qP2], chromozo[qK1], chromozo[qK2]);

          // All eight are redrawn and reset, though only the two killed genotypes changed, so
          // every label is cleared along with the slots.
          for(int i = 0;i < 8;i++) {
            chromozo[i].transcribe(creature[i].getProtienList());
            creature[i].translate();
            creature[i].repaint();
            creature[i].resetState();
          }
          qP1 = -1;             // reset the state variables
          qP2 = -1;
          qK1 = -1;
          qK2 = -1;
        }
      }
    );

    b2.addActionListener(
      new ActionListener() {
        public void actionPerformed(ActionEvent ae) {

          for(int i = 0;i < 8;i++) {
            chromozo[i].createChromozome(depth);
            chromozo[i].transcribe(creature[i].getProtienList());

            creature[i].translate();
            creature[i].repaint();
            creature[i].resetState();
          }
          qP1 = -1;             // reset the state variables
          qP2 = -1;
          qK1 = -1;
          qK2 = -1;
        }
      }
    );

    for(int i = 0;i < 8;i++) {
      creature[i].addPhenotype6Listener(
        new Phenotype6Listener() {
          public void phenoSelected(Phenotype6Event ev) {
             System.out.println("Rx'd State = " + ev.getState() + " ID = " + ev.getID());
             ID = ev.getID();
             if(ev.getState() == 1) {        // parent selected

                // The first parent goes into qP2 and the second into qP1. A third pick, say after
                // 3 then 5 then 6, clears 3, moves 5 to qP2 and puts 6 in qP1, but only when the
                // panel in qP2 is not marked killed. A panel clicked again while already a parent
                // still sends state 1 and is entered again.
                if(qP2 == -1) qP2 = ID;
                else {
                  if(qP1 == -1) qP1 = ID;
                  else {
                    if(creature[qP2].getState() != 2) {
                      creature[qP2].resetState();   // remove the parent P2 state
                      qP2 = qP1;                    // move P2 to P1, and...
                      qP1 = ID;                     // new state to P1
                    }
                  }
                }
                if(qP1 != -1) creature[qP1].setAsParent();
                if(qP2 != -1) creature[qP2].setAsParent();
                System.out.println("Current parents : " + qP1 + " , " + qP2);
             }                           // end of parent code
             if(ev.getState() == 2) {    // kill selected
                // Kill slots follow the same rotation, skipped when the panel in qK2 is marked
                // parent.
                if(qK2 == -1) qK2 = ID;
                else {
                  if(qK1 == -1) qK1 = ID;
                  else {
                    if(creature[qK2].getState() != 1) {
                      creature[qK2].resetState();   // remove the target K2 state
                      qK2 = qK1;                    // move K2 to K1, and...
                      qK1 = ID;                     // new state to K1
                    }
                  }
                }
                if(qK1 != -1) creature[qK1].setAsKilled();
                if(qK2 != -1) creature[qK2].setAsKilled();
                System.out.println("Current killed : " + qK1 + " , " + qK2);
             }
          } 
        }
      );                  
    }


     setSize(con.getPreferredSize());

     for(int i = 0;i < 8;i++) chromozo[i] = new Genotype6();
     System.out.println("Genotypes Made");

     for(int i = 0;i < 8;i++) chromozo[i].createChromozome(depth);
     System.out.println("Chromozomes set to rand");

     zygote = new Zygote6();
     // This crossover overwrites chromosomes 2 and 3, so it runs before any picture is drawn.
     zygote.crossover(chromozo[0], chromozo[1], chromozo[2], chromozo[3]);
     System.out.println("Mated");
     zygote.dumpParentsAndChildren();

     for(int i = 0;i < 8;i++) {
        // transcribe has to run before translate, which draws whatever the shared protein list
        // holds.
        chromozo[i].transcribe(creature[i].getProtienList());
        creature[i].translate();
        creature[i].repaint();
     }
     System.out.println("transcribe, translate and repaint");
  }
}
