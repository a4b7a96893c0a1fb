/*
 * Declares a function that gives a codec a whole-number rank.
 */
package codec;

public final class CodecSelector {
  public interface ScoreFunction {
    int rankCodec(Object codec);
  }
}
