package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses a shape whose keys are c (closed), v (vertices), i (in tangents) and o (out tangents),
 * scaling points by scale. One optional wrapping array is consumed.
 */
public final class ShapeDataParser implements ObjectParser {
  public static final ShapeDataParser instance = new ShapeDataParser();
  public static final BackgroundTask NAMES = BackgroundTask.of("c", "v", "i", "o");

  @Override
  public final Object parse(JsonReader reader, float scale) throws ParseException2 {
    List<PointF> points = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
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
          points = ValueParser.parsePoints(reader, scale);
          break;
        case 2:
          inTangents = ValueParser.parsePoints(reader, scale);
          break;
        case 3:
          outTangents = ValueParser.parsePoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == JsonToken.END_ARRAY) {
      reader.endArray();
    }

    // All three lists must be present, even if empty.
    if (points == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    ShapeData shapeData;
    // An empty vertex list gives an open shape at the origin with no curves.
    if (points.isEmpty()) {
      shapeData = new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    } else {
      int length = points.size();
      PointF initialPoint = points.get(0);
      List<CubicCurveData> curves = new ArrayList<>(length);
      // Curve i runs from vertex i-1 to vertex i. Vertices (0,0),(10,0) with out tangent (3,0) and
      // in tangent (-3,0) give cp1 (3,0) and cp2 (7,0). Each tangent list needs at least as many
      // entries as vertices.
      for (int i = 1; i < length; i++) {
        PointF vertex = points.get(i);
        PointF previousVertex = points.get(i - 1);
        PointF cp1 = PointUtils.add(previousVertex, outTangents.get(i - 1));
        PointF cp2 = PointUtils.add(vertex, inTangents.get(i));
        curves.add(new CubicCurveData(cp1, cp2, vertex));
      }

      // Closing adds a curve from the last vertex back to the first, so n vertices give n curves
      // when closed and n-1 when open.
      if (closed) {
        PointF vertex = points.get(0);
        PointF previousVertex = points.get(length - 1);
        PointF cp1 = PointUtils.add(previousVertex, outTangents.get(length - 1));
        PointF cp2 = PointUtils.add(vertex, inTangents.get(0));
        curves.add(new CubicCurveData(cp1, cp2, vertex));
      }
      shapeData = new ShapeData(initialPoint, closed, curves);
    }
    return shapeData;
  }
}
