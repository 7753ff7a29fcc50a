/*
 * Reads a Lottie JSON object into a point animation. parseAnimatableValue walks the object's keys,
 * sending "k" to parseKeyframes and "x" and "y" to Lottie's float parser. It then prefers the
 * keyframe result over a split x/y value. parseKeyframes builds its keyframe list either from an
 * array or from one static value.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader.Token;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;

public abstract class AnimatableValueParser {
  /**
   * selectName returns the index in this order, so 0 is "k", 1 is "x" and 2 is "y"; reordering the
   * names breaks the switch below.
   */
  public static final JsonReader.Options keyframeNames = JsonReader.Options.of("k", "x", "y");

  /**
   * Must be called with the reader positioned at the "k" value, which it consumes whole.
   */
  public static CallbackHolder parseKeyframes(JsonReader reader, LottieComposition context) throws IOException {
    ArrayList list = new ArrayList<>();

    // An array holds keyframes; anything else is a single static value
    if (reader.peek() == Token.BEGIN_ARRAY) {
      // Lottie's keyframe parser is package-private: its public path parser reads the array into
      // path keyframes and finalizes their end frames; a single static value is added without it.
      list.addAll(AnimatablePathValueParser.parse(reader, context).getKeyframes());
    } else {
      list.add(new Keyframe<>(PathParser.INSTANCE.parse(reader, Utils.dpScale())));
    }

    return new CallbackHolder(list, 1);
  }

  public static AnimatableValue<PointF, PointF> parseAnimatableValue(JsonReader reader, LottieComposition context) throws IOException {
    AnimatableFloatValue pathAnimatableValue = null;
    AnimatableFloatValue shapeAnimatableValue = null;
    CallbackHolder animatableValue = null;
    boolean hasExpressions = false;

    reader.beginObject();

    while (reader.peek() != Token.END_OBJECT) {
      switch (reader.selectName(keyframeNames)) {
        case 0:
          animatableValue = (parseKeyframes(reader, context));
          break;
        case 1:
          // A string here is an expression: it is skipped and only recorded, so the x value stays
          // null.
          if (reader.peek() == Token.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            // Passing true asks Lottie to scale the parsed values by screen density.
            pathAnimatableValue = com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, context, true);
          }
          break;
        case 2:
          if (reader.peek() == Token.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            shapeAnimatableValue = com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, context, true);
          }
          break;
        // An unmatched name is left unread by selectName, so both the name and its value are
        // skipped to keep the loop moving toward END_OBJECT.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hasExpressions) {
      context.addWarning("Lottie doesn't support expressions.");
    }

    // A "k" entry wins, and any x or y values read alongside it are dropped.
    if (animatableValue != null) {
      return animatableValue;
    } else {
      // Either half is null when its key was missing or held an expression.
      return new AnimatableSplitDimensionPathValue(pathAnimatableValue, shapeAnimatableValue);
    }
  }
}
