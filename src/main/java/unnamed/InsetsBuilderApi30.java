package unnamed;

import androidx.core.graphics.Insets;

/**
 * The API 30 builder: insets of each type go straight into the platform builder.
 */
public class InsetsBuilderApi30 extends WindowInsetsCompatBuilderImpl {

    public InsetsBuilderApi30() {
        super();
    }

    public InsetsBuilderApi30(WindowInsetsWrapper insets) {
        super(insets);
    }

    @Override
    public void setInsets(int typeMask, Insets value) {
        this.builder.setInsets(InsetsTypeMapper.toPlatformTypes(typeMask), value.toPlatformInsets());
    }
}
