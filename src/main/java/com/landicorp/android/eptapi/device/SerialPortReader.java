/*
 * Reads text lines from a named serial port on a background thread and delivers them to a
 * listener. open opens and configures the port once, startReading starts a single thread that
 * reads one byte at a time (passing 1000 to each read) until a carriage return, and close stops
 * the loop and closes the port. Each line, or the end-of-input status, is packed into a Parcel as
 * a code followed by text and passed to the listener. The listener's onReply routes code 0 to
 * onText and other codes to onCode.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.listener.EventListener;
import com.landicorp.android.eptapi.utils.CallbackHolder;

public class SerialPortReader {
    public static final int MODE_NONE = 0;
    public static final int CMD_OPEN = 137;
    public static final int CMD_CLOSE = 141;
    public static final int MODE_READ = 1;
    private SerialDataListener listener;
    private SerialPort port;
    /**
     * Checked on each pass of the reading loop; volatile so that a change made by close on another
     * thread is seen by the reader.
     */
    private volatile boolean reading = false;

    private boolean opened = false;

    public SerialPortReader(String portName) {
        this.port = new SerialPort(portName);
    }

    /**
     * A null argument installs a listener that ignores everything, so after this call
     * notifyListener always has a target. Before any call, the listener is null and notifications
     * are dropped.
     */
    public void setListener(SerialDataListener dataListener) {
        if (dataListener == null) {
            this.listener = new SerialDataListener() {
                @Override
                public void onText(String text) {
                }

                @Override
                public void onCode(int code) {
                }

                @Override
                public void onEvent() {
                }
            };
        } else {
            this.listener = dataListener;
        }
    }

    /**
     * Does nothing and returns 0 if already open. On an open failure its code is returned; on an
     * init failure the port is closed again before that code is returned. In both cases opened
     * stays false, so a later call retries.
     */
    public int open() {
        int i = 0;
        if (!this.opened) {
            i = this.port.open();
            if (i != 0) return i;
            i = this.port.init(4, 78, 8);
            if (i != 0) {
                this.port.close();
                return i;
            }
            this.opened = true;
        }
        return i;
    }

    /**
     * Clearing reading makes the reader thread exit after its current read returns; the thread is
     * not joined.
     */
    public void close() {
        synchronized (this) {
            if (this.opened) {
                this.opened = false;
                this.reading = false;
                this.port.close();
            }
            return;
        }
    }

    /**
     * Only one reader thread runs at a time because the flag is tested and set under the lock; the
     * port is not checked for being open.
     */
    public void startReading() {
        synchronized (this) {
            if (this.reading) return;
            this.reading = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                SerialPortReader.this.port.clearInputBuffer();
                byte[] tempByte = new byte[1];
                StringBuilder sb = new StringBuilder();
                // Lines end with a carriage return
                String str = new String(new byte[]{13});
                int state = 0;
                while (SerialPortReader.this.reading) {
                    // A status of 0 discards the partially collected line and -1 ends the thread.
                    // Any other status is taken as one byte in tempByte.
                    state = SerialPortReader.this.port.read(tempByte, 1000);
                    switch (state) {
                        case 0:
                            sb.setLength(0);
                            break;
                        case -1:
                            // When close has already cleared reading, the thread exits without
                            // notifying. Otherwise the partial text is sent with code 1 and
                            // reading is cleared, so startReading can start a new thread.
                            if (SerialPortReader.this.reading) {
                                SerialPortReader.this.notifyListener(1, sb.toString());
                                synchronized (SerialPortReader.this) {
                                    SerialPortReader.this.reading = false;
                                }
                            }
                            return;
                        default:
                            // The byte is decoded with the platform default charset. Example: the
                            // bytes 'O', 'K' and a carriage return deliver "OK" with code 0.
                            sb.append(new String(tempByte));
                            String tempStr = sb.toString();
                            if (tempStr.endsWith(str)) {
                                SerialPortReader.this.notifyListener(0, tempStr.substring(0, tempStr.length() - str.length()));
                                sb.setLength(0);
                            }
                    }
                }
            }
        }).start();
    }

    private void notifyListener(int code, String text) {
        if (this.listener != null) {
            Parcel parcel = Parcel.obtain();
            parcel.writeInt(code);
            if (text != null) {
                parcel.writeString(text);
            }
            // Rewinds so that onReply reads the code and text from the start.
            parcel.setDataPosition(0);
            this.listener.deliver(parcel);
        }
    }

    public abstract static class SerialDataListener extends EventListener {
        public static final int EVENT_CODE_1 = 1;
        public static final int EVENT_CODE_2 = 2;
        public static final int EVENT_CODE_3 = 3;

        @Override
        public final int getEventType() {
            return 0;
        }

        @Override
        protected final void onReply(Parcel parcel) {
            // Reads the code and then the text. Code 0 calls onText; any other code calls onCode,
            // which receives the code but not the text.
            int i = parcel.readInt();
            String str = parcel.readString();
            if (i == 0) onText(str);
            else onCode(i);
        }

        public abstract void onText(String text);

        public abstract void onCode(int code);

        public SerialDataListener() {
        }

        public SerialDataListener(CallbackHolder callbackHolder) {
            super(callbackHolder);
        }
    }
}
