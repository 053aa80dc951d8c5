/*
 * Holds one process-wide Logger that callers obtain through getLogger, and until setLogger is
 * called, every log call is silently discarded by a no-op implementation. setLogger swaps the
 * static field for all later callers and ignores null, so the field is never null. Instances carry
 * no state, and equality treats any two LogFactory objects as equal.
 */
package com.sankuai.sjst.ls;

public class LogFactory {
    // 默认不输出任何日志
    private static Logger logger = new Logger() {
        @Override
        public void error(String message) {

        }

        @Override
        public void error(String message, Throwable e) {

        }

        @Override
        public void error(String message, Object... args) {

        }

        @Override
        public void warn(String message) {

        }

        @Override
        public void warn(String message, Throwable e) {

        }

        @Override
        public void warn(String message, Object... args) {

        }

        @Override
        public void info(String message) {

        }

        @Override
        public void info(String message, Throwable e) {

        }

        @Override
        public void info(String message, Object... args) {

        }
    };

    /**
     * equals asks the other object whether it accepts this one, so a subclass overriding this can
     * refuse equality.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LogFactory;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogFactory)) {
            return false;
        }
        return ((LogFactory) o).canEqual(this);
    }

    @Override
    public int hashCode() {
        // Constant because all instances compare equal, which keeps hashCode consistent with
        // equals.
        return 1;
    }

    @Override
    public String toString() {
        return "LsLogFactory()";
    }

    public static Logger getLogger() {
        return logger;
    }

    public static Logger setLogger(Logger logger) {
        if (logger != null) {
            LogFactory.logger = logger;
        }
        // Returns the logger now in effect, which is the unchanged previous one when null was
        // passed.
        return LogFactory.logger;
    }
}
