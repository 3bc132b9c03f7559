package org.eclipse.viatra.query.runtime.util;

import org.apache.log4j.Logger;

/**
 * Stand-in for the model-query runtime's ViatraQueryLoggingUtil: hands out the log4j 1.2 loggers
 * that the runtime and the generated matchers log through.
 */
public final class ViatraQueryLoggingUtil {
    private ViatraQueryLoggingUtil() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return Logger.getLogger(clazz);
    }
}
