import java.util.Random;

// for use in the Mondriaan applet

public class Zygote6 {
  private int nrGenesF, nrGenesM;
  private StringBuffer chromoF;
  private StringBuffer chromoM;
  private StringBuffer chromoB;
  private StringBuffer chromoS;

  /**
   * The kids get new chromosome buffers, so a kid may also be a parent, which is read as it was;
   * a genotype passed as both kids keeps kid2's chromosome.
   */
  public void crossover(Genotype6 pD, Genotype6 pM, Genotype6 kid1, Genotype6 kid2) {
    chromoF = pD.chromoz;
    chromoM = pM.chromoz;

    chromoB = kid1.chromoz = new StringBuffer();
    chromoS = kid2.chromoz = new StringBuffer();

    int selF, selM;
    int beginF, beginM, endF, endM;
    Random rand = new Random();    // used for selF and selM

    nrGenesF = getNrGenes(chromoF);
    nrGenesM = getNrGenes(chromoM);

    System.out.println("nrGF = " + nrGenesF + " nrGM = " + nrGenesM);

    chromoB.append(chromoF.toString());    // b and s are now copies of pD and pM
    chromoS.append(chromoM.toString());

    // With fewer than two genes there is nothing besides the root to swap, so the children stay
    // plain copies.
    if(nrGenesF < 2) return;
    if(nrGenesM < 2) return;

    selF = rand.nextInt(nrGenesF) + 1;
    selM = rand.nextInt(nrGenesM) + 1;   // Select a gene from each parent
    // Genes are numbered 1 to n by the order of their '(' with the root as 1, so 1 maps to gene 2.
    if(selF <= 1) selF = 2;              // can't be root gene or 1
    if(selM <= 1) selM = 2;              // can't be root gene or 1

    System.out.println("SelF = " + selF + " SelM = " + selM);

    // count 1 stands for the root's '(' at index 0, so the scan starts at 1.
    int count = 1;
    int i = 1;

    // Find begin of selF gene
    while(count < selF) {
      if(chromoF.charAt(i) == '(') count++;
      i++;
    }
    beginF = i - 1;

    // Find end of selF gene
    while(count >= selF) {
      char ch = chromoF.charAt(i);
      if(ch == '(') count++;
      if(ch == ')') count--;
      i++;
    }
    // endF is the index of the gene's own ')', which stays out of the cut. For "(55(37abcd)bcd)X"
    // and gene 2 this gives beginF 3, endF 10 and the piece "(37abcd"; the ')' left behind closes
    // the inserted piece.
    endF = i - 1;

    StringBuffer tmpF = new StringBuffer();
    tmpF.append(chromoF.substring(beginF, endF));   // copy the string between

    // chromoB is a copy of chromoF, so the offsets found in chromoF apply to it.
    chromoB.delete(beginF, endF);   // remove the selected gene from b


    count = 1;
    i = 1;

    // Find begin of selM gene
    while(count < selM) {
      if(chromoM.charAt(i) == '(') count++;
      i++;
    }
    beginM = i - 1;

    // Find end of selM gene
    while(count >= selM) {
      char ch = chromoM.charAt(i);
      if(ch == '(') count++;
      if(ch == ')') count--;
      i++;
    }
    endM = i - 1;

    System.out.println("stF = " + beginF + " enF = " + endF + " stM = " + beginM + " endM = " + endM);

    StringBuffer tmpM = new StringBuffer();
    tmpM.append(chromoM.substring(beginM, endM));   // copy the string between

    chromoS.delete(beginM, endM);
    chromoB.insert(beginF, tmpM.toString());
    chromoS.insert(beginM, tmpF.toString());
  }


  /**
   * Counts genes the same way as Genotype6.getNrGenes.
   */
  private int getNrGenes(StringBuffer c) {        // used in crossover method
    char ch;
    int total = 0;
    for(int j = 0; j < c.length();j++) {
       ch = c.charAt(j);
       if(ch == '(') total++;
    }
    return total;
  }
  public void dumpParentsAndChildren() {
    System.out.println("F : " + chromoF);
    System.out.println("M : " + chromoM);
    System.out.println("B : " + chromoB);
    System.out.println("S : " + chromoS);
  }
}
