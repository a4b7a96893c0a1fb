package transportcore;

public record Encoding(String name) {
}
