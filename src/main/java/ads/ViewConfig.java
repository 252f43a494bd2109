/*
 * Builds view settings from one JSON object: a list of buttons, an optional window aspect ratio
 * and an orientation. Fields are matched by name in any order. Unknown names and containers of the
 * wrong shape are skipped with skipValue, so they leave their defaults in place. PARSER wraps the
 * constructor as a Deserializer so callers can read a ViewConfig through readWith or
 * readArrayInto.
 */
package ads;

import android.graphics.PointF;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public final class ViewConfig {
  public ArrayList<ButtonConfig> buttons = new ArrayList<>();

  /** Window aspect ratio; set only when both width and height are non-zero. */
  public PointF aspectRatio;

  /** Requested orientation. */
  public Orientation orientation = Orientation.UNSPECIFIED;

  /**
   * A stateless Deserializer that callers can pass to JsonReader2 helpers so that each read
   * constructs a new ViewConfig.
   */
  public static final Deserializer<ViewConfig> PARSER = new Deserializer<ViewConfig>() {
    @Override
    public ViewConfig read(JsonReader2 reader) throws JsonException, MalformedURLException {
      return new ViewConfig(reader);
    }
  };

  public ViewConfig(JsonReader2 reader) throws JsonException, MalformedURLException {
    // Token codes: 1/2 open and close an array, 3/4 open and close an object.
    JsonTokenReader tokens = (JsonTokenReader) reader;
    tokens.expect(3);
    while (tokens.hasNext()) {
      String name = tokens.nextName();
      if ("buttons".equals(name)) {
        // Only an array is read. Any other value is skipped and the list stays empty.
        if (tokens.peek() == 1) {
          List<ButtonConfig> list = buttons;
          tokens.expect(1);
          while (tokens.hasNext()) {
            // Each ButtonConfig reads one array element from the same reader, so it has to consume
            // exactly that element.
            list.add(new ButtonConfig(reader));
          }
          tokens.expect(2);
        } else {
          tokens.skipValue();
        }
      } else
      if ("window_aspect_ratio".equals(name)) {
        if (tokens.peek() == 3) {
          PointF ratio = new PointF();
          tokens.expect(3);
          while (tokens.hasNext()) {
            name = tokens.nextName();
            if ("width".equals(name)) {
              ratio.x = (float) tokens.nextDouble();
            } else
            if ("height".equals(name)) {
              ratio.y = (float) tokens.nextDouble();
            } else {
              tokens.skipValue();
            }
          }
          tokens.expect(4);
          // The ratio is kept only if both sides are non-zero; a missing side stays 0. For
          // example, width 16 with no height leaves aspectRatio null, while 16 and 9 store (16,
          // 9).
          if (ratio.x != 0F && ratio.y != 0F) {
            aspectRatio = ratio;
          }
        } else {
          tokens.skipValue();
        }
      } else
      if ("orientation".equals(name)) {
        // Any string other than "landscape" or "portrait" leaves the orientation UNSPECIFIED.
        String st = tokens.nextString();
        if ("landscape".equals(st)) {
          orientation = Orientation.LANDSCAPE;
        } else
        if ("portrait".equals(st)) {
          orientation = Orientation.PORTRAIT;
        }
      } else {
        tokens.skipValue();
      }
    }
    // Consumes the closing token of the object, leaving the reader positioned after it.
    tokens.expect(4);
  }

}
