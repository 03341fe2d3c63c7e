// Stand-in for MineTweaker 3: where scripts' errors are reported.
package minetweaker.api.logger;

public interface ILogger {
	void logError(String message);

	void logError(String message, Throwable exception);
}
