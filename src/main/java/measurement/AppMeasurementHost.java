/*
 * Owns the logger, parameter helper and formatter that measurement code shares; the verify methods
 * throw IllegalStateException when a component is null.
 */
package measurement;

public final class AppMeasurementHost {
  public final Logger logger = new Logger();
  public final ParameterHelper parameterHelper = new ParameterHelper();
  public final Formatter formatter = new Formatter();

  public static void verifyLogger(Logger logger) {
    MeasurementHelper.ensureInitialized(logger);
  }

  public static void verifyHelper(ParameterHelper helper) {
    MeasurementHelper.ensureInitialized(helper);
  }

  /** Quotes names and ids in log lines. */
  public static final class Formatter {
    public String formatParamName(String name) {
      // For example, formatParamName("value") gives 'value' in single quotes.
      return "'" + name + "'";
    }

    public String formatAppId(String appId) {
      return "'" + appId + "'";
    }
  }
}
