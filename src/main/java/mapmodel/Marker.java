/*
 * A map marker known by its id; markers with equal ids are equal, which lets them serve as map
 * keys.
 */
package mapmodel;

public record Marker(String id) {
}
