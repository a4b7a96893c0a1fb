/*
 * Holds a message id together with the name of the event reported for it.
 */
package reports;

public record Report(String messageId, String event) {
}
