/*
 * The two arrays are paired by index, so _e and user_engagement are one event; a lookup such as
 * NameMapper.map relies on both keeping the same length and order.
 */
package unnamed;

/** Short internal event names and the full names that rules are written against. */
public final class EventNames {
  public static final String[] sourceNames = {"_cmp", "_e", "_f", "_s", "_v"};
  public static final String[] targetNames = {
    "campaign_details", "user_engagement", "first_open", "session_start", "first_visit"
  };
}
