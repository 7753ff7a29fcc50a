package unnamed;

import java.util.List;

/** An array of float values */
public class FloatList extends PdfArray {

	/**
	 * Construct an array of floating point numbers
	 */
	public FloatList(float... numbers) {
		// Each number becomes an IntegerValue in argument order; no arguments give an empty array.
		for (float number : numbers) {
			IntegerValue pdfObject = new IntegerValue(number);
			add(pdfObject);
		}
	}

	/**
	 * Construct an array from the given values
	 */
	public FloatList(List<IntegerValue> floatList) {
		for (IntegerValue pdfObject : floatList) {
			add(pdfObject);
		}
	}
}
