package unnamed;

import java.util.ArrayList;

/**
 * The lookup texture of a tone-curve filter: one curve of 256 offsets for each of red, green,
 * blue and all channels, packed into a 256x1 RGBA texture (curveData) uploaded to textureIds[0].
 */
public class CurveTexture {
    public final int[] textureIds = {-1};
    public ArrayList<Float> redCurve = new ArrayList<>();
    public ArrayList<Float> greenCurve = new ArrayList<>();
    public ArrayList<Float> blueCurve = new ArrayList<>();
    public ArrayList<Float> rgbCurve = new ArrayList<>();
    public byte[] curveData;
}
