// Stand-in for MineTweaker 3: the API entry point, here its logger.
package minetweaker;

import minetweaker.api.logger.ILogger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MineTweakerAPI {
	private static final ILogger logger = new ILogger() {
		private final Logger log = LogManager.getLogger("MineTweaker");

		@Override
		public void logError(String message) {
			log.error(message);
		}

		@Override
		public void logError(String message, Throwable exception) {
			log.error(message, exception);
		}
	};

	public static ILogger getLogger() {
		return logger;
	}

	public static void logError(String message, Throwable exception) {
		logger.logError(message, exception);
	}
}
