/*
 * Sends an asynchronous open request carrying the device name to the device service and routes the
 * outcome to the CommandListener set beforehand with setCallback. The listener turns the reply's
 * leading status int into either onDone or onCode.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.EventListener;
import com.landicorp.android.eptapi.service.ServiceProxy;
import com.landicorp.android.eptapi.utils.CallbackHolder;

/**
 * 设备控制器。用于打开某个设备。
 *
 */
public class DeviceControl {

	public static final int CMD_CLOSE = 137;
	public static final int CMD_OPEN = 141;

	public static final int MODE_NONE = 0;
	public static final int MODE_ACTIVE = 1;

	/**
	 * Null until setCallback is called; open passes whatever is stored straight to requestAsync.
	 */
	private CommandListener callback;
	private String name;

	/**
	 * 构造器：传入设备的名称
	 * @param name 设备名称
	 */
	public DeviceControl(String name) {
		this.name = name;
	}

	/**
	 * 设置回调监听器。
	 *
	 * @param callback 回调监听器
	 */
	public void setCallback(CommandListener callback) {
		this.callback = callback;
	}

	/**
	 * 打开设备。
	 *
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public void open() throws RequestException {
		Parcel in = Parcel.obtain();
		try {
			in.writeString(name);
			// The callback is handed only to requestAsync; unlike CardReader.listen, there is no
			// addListener call first.
			ServiceProxy.getInstance().requestAsync(1025, in, null, callback);
		} finally {
			in.recycle();
		}
	}

	/**
	 * 设备操作的回调监听器。
	 *
	 */
	public static abstract class CommandListener extends EventListener {

		public static final int KIND_ONE = 1;
		public static final int KIND_TWO = 2;
		public static final int KIND_THREE = 3;

		public CommandListener() {
		}

		public CommandListener(CallbackHolder holder) {
			super(holder);
		}

		@Override
		public final int getEventId() {
			// Returns 0 as the event id, unlike the card and SAM listeners.
			return 0;
		}

		@Override
		protected final void onResult(Parcel out) {
			// Zero means success and calls onDone; any other value goes unchanged to onCode.
			int code = out.readInt();
			if (code == 0) {
				onDone();
			} else {
				onCode(code);
			}
		}

		/**
		 * 当设备操作成功完成时被调用
		 */
		public abstract void onDone();

		/**
		 * 当操作失败时被调用
		 *
		 * @param code 错误码或状态码
		 */
		public abstract void onCode(int code);

	}
}
