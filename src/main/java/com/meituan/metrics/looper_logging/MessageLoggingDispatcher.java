/*
 * Lets several Printers observe a Looper's message-dispatch logging at once. For each Looper, one
 * PrinterDispatcher is installed as its message-logging printer and forwards every line to the
 * printers registered for it. The dispatcher is created with the first printer and uninstalled
 * when the last one is removed. The overloads without a Looper act on the main looper.
 */
package com.meituan.metrics.looper_logging;

import android.os.Looper;
import android.util.Printer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MessageLoggingDispatcher {
	private static volatile MessageLoggingDispatcher sInstance;
	/**
	 * Maps each looper to the dispatcher currently installed on it.
	 */
	private Map<Looper, PrinterDispatcher>printerDispatchers = new HashMap<>();

	private MessageLoggingDispatcher() {
	}

	public static MessageLoggingDispatcher getInstance() {
		if (sInstance == null) {
			synchronized (MessageLoggingDispatcher.class) {
				if (sInstance == null) {
					sInstance = new MessageLoggingDispatcher();
				}
			}
		}
		return sInstance;
	}

	/* 添加消息分发监听者 */
	public void addPrinter(Printer printer) {
		addPrinter(Looper.getMainLooper(), printer);
	}

	public void removePrinter(Printer printer) {
		removePrinter(Looper.getMainLooper(), printer);
	}

	public void addPrinter(Looper looper, Printer printer){
		if (looper != null && printer != null) {
			PrinterDispatcher printerDispatcher = printerDispatchers.get(looper);
			if (printerDispatcher == null) {
				printerDispatcher = new PrinterDispatcher();
				// A Looper holds a single message-logging printer, so installing this dispatcher
				// replaces whatever printer it was using.
				looper.setMessageLogging(printerDispatcher);
				printerDispatchers.put(looper, printerDispatcher);
			}
			printerDispatcher.addPrinter(printer);
		}
	}

	public void removePrinter(Looper looper, Printer printer) {
		if (looper != null && printer != null) {
			PrinterDispatcher printerDispatcher = printerDispatchers.get(looper);
			if (printerDispatcher != null) {
				printerDispatcher.removePrinter(printer);
				// Once no printers remain, logging is switched off on the looper and its entry is
				// dropped, so a later addPrinter installs a fresh dispatcher.
				if (printerDispatcher.size() <= 0) {
					looper.setMessageLogging(null);
					printerDispatchers.remove(looper);
				}
			}
		}
	}

	private static class PrinterDispatcher implements Printer {

		/**
		 * Because this is a set, a printer added twice still gets each line once. Copy-on-write
		 * allows changes while println is iterating.
		 */
		private Set<Printer> printers = new CopyOnWriteArraySet<>();

		void addPrinter(Printer printer) {
			printers.add(printer);
		}

		void removePrinter(Printer printer) {
			printers.remove(printer);
		}

		int size() {
			return printers.size();
		}

		@Override
		public void println(String msg) {
			for (Printer printer : printers) {
				if (printer != null) {
					printer.println(msg);
				}
			}
		}
	}
}
