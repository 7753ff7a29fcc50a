/*
 * A BaseElement carrying figure state: style, shape group, position, transform, gradient and a
 * lazily built point map. The parent-taking constructor seeds the shape group from the parent's
 * dictionary and allocates a style, while the bare constructor leaves both null for duplicate to
 * fill.
 */
package unnamed;

import java.util.HashMap;

public class FigureElement extends BaseElement {
	public PdfRef cachedStyle;
	public ShapeGroup shapeGroup;
	public FloatPoint position = new FloatPoint(0.0F, 0.0F);
	public PdfObjectHolder transform;
	public ValueList gradient;
	public boolean filled = false;
	public PropertyMap styleMap = null;
	public HashMap pointMap = null;
	public final int figureType = 1;

	public FigureElement(ParentElement parentElement) {
		super(parentElement);
		AttributeName figure = AttributeName.FIGURE;
		shapeGroup = new ShapeGroup(3);
		// The parent must be non-null, since its dictionary is read here and merged into the new
		// group's value map.
		PropertyMap dictionary = parentElement.dictionary;

		((PropertyMap)shapeGroup.value).merge(dictionary);
		cachedStyle = document.styles.newStyle();
	}
	public FigureElement() {
		super((ParentElement)null);
		AttributeName figure = AttributeName.FIGURE;
	}
	/**
	 * Allocates a style on first request when the element has none yet.
	 */
	public final PdfRef getCachedStyle() {
		if(cachedStyle == null) {
			cachedStyle = document.styles.newStyle();
		}
		return cachedStyle;
	}
	public final void putFigure(AttributeName figureType, AttributeValue value) {
		if(pointMap==null) {
			pointMap = new HashMap();
		}
		pointMap.put(figureType, value);
	}


	
	@Override
	public BaseElement duplicate() {
		// Style, shape group, transform, state and style map are shared with this element;
		// position and gradient get new objects built from the originals, and origin points back
		// here.
		FigureElement dup = new FigureElement();
		dup.document = this.document;
		dup.owner = this.owner;
		dup.cachedStyle = this.cachedStyle;
		dup.shapeGroup = this.shapeGroup;

		dup.position = new FloatPoint(this.position);
		dup.transform = this.transform;
		if (this.gradient != null)
			dup.gradient = new ValueList(this.gradient);
		dup.state = this.state;
		dup.styleMap = this.styleMap;
		dup.filled = this.filled;
		dup.origin = this;
		
		return dup;
	}
	@Override
	public final ShapeGroup getShapeGroup() {
		return shapeGroup;
	}
	@Override
	public final boolean validate() {
		// Runs the base validation but ignores its result and always reports false.
		super.validate();
		return false;
	}

}
