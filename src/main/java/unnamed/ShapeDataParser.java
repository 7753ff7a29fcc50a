/*
 * Parses one Lottie shape JSON object into a ShapeData of cubic curves. The object uses keys c for
 * closed, v for vertices, i for in-tangents and o for out-tangents, and may be wrapped in one
 * array. The three point lists are read through jsonToPoints, scaled by scale. Tangents are
 * offsets from their vertex, so each control point is a vertex plus its tangent. Consecutive
 * vertices form curves, and a closed shape adds one more curve from the last vertex back to the
 * first.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader.Token;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser {
  public static final ShapeDataParser instance = new ShapeDataParser();
  /**
   * The order fixes the selectName indexes: 0 is c, 1 is v, 2 is i, 3 is o.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

  public final Object parse(JsonReader reader, float scale) throws IOException {
    List<PointF> points = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    if (reader.peek() == Token.BEGIN_ARRAY) {
      // The shape object may be wrapped in an array.
      reader.beginArray();
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          points = jsonToPoints(reader, scale);
          break;
        case 2:
          inTangents = jsonToPoints(reader, scale);
          break;
        case 3:
          outTangents = jsonToPoints(reader, scale);
          break;
        default:
          // Unknown keys are skipped along with their values.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == Token.END_ARRAY) {
      reader.endArray();
    }

    // All three lists must be present, even when empty. An absent c leaves the shape open.
    if (points == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    ShapeData shapeData;
    if (points.isEmpty()) {
      // An empty vertex list yields an open shape at the origin with no curves, even if c was
      // true.
      shapeData = new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    } else {
      int length = points.size();
      PointF initialPoint = points.get(0);
      List<CubicCurveData> curves = new ArrayList<>(length);
      // Example: previous vertex (0,0) with out-tangent (10,0), and vertex (100,0) with in-tangent
      // (-10,0). The control points are (10,0) and (90,0). Tangent lists shorter than the vertex
      // list throw IndexOutOfBoundsException.
      for (int i = 1; i < length; i++) {
        PointF vertex = points.get(i);
        PointF previousVertex = points.get(i - 1);
        PointF cp1 = MiscUtils.addPoints(previousVertex, outTangents.get(i - 1));
        PointF cp2 = MiscUtils.addPoints(vertex, inTangents.get(i));
        curves.add(new CubicCurveData(cp1, cp2, vertex));
      }

      // The closing curve uses the last vertex's out-tangent and the first vertex's in-tangent.
      if (closed) {
        PointF vertex = points.get(0);
        PointF previousVertex = points.get(length - 1);
        PointF cp1 = MiscUtils.addPoints(previousVertex, outTangents.get(length - 1));
        PointF cp2 = MiscUtils.addPoints(vertex, inTangents.get(0));
        curves.add(new CubicCurveData(cp1, cp2, vertex));
      }
      shapeData = new ShapeData(initialPoint, closed, curves);
    }
    return shapeData;
  }

  /**
   * An array of [x, y] points, each scaled by scale (lottie's own reader of it is package-private;
   * its public PathParser reads each point).
   */
  private static List<PointF> jsonToPoints(JsonReader reader, float scale) throws IOException {
    List<PointF> points = new ArrayList<>();
    reader.beginArray();
    // Reads points while the next token opens an inner array. Any other token ends the loop, and
    // endArray then fails unless it is the closing bracket.
    while (reader.peek() == Token.BEGIN_ARRAY) {
      points.add(PathParser.INSTANCE.parse(reader, scale));
    }
    reader.endArray();
    return points;
  }
}
