/*
 * Builds a static lookup table from e30 ConstraintLayout_Layout attribute constants to small
 * integer codes. The codes lie between 1 and 67 and are all distinct, so each code picks out one
 * attribute, and 56 to 63 are not assigned. Since 0 is never used as a code, SparseIntArray.get
 * returning its default 0 marks an attribute that is not in the table. The class is abstract and
 * has no instance members, so it only holds the table; the static block runs once, on first access
 * to a.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class uf {
    /**
     * Keys are the e30 constants and values the codes; read with get(key), which returns 0 for a
     * key not listed.
     */
    public static final SparseIntArray a;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        a = sparseIntArray;
        // append is cheap while keys arrive in increasing order and otherwise falls back to a
        // sorted put, so the entry order here does not change the result unless two e30 constants
        // are equal, in which case the later entry wins.
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintWidth, 64);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintHeight, 65);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf, 8);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintLeft_toRightOf, 9);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintRight_toLeftOf, 10);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintRight_toRightOf, 11);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintTop_toTopOf, 12);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintTop_toBottomOf, 13);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintBottom_toTopOf, 14);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf, 15);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf, 16);
        // Baseline to baseline keeps 16 beside the other anchor codes 8 to 20, while the baseline
        // to top and to bottom variants take 52 and 53.
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintBaseline_toTopOf, 52);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf, 53);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintCircle, 2);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintCircleRadius, 3);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintCircleAngle, 4);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_editor_absoluteX, 49);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_editor_absoluteY, 50);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintGuide_begin, 5);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintGuide_end, 6);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintGuide_percent, 7);
        // guidelineUseRtl takes 67, the highest code, and wrapBehaviorInParent 66, just above
        // constraintWidth and constraintHeight at 64 and 65.
        sparseIntArray.append(e30.ConstraintLayout_Layout_guidelineUseRtl, 67);
        sparseIntArray.append(e30.ConstraintLayout_Layout_android_orientation, 1);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintStart_toEndOf, 17);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintStart_toStartOf, 18);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintEnd_toStartOf, 19);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintEnd_toEndOf, 20);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_goneMarginLeft, 21);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_goneMarginTop, 22);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_goneMarginRight, 23);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_goneMarginBottom, 24);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_goneMarginStart, 25);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_goneMarginEnd, 26);
        // goneMarginBaseline takes 55 and marginBaseline 54, the reverse of the order they are
        // listed in.
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_goneMarginBaseline, 55);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_marginBaseline, 54);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintHorizontal_bias, 29);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintVertical_bias, 30);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintDimensionRatio, 44);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintHorizontal_weight, 45);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintVertical_weight, 46);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle, 47);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintVertical_chainStyle, 48);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constrainedWidth, 27);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constrainedHeight, 28);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintWidth_default, 31);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintHeight_default, 32);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintWidth_min, 33);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintWidth_max, 34);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintWidth_percent, 35);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintHeight_min, 36);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintHeight_max, 37);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintHeight_percent, 38);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintLeft_creator, 39);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintTop_creator, 40);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintRight_creator, 41);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintBottom_creator, 42);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintBaseline_creator, 43);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_constraintTag, 51);
        sparseIntArray.append(e30.ConstraintLayout_Layout_layout_wrapBehaviorInParent, 66);
    }
}
