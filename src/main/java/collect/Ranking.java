package collect;

import java.util.Comparator;

public interface Ranking<T> extends Comparator<T> {
}
