/*
 * A media item known by its id; items with equal ids are equal.
 */
package mediaitems;

public record Item(String mediaId) {
}
