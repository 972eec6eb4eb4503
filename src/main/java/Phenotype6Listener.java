import java.util.EventListener;

// for use in the Mondriaan applet

public interface Phenotype6Listener extends EventListener {
  /**
   * Called on every click on a creature's picture, whether or not its state changed.
   */
  public void phenoSelected(Phenotype6Event ev);
}
