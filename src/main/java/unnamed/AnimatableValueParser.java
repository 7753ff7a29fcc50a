package unnamed;

import java.util.ArrayList;

public abstract class AnimatableValueParser {
  /**
   * The position of each name is the index that selectName returns, so "k" is case 0, "x" is case
   * 1 and "y" is case 2. Reordering these breaks the switch in parseAnimatableValue.
   */
  public static final Dispatcher keyframeNames = Dispatcher.quoteStrings("k", "x", "y");

  public static CallbackHolder parseKeyframes(JsonReader2 reader, ParseContext context) throws ParseException2 {
    ArrayList list = new ArrayList<>();

    // An array holds keyframes; anything else is a single static value
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;
        AnimatableValue animatableValue = KeyframeParser.parse(reader, context, ValueFactory.create(), PointValueParser.INSTANCE, isObject, false);
        list.add(new KeyframeWrapper(context, animatableValue));
      }
      reader.endArray();
      // Only the keyframe array is finalized; a single static value is added without it.
      KeyframeLists.finalizeList(list);
    } else {
      list.add(new AnimatableValue(ValueParser.parse(reader, ValueFactory.create())));
    }

    return new CallbackHolder(list, 1);
  }

  public static ValueListSource parseAnimatableValue(JsonReader2 reader, ParseContext context) throws ParseException2 {
    AnimatableShape pathAnimatableValue = null;
    AnimatableShape shapeAnimatableValue = null;
    CallbackHolder animatableValue = null;
    boolean hasExpressions = false;

    reader.beginObject();

    while (reader.peek() != JsonToken.END_OBJECT) {
      switch (reader.selectName(keyframeNames)) {
        case 0:
          animatableValue = (parseKeyframes(reader, context));
          break;
        case 1:
          if (reader.peek() == JsonToken.STRING) {
            reader.skipValue();
            // String values are skipped, and one warning is added no matter how many appear.
            hasExpressions = true;
          } else {
            pathAnimatableValue = ContextOperatorsKt.parseShape(reader, context, true);
          }
          break;
        case 2:
          if (reader.peek() == JsonToken.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            shapeAnimatableValue = ContextOperatorsKt.parseShape(reader, context, true);
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hasExpressions) {
      context.addWarning("Lottie doesn't support expressions.");
    }

    // When "k" is present it wins and any parsed "x" or "y" is dropped. When no key is present,
    // both parts are null.
    if (animatableValue != null) {
      return animatableValue;
    } else {
      return new ShapeDataSimple(pathAnimatableValue, shapeAnimatableValue);
    }
  }
}
