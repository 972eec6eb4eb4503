import java.util.EventObject;

// for use in the Mondriaan applet

public class Phenotype6Event extends EventObject {

    /**
     * Creature state at the time of the click (0, 1 or 2) and its index in the gallery.
     */
    int state;
    int id;

    Phenotype6Event(Phenotype6 source, int state, int id) {
      super(source);
      this.state=state;
      this.id = id;
    }

//  This method returns an integer indicating the new state
//  from the Pheno
   public int getState() {
      return state;
   }
   public int getID() {
      return id;
   }
}
