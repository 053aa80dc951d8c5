package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.EventListener;
import com.landicorp.android.eptapi.service.ServiceProxy;
import com.landicorp.android.eptapi.utils.EncodingUtils;

import java.io.UnsupportedEncodingException;

/**
 * 数据频道。提供接口用于向其他设备发送数据。
 * 
 *
 */
public class DataChannel {

	/**
	 * Single shared instance; the one ChannelListener is reused for every session.
	 */
	private static DataChannel INSTANCE = new DataChannel();
	private ChannelCallback listener;
	private ChannelListener channelListener = new ChannelListener();

	/**
	 * 获取 {@link DataChannel} 的实例
	 *
	 * @return {@link DataChannel} 的实例
	 */
	public static DataChannel getInstance() {
		return INSTANCE;
	}

	/**
	 * 启动数据频道。
	 */
	public void startSession(int mode) {
		Parcel in = Parcel.obtain();
		in.writeInt(mode);
		try {
			// The listener is added before the request, so it is registered when the result
			// arrives. A RequestException here is reported to the callback as onEnd.
			ServiceProxy.getInstance().addListener(channelListener);
			ServiceProxy.getInstance().requestAsync(1537, in, null, channelListener);
		} catch (RequestException e) {
			ServiceProxy.getInstance().removeListener(channelListener);
			channelListener.onServiceCrash();
		} finally {
			in.recycle();
		}
	}

	/**
	 * 停止数据频道。
	 */
	public void stopSession() {
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1538, null, out);
		} catch (RequestException e) {
			// A failed stop is reported to the callback as onEnd.
			channelListener.onServiceCrash();
		} finally {
			out.recycle();
		}
	}

	/**
	 * 设置事件回调监听器。
	 *
	 * @param listener 要设置的回调监听器
	 */
	public void setListener(ChannelCallback listener) {
		this.listener = listener;
	}

	/**
	 * 清除数据频道的回调监听器
	 */
	public void clearListener() {
		setListener(null);
	}

	/**
	 * 通过数据频道发送信息。
	 * @param data 要发送的数据
	 * @return 服务返回的结果码；请求失败时为 -1
	 */
	public int transmit(byte[] data) {
		Parcel in = Parcel.obtain();
		in.writeByteArray(data);
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1539, in, out);
			return out.readInt();
		} catch (RequestException e) {
			// A failed transmit is reported as onEnd, and the method then returns -1.
			channelListener.onServiceCrash();
		} finally {
			in.recycle();
			out.recycle();
		}
		return -1;
	}

	private class ChannelListener extends EventListener {
		public ChannelListener() {
		}

		@Override
		public final int getEventId() {
			return 1281;
		}

		@Override
		protected final void onResult(Parcel out) {
			// Removing itself first makes each session deliver one result; startSession must be
			// called again for the next.
			ServiceProxy.getInstance().removeListener(this);
			int code = out.readInt();
			if (code == 0) {
				byte[] data = out.createByteArray();
				String encoding = EncodingUtils.detectCharset(data);
				// Data with no detected charset, or with one the platform cannot decode, is
				// dispatched as bytes.
				if (encoding == null) {
					dispatchBytes(data);
				} else {
					try {
						String result = new String(data, encoding);
						dispatchText(result);
					} catch (UnsupportedEncodingException e) {
						dispatchBytes(data);
					}
				}
			} else {
				dispatchCode(code);
			}
		}

		/**
		 * 将 text 数据分发到 {@link ChannelCallback#onText(String)}
		 */
		public void dispatchText(String text) {
			// The callback is read at dispatch time, so one cleared mid-session gets nothing and a
			// replacement receives the result.
			if (listener != null) {
				listener.onText(text);
			}
		}

		/**
		 * 将 byte 数据分发到 {@link RawCallback#onBytes(byte[])}
		 */
		public void dispatchBytes(byte[] result) {
			// Callbacks that do not also implement RawCallback never see byte data; it is dropped.
			if (listener != null && listener instanceof RawCallback) {
				((RawCallback) listener).onBytes(result);
			}
		}

		/**
		 * 将 出错码 分发到 {@link ChannelCallback#onError(int)}
		 */
		public void dispatchCode(int code) {
			if (listener != null) {
				listener.onError(code);
			}
		}

		@Override
		public void onServiceCrash() {
			if (listener != null) {
				listener.onEnd();
			}
		}
	}

	/**
	 * 数据频道回调监听接口。通过 {@link DataChannel#setListener(ChannelCallback)} 方法来注册设置数据频道回调监听器
	 * 
	 *
	 */
	public static interface ChannelCallback {

		public static final int CODE_3 = 3;

		/**
		 * 当数据频道结束时被调用。
		 */
		void onEnd();

		/**
		 * 当数据频道产生错误时被调用。
		 * @param code 错误码
		 */
		void onError(int code);

		/**
		 * 当从数据频道收到字符串信息时被调用。
		 * @param content 接收到的内容
		 */
		void onText(String content);

		public static final int EVENT_CODE = 143;

	}

	/**
	 * 原始数据回调监听接口。用于接收无法转换为文本的数据。
	 * 
	 *
	 */
	public static interface RawCallback {

		public void onBytes(byte[] content);

	}

}
