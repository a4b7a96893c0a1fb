/*
 * Playback settings, holding only the speed as a float.
 */
package mediacommon;

public record PlaybackParameters(float speed) {
}
