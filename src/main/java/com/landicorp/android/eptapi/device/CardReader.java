/*
 * Wraps a device service's card-reading requests for one card type string held per reader; the
 * default instance uses "USERCARD" and forType caches one reader per other type. listen and
 * listenInActivity register a CardListener with ServiceHelper and ServiceProxy, remember its id in
 * listenerId, then send an asynchronous request carrying the type bytes. The pending listener is
 * taken out again either by stop, which then sends a further request with the type, or by the
 * listener's own onResult once a matching result arrives. isCardPresent and createCard are
 * synchronous helpers using the same type.
 */
package com.landicorp.android.eptapi.device;

import android.app.Activity;
import android.os.Parcel;

import com.landicorp.android.eptapi.card.Card;
import com.landicorp.android.eptapi.device.factory.CardFactory;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.EventListener;
import com.landicorp.android.eptapi.service.ServiceHelper;
import com.landicorp.android.eptapi.service.ServiceProxy;
import com.landicorp.android.eptapi.utils.CallbackHolder;
import com.landicorp.android.eptapi.utils.EncodingUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 读卡器。用于读取指定的卡。
 * 
 *
 */
public class CardReader {

	public static final String MASTERCARD_TYPE = "MASTERCARD";

	/**
	 * Created when the class loads and never put in the instances map, so forType("USERCARD")
	 * builds a separate reader rather than returning this one.
	 */
	private static CardReader INSTANCE = new CardReader();
	/**
	 * Created lazily by the first forType call; the static synchronized on forType guards both its
	 * creation and its updates.
	 */
	private static Map<String, CardReader> instances;

	/**
	 * Id handed back by ServiceHelper.putListener for the pending listener, 0 before any
	 * registration; findListener and takeListener look the listener up by it.
	 */
	private int listenerId = 0;
	private String cardType;
	private ServiceProxy service = ServiceProxy.getInstance();

	private CardReader() {
		this("USERCARD");
	}

	private CardReader(String type) {
		cardType = type;
	}

	/**
	 * 获取默认的 {@link CardReader} 实例 
	 *
	 * @return 默认的 {@link CardReader} 实例
	 */
	public static CardReader getInstance() {
		return INSTANCE;
	}

	/**
	 * 根据卡类型，获取 {@link CardReader} 实例
	 *
	 * @param type 卡类型
	 * @return 与该类型卡对应的 {@link CardReader} 实例
	 */
	public static synchronized CardReader forType(String type) {
		CardReader reader;
		// Example: forType("A") first creates the map and a reader for "A"; a second forType("A")
		// returns that same object; forType("B") adds a second entry.
		if (instances == null) {
			instances = new HashMap<String, CardReader>();
			instances.put(type, (reader = new CardReader(type)));
		} else {
			reader = instances.get(type);
			if (reader == null) {
				instances.put(type, (reader = new CardReader(type)));
			}
		}
		return reader;
	}

	/**
	 * 在指定 Activity 中监听读卡事件，以等待设备服务返回读卡操作结果。
	 * @param activity 关联的 Activity
	 * @param listener 回调监听器
	 */
	public synchronized void listenInActivity(Activity activity, CardListener listener) throws RequestException {
		// Registers only when a listener is given and none is still stored under listenerId, so a
		// call made while a read is pending does nothing.
		if (listener != null && ServiceHelper.findListener(listenerId) == null) {
			synchronized (listener) {
				// A listener still marked listening for another reader is rejected; passing it
				// again to this same reader goes through.
				if (listener.isListening() && listener.getReader() != this) {
					throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
				}
				// As in listen, the expected type is set to this reader's type.
				listener.setReader(this);
				listener.setListening(true);
				listener.setExpectedType(cardType);
			}
			// The id is stored before the request goes out so that stop, or the listener's
			// onResult, can take the listener back out.
			listenerId = ServiceHelper.putListener(listener);
			Parcel in = Parcel.obtain();
			in.writeByteArray(EncodingUtils.toBytes(cardType));
			try {
				service.addListener(listener);
				// This variant binds the request to the given activity and uses sendAsync, whereas
				// listen clears the task id and uses requestAsync.
				service.setActivity(activity);
				service.sendAsync(769, in, listener);
			} finally {
				// Recycling in finally returns the parcel to the pool even when a send throws.
				in.recycle();
			}
		}
	}

	/**
	 * 在全局监听读卡事件，以等待设备服务返回读卡操作结果。
	 *
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public synchronized void listen(CardListener listener) throws RequestException {
		if (listener != null && ServiceHelper.findListener(listenerId) == null) {
			synchronized (listener) {
				if (listener.isListening() && listener.getReader() != this) {
					throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
				}
				listener.setReader(this);
				listener.setListening(true);
				listener.setExpectedType(cardType);
			}
			listenerId = ServiceHelper.putListener(listener);
			Parcel in = Parcel.obtain();
			in.writeByteArray(EncodingUtils.toBytes(cardType));
			try {
				service.addListener(listener);
				// The task id is set to -1 here in place of the activity that listenInActivity
				// passes.
				service.setTaskId(-1);
				service.requestAsync(769, in, null, listener);
			} finally {
				in.recycle();
			}
		}
	}

	/**
	 * 终止读卡操作
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public synchronized void stop() throws RequestException {
		// The stop request is sent only when a pending listener was actually taken out, so calling
		// stop with nothing pending, or twice, sends nothing.
		if (removeListener()) {
			Parcel in = Parcel.obtain();
			try {
				in.writeByteArray(EncodingUtils.toBytes(cardType));
				service.send(770, in);
			} finally {
				in.recycle();
			}
		}
	}

	/**
	 * 检测是否有卡置入。
	 *
	 * @return 如果有卡置入，则返回true；否则返回false
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public boolean isCardPresent() throws RequestException {
		Parcel out = Parcel.obtain();
		Parcel in = Parcel.obtain();
		try {
			in.writeByteArray(EncodingUtils.toBytes(cardType));
			service.request(771, in, out);
			// Only a reply int of exactly 1 counts as a card present; any other value gives false.
			return out.readInt() == 1;
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * 根据接口的类型，获取接口的实例。该接口用于操作卡上的数据。
	 * @param hType 卡接口的类型
	 * @return 该卡类型对应的接口的实例
	 */
	public Card createCard(String hType) {
		CardFactory factory = CardFactory.getInstance();
		// The reader's own card type is passed together with the caller's interface type; which
		// Card comes back is decided by CardFactory.
		return factory.createCard(cardType, hType);
	}

	/**
	 * Returns false when nothing is stored under listenerId, for example after onResult has
	 * already removed the listener.
	 */
	private synchronized boolean removeListener() {
		EventListener listener = ServiceHelper.takeListener(listenerId);
		if (listener == null) {
			return false;
		}
		service.removeListener(listener);
		return true;
	}

	/**
	 * 读卡事件的回调监听器。通过
	 * {@link CardReader#listenInActivity(Activity, CardListener)} 或者
	 * {@link CardReader#listen(CardListener)}
	 * 方法来注册设置回调监听器
	 * 
	 *
	 */
	public static abstract class CardListener extends EventListener {
		/**
		 * 监听的事件编码
		 */
		private static final int START_CODE = 1025;

		public final static int CODE_143 = 143;
		public final static int CODE_138 = 138;

		/**
		 * Set by listen or listenInActivity; onResult calls removeListener through it.
		 */
		private CardReader reader;
		private boolean listening;
		private String expectedType;

		public CardListener() {
		}

		public CardListener(CallbackHolder holder) {
			super(holder);
		}

		@Override
		protected final void onResult(Parcel out) {
			// The status int comes first; a string may follow, and when it does it must equal
			// expectedType. Example: a listener expecting "USERCARD" that receives "MASTERCARD"
			// returns early and stays registered for a later result.
			int statusCode = out.readInt();
			if (out.dataAvail() > 0) {
				if (!out.readString().equals(expectedType)) {
					return;
				}
			}
			CardReader t = reader;
			synchronized (CardListener.this) {
				setListening(false);
			}
			// The listener is removed before the callbacks run, so onSuccess or onError can call
			// listen again and be registered afresh.
			t.removeListener();

			if (statusCode == 0) {
				onSuccess();
			} else {
				onError(statusCode);
			}
		}

		void setReader(CardReader reader) {
			this.reader = reader;
		}

		/**
		 * 获取当前监听的读卡器实例
		 * @return 读卡器实例
		 * @see CardReader
		 */
		public CardReader getReader() {
			return reader;
		}

		void setListening(boolean listening) {
			this.listening = listening;
		}

		boolean isListening() {
			return listening;
		}

		@Override
		public int getEventId() {
			return START_CODE;
		}

		@Override
		public void onCancel() {
			synchronized (this) {
				setListening(false);
			}
		}

		public String getExpectedType() {
			return expectedType;
		}

		public void setExpectedType(String expectedType) {
			this.expectedType = expectedType;
		}

		/**
		 * 读卡结果成功时被调用
		 */
		public abstract void onSuccess();

		/**
		 * 读卡失败时被调用
		 *
		 * @param code 错误码或状态码
		 */
		public abstract void onError(int code);

	}

}
