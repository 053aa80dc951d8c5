/*
 * Per-name device handles that send requests to a shared service proxy, each packing its arguments
 * into a Parcel that ends with the device name and recycling the parcels afterwards. Devices come
 * from getInstance, which caches one object per name, or from getDefault, which returns a separate
 * object named USERCARD outside that cache. Each device holds two listener slots: one used by
 * listen and listenCard, and one used by activateCard, so a card activation can run while a device
 * listener is registered. A slot is filled by registering the listener with ServiceHelper and the
 * service and then issuing the request. The nested listener classes empty the slot again when a
 * reply for this device arrives, so each registration serves a single reply and must be repeated
 * to keep listening.
 */
package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.card.CardDriver;
import com.landicorp.android.eptapi.device.factory.CardDriverFactory;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.EventListener;
import com.landicorp.android.eptapi.service.ServiceHelper;
import com.landicorp.android.eptapi.service.ServiceProxy;
import com.landicorp.android.eptapi.utils.ByteUtils;
import com.landicorp.android.eptapi.utils.CallbackHolder;
import com.landicorp.android.eptapi.utils.StatusHolder;
import com.landicorp.android.eptapi.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class Device {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_WAIT = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_BUSY = 4;
    public static final int STATE_READY = 5;
    public static final int STATE_STOP = 6;
    public static final int STATE_FAIL = 7;
    /**
     * STATE_RETRY shares the value 2 with STATE_WAIT, and STATE_DONE shares 3 with STATE_ERROR, so
     * a state value alone cannot tell these pairs apart.
     */
    public static final int STATE_RETRY = 2;
    public static final int STATE_DONE = 3;
    public static final int STATUS_TIMEOUT = 11;
    public static final String EXTERNAL_COM_PORT = "EXTRFCOM";
    /**
     * The MODE values are matched against the type code read in CardDetectListener.onSuccess.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private static final int MODE_THREE = 3;
    private static final int MODE_FOUR = 4;
    private static final int MODE_FIVE = 5;
    /**
     * Created on first use by getInstance and accessed only under that method's class-level lock.
     */
    private static Map<String, Device> DEVICES = null;

    public static Device getDefault() {
        return DEFAULT_DEVICE;
    }

    /**
     * Repeated calls with an equal name return the same object, so every caller using that name
     * shares its listener slots.
     */
    public synchronized static Device getInstance(String name) {
        Device instance;
        if (DEVICES == null) {
            DEVICES = new HashMap<String, Device>();
        }
        instance = DEVICES.get(name);
        if (instance == null) {
            instance = new Device();
            DEVICES.put(name, instance);
            instance.deviceName = name;
        }
        return instance;
    }

    /**
     * Sends param, value and the device name with request 527. It returns true only when the reply
     * holds data whose first int is 0. An empty reply, any other status, or a RequestException
     * (printed and swallowed) gives false.
     */
    public boolean setParam(int param, int value) {
        boolean ok = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInt(param);
            data.writeInt(value);
            data.writeByteArray(StringUtils.toBytes(deviceName));
            this.service.request(527, data, reply);
            if (reply.dataAvail() > 0 && reply.readInt() == 0) {
                ok = true;
            }
        } catch (RequestException e) {
            e.printStackTrace();
            return ok;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ok;
    }

    /**
     * Registers the listener and asks the service, with request 513, to report device events to
     * it. It returns without doing anything when the listener is null or this device's listener
     * slot is already occupied. If the request fails, the listening flag is cleared and
     * hasListener removes the registration before the exception is rethrown, leaving the slot free
     * for another attempt.
     */
    public synchronized void listen(Activity activity,
                                    DeviceListener listener) throws RequestException {
        if ((listener == null) || (ServiceHelper.getListener(this.listenerSlot) != null)) {
            return;
        }
        synchronized (listener) {
            // A listener already listening on another device is rejected. One still marked as
            // listening on this device is accepted and rebound.
            if ((listener.isListening()) && (listener.getDevice() != this)) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setListening(true);
        }
        this.listenerSlot = ServiceHelper.register(listener);
        Parcel data = Parcel.obtain();
        data.writeByteArray(StringUtils.toBytes(this.deviceName));
        try {
            this.service.addListener(listener);
            // Unlike the other listen overload, this binds the activity to the service rather than
            // setting an owner id.
            this.service.bindActivity(activity);
            this.service.request(513, data, listener);
        } catch (RequestException e) {
            synchronized (listener) {
                listener.setListening(false);
            }
            hasListener();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Same registration sequence as listen, but the request also carries a table of integer pairs
     * after the device name, and neither an activity nor an owner id is set.
     */
    public synchronized void listenCard(CardDetectListener
                                                cardDetectListener) throws RequestException {
        if (cardDetectListener == null || ServiceHelper.getListener(this.listenerSlot) != null) {
            return;
        }
        synchronized (cardDetectListener) {
            if ((cardDetectListener.isListening()) && (cardDetectListener.getDevice() != this)) {
                throw
                        new IllegalArgumentException("one" +
                                " listener cannot be used to listen two devices!");
            }
            cardDetectListener.setDevice(this);
            cardDetectListener.setListening(true);
        }
        this.listenerSlot = ServiceHelper.register(cardDetectListener);
        // Serialised as a count followed by each pair in order: 6, then 0 0, 1 1, 3 2, 4 2, 2 2, 5
        // 5.
        int[][] rows = new int[][]{new int[2], {1, 1}, {3, 2}, {4, 2}, {2,
                2}, {5, 5}};
        Parcel data = Parcel.obtain();
        data.writeByteArray(StringUtils.toBytes(this.deviceName));
        data.writeInt(rows.length);
        for (int i = 0; i < rows.length; i++) {
            data.writeInt(rows[i][0]);
            data.writeInt(rows[i][1]);
        }
        try {
            this.service.addListener(cardDetectListener);
            this.service.request(513, data, cardDetectListener);
        } catch (RequestException e) {
            synchronized (cardDetectListener) {
                cardDetectListener.setListening(false);
            }
            hasListener();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public synchronized void listen(DeviceListener listener) throws RequestException {
        if ((listener == null) || (ServiceHelper.getListener(this.listenerSlot) != null)) {
            return;
        }
        synchronized (listener) {
            if ((listener.isListening()) && (listener.getDevice() != this)) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setListening(true);
        }
        this.listenerSlot = ServiceHelper.register(listener);
        Parcel data = Parcel.obtain();
        data.writeByteArray(StringUtils.toBytes(this.deviceName));
        try {
            this.service.addListener(listener);
            // Sets the owner id to -1 where the activity overload binds an activity instead.
            this.service.setOwnerId(-1);
            this.service.request(513, data, listener);
        } catch (RequestException e) {
            synchronized (listener) {
                listener.setListening(false);
            }
            hasListener();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Alias of setSlotEnabled.
     */
    public boolean enableSlot(int slot) {
        return setSlotEnabled(slot);
    }

    /**
     * Sends flag 1, the slot and the device name with request 526. It returns true only when the
     * reply has data whose first int is 0, and false on any other reply or on a RequestException,
     * which is printed.
     */
    public boolean setSlotEnabled(int slot) {
        boolean ok = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInt(1);
            data.writeInt(slot);
            data.writeByteArray(StringUtils.toBytes(this.deviceName));
            this.service.request(526, data, reply);
            if (reply.dataAvail() > 0 && reply.readInt() == 0) {
                return ok;
            }
            return false;
        } catch (RequestException e) {
            e.printStackTrace();
            return false;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public boolean disableSlot(int slot) {
        return setSlotDisabled(slot);
    }

    /**
     * Same request as setSlotEnabled but with flag 0; it returns true only for a non-empty reply
     * starting with 0.
     */
    public boolean setSlotDisabled(int slot) {
        boolean ok = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInt(0);
            data.writeInt(slot);
            data.writeByteArray(StringUtils.toBytes(this.deviceName));
            this.service.request(526, data, reply);
            if (reply.dataAvail() > 0 && reply.readInt() == 0) {
                ok = true;
            }
        } catch (RequestException e) {
            e.printStackTrace();
            return ok;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return ok;
    }

    /**
     * hasListener unregisters the current listener before the stop request goes out, so the slot
     * is already free even if request 514 throws. With no listener registered, nothing is sent.
     */
    public synchronized void stopListening() throws RequestException {
        if (hasListener()) {
            Parcel data = Parcel.obtain();
            try {
                data.writeByteArray(StringUtils.toBytes(this.deviceName));
                this.service.request(514, data);
            } finally {
                data.recycle();
            }
        }
    }

    /**
     * Returns true only when the first int of the reply to request 515 is 1. Unlike the slot
     * methods, it reads without checking for available data and lets RequestException propagate.
     */
    public boolean checkStatus() throws RequestException {
        boolean ok = true;
        Parcel reply = Parcel.obtain();
        Parcel data = Parcel.obtain();
        try {
            data.writeByteArray(StringUtils.toBytes(this.deviceName));
            this.service.request(515, data, reply);
            if (reply.readInt() == 1) {
                return ok;
            }
            return false;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Builds a driver for the given type on this device's name through the factory; activateCard
     * treats a null result as an unknown type.
     */
    public CardDriver getCardType(String typeName) {
        return CardDriverFactory.getInstance().create(this.deviceName, typeName);
    }

    /**
     * Sends the command bytes and then the device name with request 528, hands the reply's byte
     * array to holder and returns the reply's leading int. holder must not be null, and
     * RequestException propagates.
     */
    public int sendCommand(String command, StatusHolder holder) throws RequestException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeByteArray(StringUtils.toBytes(command));
            data.writeByteArray(StringUtils.toBytes(this.deviceName));
            this.service.request(528, data, reply);
            int i = reply.readInt();
            byte[] payload = reply.createByteArray();
            holder.setValue(payload);
            return i;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Asks the service, with request 517, to activate a card of the named type and report to the
     * listener. A null listener is ignored. A type the factory cannot build is reported through
     * the listener's onError via postError, without registering anything. An occupied card slot
     * makes the call return silently. On a failed request, the activated flag is cleared and
     * clearCardListener undoes both registrations before rethrowing.
     */
    public synchronized void activateCard(String typeName,
                                          CardActivateListener listener) throws RequestException {
        if (listener == null) {
            return;
        }
        CardDriver driver = getCardType(typeName);
        if (driver == null) {
            listener.postError(typeName);
            return;
        }
        if (ServiceHelper.getListener(this.cardListenerSlot) != null) {
            return;
        }
        synchronized (listener) {
            if ((listener.isActivated()) && (listener.getDevice() != this)) {
                throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
            }
            listener.setDevice(this);
            listener.setActivated(true);
        }
        this.cardListenerSlot = ServiceHelper.register(listener);
        // The driver is stored before the request so that onReply can hand it to onCardFound.
        listener.setCardType(driver);
        this.service.addListener(listener);
        Parcel data = Parcel.obtain();
        try {
            data.writeByteArray(StringUtils.toBytes(typeName));
            data.writeByteArray(StringUtils.toBytes(this.deviceName));
            this.service.request(517, data, listener);
        } catch (RequestException e) {
            synchronized (listener) {
                listener.setActivated(false);
            }
            clearCardListener();
            throw e;
        } finally {
            data.recycle();
        }
    }

    // Unregisters the current listener; returns whether one was registered.
    private synchronized boolean hasListener() {
        // Also removes the listener from the service. Called by stopListening, by the failure
        // paths of the listen methods and by DeviceListener after each matching reply.
        EventListener listener = ServiceHelper.unregister(this.listenerSlot);
        if (listener == null) {
            return false;
        }
        this.service.removeListener(listener);
        return true;
    }

    /**
     * Card-slot counterpart of hasListener, used by activateCard on failure and by
     * CardActivateListener after a reply.
     */
    private synchronized void clearCardListener() {
        EventListener listener = ServiceHelper.unregister(this.cardListenerSlot);
        if (listener != null) {
            this.service.removeListener(listener);
        }
    }

    /**
     * Not stored in DEVICES, so getInstance with the default name returns a different object.
     */
    private static Device DEFAULT_DEVICE = new Device();
    /**
     * Slot ids returned by ServiceHelper.register. The first is shared by listen and listenCard;
     * the second is used only by activateCard.
     */
    private int listenerSlot = 0;
    private int cardListenerSlot = 0;
    private String deviceName = "USERCARD";

    private ServiceProxy service = ServiceProxy.getInstance();

    /**
     * Receives the single reply for a listen or listenCard call, frees the device's slot and
     * dispatches the result to onSuccess or onError.
     */
    public static abstract class DeviceListener
            extends EventListener {
        public static final int EVENT_ID = 769;
        public static final int RESULT_ONE = 1;
        public static final int RESULT_TWO = 2;
        public static final int RESULT_THREE = 3;
        public static final int RESULT_FOUR = 4;
        public static final int EVENT_162 = 162;
        public static final int EVENT_163 = 163;
        public static final int EVENT_164 = 164;
        /**
         * Same value as EVENT_164.
         */
        public static final int EVENT_164_ALT = 164;
        public static final int EVENT_167 = 167;
        public static final int EVENT_179 = 179;
        public static final int RESULT_FIVE = 5;
        public static final int RESULT_OK = 0;
        private boolean listening;
        private Device device;

        public DeviceListener() {
        }

        public void setListening(boolean nowListening) {
            this.listening = nowListening;
        }

        public DeviceListener(CallbackHolder
                                      callbackHolder) {
            super(callbackHolder);
        }

        public boolean isListening() {
            return this.listening;
        }

        public Device getDevice() {
            return this.device;
        }

        @Override
        protected final void onReply(Parcel parcel) {
            // The reply is exposed to subclasses only while the callbacks run and is cleared once
            // they return.
            this.reply = parcel;
            int rst = parcel.readInt();
            if (rst == RESULT_OK) {
                int i = parcel.readInt();
                // Replies addressed to another device are ignored
                if ((parcel.dataAvail() > 0) && (!parcel.readString().equals(this.device.deviceName))) {
                    // The early return skips notifyDevice, so the listener stays registered.
                    return;
                }
                // The slot is freed before onSuccess runs, so the callback may start a new listen
                // on the same device.
                notifyDevice();
                onSuccess(i);
            } else {
                notifyDevice();
                // Any non-zero result code is passed to onError unchanged.
                onError(rst);
            }
            this.reply = null;
        }

        /**
         * Requires setDevice to have been called, which the listen methods do before registering.
         */
        private void notifyDevice() {
            Device owner = this.device;
            synchronized (this) {
                setListening(false);
            }
            owner.hasListener();
        }

        @Override
        final public int getEventType() {
            return EVENT_ID;
        }

        void setDevice(Device owner) {
            this.device = owner;
        }

        public abstract void onSuccess(int code);

        public abstract void onError(int errorCode);

        /**
         * Only clears the listening flag; it neither unregisters the listener nor sends a stop
         * request.
         */
        @Override
        public void cancel() {
            synchronized (this) {
                setListening(false);
            }
        }

        /**
         * Package-visible so CardDetectListener.onSuccess can read the fields that follow the
         * result code.
         */
        Parcel reply;
    }

    /**
     * Receives the reply to activateCard, keeps the returned bytes and reports either a card
     * driver or a result code.
     */
    public static abstract class CardActivateListener extends EventListener {
        public static final int MODE_CARD_162 = 162;
        public static final int MODE_CARD_163 = 163;
        public static final int MODE_CARD_167 = 167;
        private static final int EVENT_TYPE = 770;
        private byte[] atr;
        private boolean activated;
        private CardDriver cardType = null;
        private Device device = null;

        void setDevice(Device owner) {
            this.device = owner;
        }

        public void setActivated(boolean nowActivated) {
            this.activated = nowActivated;
        }

        public boolean isActivated() {
            return this.activated;
        }

        public Device getDevice() {
            return this.device;
        }

        @Override
        protected final void onReply(Parcel parcel) {
            // The byte array is read only for a zero result, so after a failure getResponse
            // returns null and getPayload throws. A reply naming another device is ignored without
            // freeing the card slot, while a missing, null or empty name counts as a match. For a
            // matching reply, the flag is cleared and the slot released before the callback, so a
            // new activation can start from inside it.
            byte[] response = null;
            int rst = parcel.readInt();
            if (rst == DeviceListener.RESULT_OK) {
                response = parcel.createByteArray();
            }
            Device owner = this.device;
            if (parcel.dataAvail() > 0) {
                String str = parcel.readString();
                if ((str != null) && (!str.isEmpty()) && (!owner.deviceName.equals(str))) {
                    return;
                }
            }
            synchronized (this) {
                setActivated(false);
            }
            releaseDevice(owner);
            this.atr = response;
            // Errors go to onActivated with the result code; success goes to onCardFound with the
            // driver set by activateCard.
            if (rst != DeviceListener.RESULT_OK) {
                onActivated(rst);
            } else {
                onCardFound(this.cardType);
            }
        }

        private void releaseDevice(Device owner) {
            if (owner != null) {
                owner.clearCardListener();
            }
        }

        @Override
        public void cancel() {
            synchronized (this) {
                setActivated(false);
            }
        }

        public abstract void onActivated(int result);

        public abstract void onCardFound(CardDriver
                                                 driver);

        public abstract void onError(String typeName);

        // Takes four bytes from each six-byte group after the two-byte header
        public byte[] getPayload() {
            if (this.atr == null) {
                throw new IllegalStateException("the card has not activated");
            }
            // Example: a 14-byte response gives (14 - 2) / 6 = 2 full groups at offsets 2 and 8,
            // four bytes each, so 8 bytes are returned. An 11-byte response gives one full group
            // at offset 2 plus a trailing group at offset 8 taken with length -1. Responses
            // shorter than 8 bytes give null.
            if (this.atr.length >= 8) {
                int full = (this.atr.length - 2) / 6;
                int i = full + (
                        (this.atr.length - 2) % 6 == 0 ? 0 : 1);
                byte[][] groups = new byte[i][];
                int j;
                for (j = 0; j < full; j++) {
                    groups[j] = ByteUtils.subBytes(this.atr, j * 6 + 2, 4);
                }
                if (i > full) {
                    groups[j] = ByteUtils.subBytes(this.atr, j * 6 + 2, -1);
                }
                return ByteUtils.concat(groups);
            }
            return null;
        }

        public byte[] getResponse() {
            return this.atr;
        }

        @Override
        public final int getEventType() {
            return 770;
        }

        /**
         * Runs onError through post rather than calling it directly.
         */
        protected final void postError(final String typeName) {
            post(new Runnable() {
                @Override
                public void run() {
                    Device.CardActivateListener.this.onError(typeName);
                }
            });
        }

        protected final void setCardType(CardDriver driver) {
            this.cardType = driver;
        }

        public CardActivateListener() {
        }

        public CardActivateListener(CallbackHolder
                                            callbackHolder) {
            super(callbackHolder);
        }
    }

    /**
     * Device listener for listenCard that decodes a result code, a type code and a byte payload
     * from the reply, and maps the type code to a card driver.
     */
    public static abstract class CardDetectListener extends DeviceListener {
        /**
         * Runs configure unless skipConfigure is true; the no-argument constructor passes false.
         */
        public CardDetectListener(boolean skipConfigure) {
            if (!skipConfigure) {
                configure();
            }
        }

        public CardDetectListener() {
            this(false);
        }

        /**
         * Does nothing by default. Called when the reply has no extra fields, or when it carries a
         * type code with no driver mapping, such as 3 or 4.
         */
        public void onCardNotFound() {
        }

        @Override
        public final void onSuccess(int code) {
            int rst = 0;
            int retry = 0;
            byte[] payload = null;
            // The fields after the code read in onReply are present only in a full reply. A full
            // reply also resets pending, which changes how the next onError is routed.
            if (this.reply.dataAvail() > 0) {
                this.pending = false;
                rst = this.reply.readInt();
                retry = this.reply.readInt();
                payload = this.reply.createByteArray();
                // A non-zero inner result goes to onFailure even though the outer result was 0.
                if (rst != Device.DeviceListener.RESULT_OK) {
                    onFailure(rst);
                } else {
                    CardDriver cardType = null;
                    // Values 0, 1, 2 and 5 give the S50, S70, PRO and CPU drivers; any other
                    // value leaves cardType null.
                    switch (retry) {
                        case Device.MODE_NONE:
                            cardType = getDevice().getCardType("S50");
                            break;
                        case Device.MODE_ONE:
                            cardType = getDevice().getCardType("S70");
                            break;
                        case Device.MODE_TWO:
                            cardType = getDevice().getCardType("PRO");
                            break;
                        case Device.MODE_FIVE:
                            cardType = getDevice().getCardType("CPU");
                            break;
                    }
                    if (cardType != null) {
                        onCardDetected(cardType, payload);
                    } else {
                        onCardNotFound();
                    }
                }
            } else {
                onCardNotFound();
            }
        }

        @Override
        public final void onError(int errorCode) {
            // pending starts true, so errors go to onTimeout until a full reply has cleared it.
            // The first error after such a reply goes to onFailure and sets pending again.
            // Example: a full reply, then an error, then another error gives onFailure followed by
            // onTimeout.
            if (this.pending) {
                onTimeout(errorCode);
            } else {
                this.pending = true;
                onFailure(errorCode);
            }
        }

        public abstract void onCardDetected(CardDriver
                                                    driver, byte[] payload);

        public abstract void onTimeout(int errorCode);

        public abstract void onFailure(int errorCode);

        boolean pending = true;
    }
}
