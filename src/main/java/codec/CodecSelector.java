package codec;

import java.util.regex.Pattern;

public final class CodecSelector {
  /** A codec profile or level: an optional letter and a number. */
  public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

  public interface ScoreFunction {
    int rankCodec(Object codec);
  }
}
