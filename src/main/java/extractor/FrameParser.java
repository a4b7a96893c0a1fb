/*
 * Declares a test of whether a frame's format, given as whole numbers, is supported.
 */
package extractor;

public final class FrameParser {
  public interface FramePredicate {
    boolean supportsFormat(int mimeType, int count, int channels, int sampleRate, int mode);
  }
}
