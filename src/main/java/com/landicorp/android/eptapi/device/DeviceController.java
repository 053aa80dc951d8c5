/*
 * Singleton that starts one asynchronous request through RequestManager and hands the reply parcel
 * to a StatusListener or a DataListener. Each start method registers the listener in
 * ListenerRegistry, keeps the returned handle, and sends request 1 carrying the enabled flag. A
 * start does nothing while a listener is still registered under that handle. The listener detaches
 * itself from the shared instance when its reply arrives, and stop can detach it earlier and
 * cancel with request 2. The flags field, changed by addFlag, removeFlag or startWithMode, decides
 * which of the three status items StatusListener reports.
 */
package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.service.ListenerRegistry;
import com.landicorp.android.eptapi.service.RequestManager;
import com.landicorp.android.eptapi.utils.CallbackHolder;

public class DeviceController {
	/**
	 * The reply parcel is read as an int result code followed by three pairs of an int error code
	 * and a string.
	 */
	public static abstract class StatusListener extends RemoteListener {
		
		public static final int STATUS_NONE = 0x0000;
		
		public static final int STATUS_ONE = 0x0001;
		
		public static final int STATUS_TWO = 0x0002;
		
		public static final int STATUS_THREE = 0x0003;
		
		public static final int STATUS_FOUR = 0x0004;
		
		public static final int STATUS_FIVE = 0x0005;
		
		public static final int STATUS_SIX = 0x0006;
		
		public static final int ITEM_TWO = 2;
		
		public static final int ITEM_THREE = 3;
        

        /**
         * Handled like 0, as a code that may carry item data; it is also what onResult receives
         * when checkAll rejects the items.
         */
        public static final int ERROR_CODE = 0x00FF01;   
        
        private static final int REQUEST_TYPE = 0x00000101;
        
        public StatusListener(CallbackHolder callbackHolder) {
            super(callbackHolder);
        }
        
        public StatusListener() {}
        
        @Override
        protected final void onParcelReceived(Parcel parcel) {
        	// Detaching first frees the singleton's handle slot, so a new start can register even
        	// from inside the callbacks.
        	getInstance().detachListener();
            final int res = parcel.readInt(); 
            // Any non-zero code sets needCheck.
            final boolean needCheck = res==0?false:true;
            final boolean[] result = new boolean[3];
            final int[] errCodes = new int[3];
            final String[] messages = new String[3];
            // All three pairs are read before the code is examined.
            for(int i=0;i<3;i++){
            	errCodes[i] = parcel.readInt(); 
            	messages[i] = parcel.readString();
            }
            // A non-zero code with nothing left in the parcel goes straight to onResult. So
            // ERROR_CODE reaches the item checks only when extra data follows, while 0 always
            // reaches them.
            if (needCheck && parcel.dataAvail() == 0) {
                onResult(res);
                
            } else if(res==ERROR_CODE||res==0){
            	// With the default checkAll, any item code other than 0 or 1 turns the whole reply
            	// into onResult(ERROR_CODE).
            	if (checkAll(errCodes, messages)) {
	            	
            		for (int i = 0; i < 3; i++) {
	            		
	            		// The default checkItem marks an item true when its code is non-zero.
	            		result[i] = checkItem(i, errCodes[i], messages[i]);	                   
	            		// items whose bit is not set in the mode flags are reported as empty
	            		if ((getInstance().flags & (1 << i)) == 0) {
	            			// Item i follows bit i: item 0 follows ENABLE_FLAG_ONE, item 1
	            			// ENABLE_FLAG_TWO and item 2 ENABLE_FLAG_FOUR, so the default flags
	            			// 0x0006 blank item 0.
	            			errCodes[i] = 0;
	            			result[i] = false;
	            			messages[i]="";
	                    }
	                }	            	
	            	onResults(result, messages); 
            	}
            	else
            		onResult(ERROR_CODE);
            }
            else {
            	onResult(res);
        	}
            
        }

        @Override
        public final int getRequestType() {
            // Both listener types report the same request type.
            return REQUEST_TYPE;
        }

        /**
         * An overridable per-item test; the default ignores the description.
         */
        public boolean checkItem(int item, int errCode, String cabDesc) {
            return errCode != 0;
        }

        /**
         * Returns false at the first code outside 0 and 1; an empty array gives true.
         */
        public boolean checkAll(int[] errCode, String[] cabDesc) {
            boolean flag = false;
            for (int paramErrCode : errCode) {
                if (paramErrCode != 1 && paramErrCode != 0) {
                    return flag;
                }
            }
            flag = true;
            return flag;
        }

        public abstract void onResults(boolean[] result, String[] cabDesc);

        public abstract void onResult(int result);
    }
	
    /**
     * Reads the same result-code prefix as StatusListener, but each item carries a byte array, and
     * items are passed on without checks or flag masking.
     */
    public static abstract class DataListener extends RemoteListener{
    	
		public static final int STATUS_NONE = 0x0000;
		
		public static final int STATUS_ONE = 0x0001;
		
		public static final int STATUS_TWO = 0x0002;
		
		public static final int STATUS_THREE = 0x0003;
		
		public static final int STATUS_FOUR = 0x0004;
		
		public static final int STATUS_FIVE = 0x0005;
		
		public static final int STATUS_SIX = 0x0006;
		
		public static final int ITEM_TWO = 2;
		
		public static final int ITEM_THREE = 3;
		
		private static final int REQUEST_TYPE = 0x00000101;

        public static final int ERROR_CODE = 0x00FF01;
        
        
        public DataListener(CallbackHolder callbackHolder) {
            super(callbackHolder);
        }
        
        public DataListener() {}

        @Override
        protected final void onParcelReceived(Parcel parcel) {
        	getInstance().detachListener();
            final int retCode = parcel.readInt();
            final int[] errCodes = new int[3];
            final byte[][] data = new byte[3][];
            for (int i = 0; i < 3; i++) {
                errCodes[i] = parcel.readInt();
                data[i] = parcel.createByteArray();
            }
            // Codes 0 and ERROR_CODE deliver the raw per-item codes and data; any other code goes
            // to onResult.
            if (retCode == ERROR_CODE|| retCode==0)
            	onData(errCodes, data);
            else {
                onResult(retCode);
            }            
        }

        @Override
        public final int getRequestType() {
            return REQUEST_TYPE;
        }
        
        public abstract void onResult(int result);
        
		public abstract void onData(int[] statusCode, byte[][] data);
        
    }
	
	/**
	 * Written as the first int of every start request, 1 for true and 0 for false.
	 */
	private boolean enabled = true;
    /**
     * A bit mask read by StatusListener when it blanks items.
     */
    private int flags = 0x0006; 
    public static final int ENABLE_FLAG_ONE = 0x0001; 
    public static final int ENABLE_FLAG_TWO = 0x0002;
    public static final int ENABLE_FLAG_FOUR = 0x0004;   
    /**
     * The registry key of the current listener. detachListener does not reset it, so the next
     * start finds nothing under it and registers anew.
     */
    private int handle = 0; 
    private static DeviceController instance = new DeviceController();
    private RequestManager service = RequestManager.getInstance();
	
	public static DeviceController getInstance() {
		return instance;
	}
	
	private DeviceController() {}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
    }
	
    /**
     * Only the non-zero combinations accepted by isValidMode take effect; any other value is
     * ignored silently.
     */
    public void addFlag(int flag) {
        if (isValidMode(flag))
            this.flags |= flag;
    }

    public void removeFlag(int flag) {
        if (isValidMode(flag))
            this.flags &= ~flag;
    }    
    
    /**
     * The parcel is recycled even if sending throws.
     */
    public synchronized void startWithActivity(final Activity activity, final StatusListener listener)
    		throws RequestException {

        if (listener != null && ListenerRegistry.get(handle) == null) {
            handle = ListenerRegistry.register(listener);           
            final Parcel parcel = Parcel.obtain();
            parcel.writeInt(enabled ? 1 : 0);
            try {                
            	service.addListener(listener);
				service.bindActivity(activity);
                service.sendRequest(1, parcel, listener);
            } finally {
                parcel.recycle();
            }
        }
    }
    /**
     * Works like startWithActivity but binds activity id -1 instead of an Activity.
     */
    public synchronized void start(final StatusListener listener)
    		throws RequestException {

        if (listener != null && ListenerRegistry.get(handle) == null) {
            handle = ListenerRegistry.register(listener);
            final Parcel parcel = Parcel.obtain();
            parcel.writeInt(enabled ? 1 : 0);
            try {
            	
            	service.addListener(listener);
				service.bindActivityId(-1);	
                service.sendRequest(1, parcel, listener);
            } finally {
                parcel.recycle();
            }
        }
    }
    
    /**
     * Adds a second int 1 after the enabled flag; the reply is decoded by DataListener.
     */
    public synchronized void startData(DataListener listener)
    		throws RequestException {
        if (listener != null && ListenerRegistry.get(handle) == null) {
            handle = ListenerRegistry.register(listener);
            final Parcel parcel = Parcel.obtain();
            parcel.writeInt(enabled ? 1 : 0);
            parcel.writeInt(1);
            try {
            	service.addListener(listener);
				service.bindActivityId(-1);
                service.sendRequest(1, parcel, listener);
            } finally {
                parcel.recycle();
            }
        }
    }
    
    /**
     * The listener is registered before the mode is checked. A valid mode replaces flags outright
     * rather than OR-ing into them.
     */
    public synchronized void startWithMode(final Activity activity, final int mode, final StatusListener listener)
    		throws RequestException {

    	if (listener != null && ListenerRegistry.get(handle) == null) {
            handle = ListenerRegistry.register(listener);           
            if (isValidMode(mode)) {
                this.flags = mode;
                final Parcel parcel = Parcel.obtain();
                parcel.writeInt(enabled ? 1 : 0);
                try {                   	
                	service.addListener(listener);
                	service.bindActivity(activity);
                    service.sendRequest(1, parcel, listener);
                } finally {
                    parcel.recycle();
                }
            }
        }
    }

    /**
     * Cancels with request 2 only when a listener was actually detached, so calling stop twice
     * sends one cancel.
     */
    public synchronized void stop() throws RequestException {
        if (detachListener()) {            
        	service.cancelRequest(2);
        }
    }
    
    /**
     * Removes the listener from both the registry and the service; returns false when none was
     * registered under handle.
     */
    private synchronized boolean detachListener() {
        final RemoteListener listener1 = ListenerRegistry.remove(handle);        
        if (listener1 == null) {
            return false;
        } else {
        	service.removeListener(listener1);
            return true;
        }
    }    
    
    /**
     * Accepts exactly the values 1 to 7, that is, any non-empty mix of the three flags.
     */
    private boolean isValidMode(int flag) {
        switch (flag) {
            case ENABLE_FLAG_ONE:
            case ENABLE_FLAG_TWO:
            case ENABLE_FLAG_FOUR:
            case ENABLE_FLAG_ONE | ENABLE_FLAG_TWO:
            case ENABLE_FLAG_ONE | ENABLE_FLAG_FOUR:
            case ENABLE_FLAG_TWO | ENABLE_FLAG_FOUR:
            case ENABLE_FLAG_ONE | ENABLE_FLAG_TWO | ENABLE_FLAG_FOUR:
                return true;
            default:
                return false;
        }
    }
}
