package unnamed;

/**
 * An indirect reference to a numbered PDF object: "number generation R".
 */
public class PdfRef extends PdfObject {
    public final int number;
    public final int generation;

    public PdfRef(int number, int generation) {
        super(INDIRECT, number + " " + generation + " R");
        this.number = number;
        this.generation = generation;
    }
}
