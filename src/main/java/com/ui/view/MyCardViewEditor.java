package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 设置卡片预览比例的视图。
 */
public class MyCardViewEditor extends FrameLayout {
	private static final String	TAG	= "MyCardViewEditor";

	private double				aspectRatio;
	private float				ratioX;
	private float				ratioY;

	public MyCardViewEditor(Context context, AttributeSet attrs) {
		super(context, attrs);

		aspectRatio = 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		double aspectRatio = this.aspectRatio;

		if (aspectRatio == 0) {
			/* Aspect ratio is not set. */
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		int initialWidth = MeasureSpec.getSize(widthMeasureSpec);
		int initialHeight = MeasureSpec.getSize(heightMeasureSpec);

		if (initialWidth == 0 && initialHeight == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		int horizontalPadding = getPaddingLeft() + getPaddingRight();
		int verticalPadding = getPaddingTop() + getPaddingBottom();
		initialWidth -= horizontalPadding;
		initialHeight -= verticalPadding;

		if (initialHeight > 0) {
			// fit the content into the available area, keeping the aspect ratio
			double newWidth = initialHeight * aspectRatio;
			if (initialWidth > newWidth) {
				// the width is too large for the available height
				initialWidth = (int) (newWidth + 0.5);
			} else {
				// Otherwise the height follows the width: 300 at ratio 1.5 gives 200, rounded to
				// nearest.
				initialHeight = (int) ((double) initialWidth / aspectRatio + 0.5);
			}
		} else {
			// no height available, derive it from the width
			initialHeight = (int) ((double) initialWidth / aspectRatio + 0.5);
		}

		// Padding was removed for the fit, so it is added back here.
		initialWidth += horizontalPadding;
		initialHeight += verticalPadding;

		setMeasuredDimension(initialWidth, initialHeight);
		// Children are measured with the exact final size.
		super.onMeasure(MeasureSpec.makeMeasureSpec(initialWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(initialHeight, MeasureSpec.EXACTLY));
	}

	/**
	 * @param ratio
	 *            长宽比。
	 * @param x
	 *            时宽比X。
	 * @param y
	 *            时宽比Y。
	 * @see #aspectRatio
	 * @see #requestLayout()
	 */
	public final void setAspectRatio(float ratio, float x, float y) {

		// X and Y change only when both are nonzero.
		if (y != 0 && x != 0) {
			try {
				ratioX = x;
				ratioY = y;
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		if (ratio <= 0) {
			try {
				throw new IllegalArgumentException("aspect ratio must be positive");
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		// Layout is requested only when the ratio changes.
		if (aspectRatio != ratio) {
			aspectRatio = ratio;

			requestLayout();
		}
	}
}
