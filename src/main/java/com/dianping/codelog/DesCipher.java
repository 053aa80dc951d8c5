package com.dianping.codelog;

/** Receives the log lines that CodeLogger.fetchLogs read, on the reading thread. */
public interface DesCipher {
    void onResult(String logs);
}
