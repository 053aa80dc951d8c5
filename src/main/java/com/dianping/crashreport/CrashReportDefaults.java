/*
 * Declares an empty final class in this package, with no members.
 */
package com.dianping.crashreport;

public final class CrashReportDefaults {
}
