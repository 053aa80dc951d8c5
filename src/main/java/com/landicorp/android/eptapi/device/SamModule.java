/*
 * Drives the device service's "SAMV" module through numbered requests whose input parcel, built by
 * newRequest, starts with the module name bytes. Synchronous calls return state, flags, count and
 * card data, the latter copied into a StatusHolder, and read identity card data that IdCardInfo
 * parses from a fixed binary layout. The asynchronous path mirrors CardReader: setListener
 * registers a SamListener and sends a request. The listener's onResult accepts only events naming
 * this module, deregisters itself and reports onData or onError, while stopListening deregisters
 * the listener and sends a stop request.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.listener.EventListener;
import com.landicorp.android.eptapi.service.ServiceHelper;
import com.landicorp.android.eptapi.service.ServiceProxy;
import com.landicorp.android.eptapi.utils.ByteUtils;
import com.landicorp.android.eptapi.utils.CallbackHolder;
import com.landicorp.android.eptapi.utils.EncodingUtils;
import com.landicorp.android.eptapi.utils.StatusHolder;

/**
 * SAM 模块。用于读取身份证信息或者 SAM 卡。
 * 
 *
 */
public class SamModule {

	public static final int CMD_RESET = 161;
	public static final int CMD_POWER_OFF = 162;
	public static final int CMD_SELECT = 139;
	public static final int SLOT_2 = 2;
	public static final int SLOT_3 = 3;
	public static final int SLOT_4 = 4;
	public static final int SLOT_5 = 5;
	public static final int SLOT_6 = 6;
	public static final int SLOT_7 = 7;
	public static final int SLOT_11 = 11;

	/**
	 * 操作结果状态码为成功
	 */
	public static final int STATUS_OK = 0;

	/**
	 * Both constructors are private, and this is the only instance the class creates.
	 */
	private static SamModule INSTANCE = new SamModule();

	/**
	 * Written first into every newRequest parcel, and compared by SamListener.onResult with the
	 * name that opens each event.
	 */
	private String moduleName;
	/**
	 * Id from ServiceHelper.putListener for the pending SamListener, 0 before any registration.
	 */
	private int listenerId = 0;

	private SamModule() {
		this("SAMV");
	}

	private SamModule(String name) {
		moduleName = name;
	}

	/**
	 * 获取 {@link SamModule} 的实例 
	 *
	 * @return {@link SamModule} 的实例
	 */
	public static SamModule getInstance() {
		return INSTANCE;
	}
	
	/**
	 * 设置 SAM 卡的参数。
	 * @param addr 要设置的卡号
	 * @param voltage 卡电压
	 * @return 如果设置成功，返回 true；否则返回 false
	 */
	public boolean setParams(int addr, int voltage){
		// Unlike the other requests, this one carries only addr and voltage, with no module name.
		// It returns true only when the reply holds an int equal to STATUS_OK; an empty reply or a
		// RequestException gives false, and the exception is printed rather than thrown.
		Parcel in = Parcel.obtain();
		Parcel out = Parcel.obtain();
		try {
			in.writeInt(addr);
			in.writeInt(voltage);
			ServiceProxy.getInstance().request(527, in, out);
			if (out.dataAvail() > 0){
				return out.readInt() == STATUS_OK;
			}
		} catch (RequestException e) {
			e.printStackTrace();
		} finally {
			in.recycle();
			out.recycle();
		}
		return false;
	}
	
	/**
	 * 设置事件监听器。用于取得读卡事件的回调通知。
	 *
	 * @param listener 要设置的事件监听器
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public synchronized void setListener(SamListener listener) throws RequestException {
		// Registers only when no listener is still stored under listenerId; otherwise the call
		// does nothing.
		if (listener != null && ServiceHelper.findListener(listenerId) == null) {
			synchronized (listener) {
				// Stricter than CardReader: any listener already marked listening is rejected,
				// even one already bound to this same module.
				if (listener.isListening()) {
					throw new IllegalArgumentException("one listener cannot be used to listen two devices!");
				}
				
				listener.setModule(this);
				listener.setListening(true);
			}
			
			// The listener is stored and added before the request is sent, so it is in place when
			// the result comes back.
			listenerId = ServiceHelper.putListener(listener);
			ServiceProxy.getInstance().addListener(listener);

			Parcel in = newRequest();
			try {
				ServiceProxy.getInstance().requestAsync(1793, in, null, listener);
			} finally {
				in.recycle();
			}
		}
	}
	/**
	 * 停止读卡事件的监听
	 *
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public synchronized void stopListening() throws RequestException {
		// The stop request is sent only when a pending listener was actually removed.
		if (removeListener()) {
			Parcel in = newRequest();
			try {
				ServiceProxy.getInstance().send(1803, in);
			} finally {
				in.recycle();
			}
		}
	}

	/**
	 * Returns false when nothing is stored under listenerId, such as after SamListener.onResult
	 * has already removed it.
	 */
	private synchronized boolean removeListener() {
		EventListener listener = ServiceHelper.takeListener(listenerId);
		
		if (listener == null) {
			return false;
		} else {
			ServiceProxy.getInstance().removeListener(listener);
			return true;
		}
	}
	
	/**
	 * The caller owns the returned parcel and must recycle it.
	 */
	private Parcel newRequest() {
		Parcel in = Parcel.obtain();
		in.writeByteArray(EncodingUtils.toBytes(moduleName));
		return in;
	}

	/**
	 * 获取 SAM 卡的状态。
	 * @return SAM 模块状态
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 * @see SamModule#getFlags()
	 */
	public int getState() throws RequestException {
		Parcel in = newRequest();
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1797, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
	}
	
	/**
	 * 获取 SAM 卡的标志。
	 * @return SAM 模块标志
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 * @see SamModule#getState()
	 */
	public int getFlags() throws RequestException {
		Parcel in = newRequest();
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1798, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * 读取身份证信息。阻塞式。
	 * @return 身份证信息
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public IdCardInfo readIdCard() throws RequestException {
		// Always takes the second, photo step of readIdCardData.
		return readIdCardData(true);
	}
	
	/**
	 * Makes a first request for the raw card block. On status 0 it parses the block, then sends a
	 * second request carrying the photo bytes just parsed and, if that reply's status is 0,
	 * replaces the photo with the returned bytes. On a nonzero first status, the card carries only
	 * the result code and its fields stay null.
	 */
	private IdCardInfo readIdCardData(boolean getPhoto) throws RequestException {
		Parcel in = newRequest();
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1794, in, out);
			int code = out.readInt();
			IdCardInfo card = new IdCardInfo();
			if (code == 0) {
				card.parseData(out.createByteArray());
				if (getPhoto) {
					// The first request parcel is recycled before in is rebound; the finally block
					// then recycles the replacement.
					in.recycle();
					in = newRequest();
					in.writeByteArray(card.getPhoto());
					// Rewinds out so the second reply is read from offset 0 rather than after the
					// data already consumed.
					out.setDataPosition(0);
					ServiceProxy.getInstance().request(1805, in, out);
					if (out.readInt() == 0) {
						card.setPhoto(out.createByteArray());
					}
				}
			}
			// The code recorded is the first request's status, whether or not the photo step
			// succeeded.
			card.setResultCode(code);
			return card;
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * 获取当前 SAM 卡的数量。
	 * @return SAM 卡的数量
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public int getCount() throws RequestException {
		Parcel in = newRequest();
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1799, in, out);
			return out.readInt();
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * 读取 SAM 卡的信息。阻塞式。
	 * @param cardInfo 用于保存返回数据的对象
	 * @return 操作结果码
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public int readInfo(StatusHolder cardInfo) throws RequestException {
		Parcel in = newRequest();
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1800, in, out);
			int code = out.readInt();
			if (code == 0) {
				byte[] result = out.createByteArray();
				// The data is stored only on code 0, and cardInfo must not be null here, unlike in
				// readOptional.
				cardInfo.setData(result);
			}
			return code;
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * 读取 SAM 卡的附加信息。阻塞式。
	 * @param cardInfo 用于保存返回数据的对象
	 * @return 操作结果码
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public int readExtra(StatusHolder cardInfo) throws RequestException {
		Parcel in = newRequest();
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1801, in, out);
			int code = out.readInt();
			if (code == 0) {
				byte[] result = out.createByteArray();
				cardInfo.setData(result);
			}
			return code;
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * 读取 SAM 卡的可选信息。阻塞式。
	 * @param cardInfo 用于保存返回数据的对象，可为 null
	 * @return 操作结果码
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public int readOptional(StatusHolder cardInfo) throws RequestException {
		Parcel in = newRequest();
		Parcel out = Parcel.obtain();
		try {
			ServiceProxy.getInstance().request(1802, in, out);
			int code = out.readInt();
			// A null cardInfo is allowed; the data is then skipped and only the code is returned.
			if (code == 0 && cardInfo != null) {
				byte[] result = out.createByteArray();
				cardInfo.setData(result);
			}
			return code;
		} finally {
			in.recycle();
			out.recycle();
		}
	}

	/**
	 * 默认读取 SAM 卡的可选信息。阻塞式。
	 * @return 操作结果码
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public int readDefault() throws RequestException {
		// Returns only the result code and discards any data.
		return readOptional(null);
	}

	/**
	 * 关闭 SAM 模块
	 * @throws {@link RequestException} 当应用程序与设备管理服务之间的链接出现问题时，会抛出此异常
	 */
	public void close() throws RequestException {
		Parcel in = newRequest();
		try {
			// send is used because no reply parcel is read.
			ServiceProxy.getInstance().send(1804, in);
		} finally {
			in.recycle();
		}
	}
	
	/**
	 * 身份证信息封装类
	 * 
	 *
	 */
	public class IdCardInfo {
		/**
		 * Raw photo block from parseData, possibly replaced by the second reply in readIdCardData.
		 */
		private byte[] photo;
		private byte[] fingerprint;
		private int resultCode;
		
		private String name;
		private String gender;
		private String nation;
		private String birthDate;
		private String address;
		private String idNumber;
		private String issuer;
		private String validFrom;
		private String validTo;

		private IdCardInfo() {
		}

		void setResultCode(int code) {
			resultCode = code;
		}
		
		/**
		 * 获取身份证读取结果状态码。
		 * @return 结果状态码
		 * @see SamModule#readIdCard()
		 */
		public int getResultCode() {
			return resultCode;
		}
		
		/**
		 * 此身份证信息中是否包含身份证号
		 * @return 有身份证号时为 true；否则返回 false
		 */
		public boolean hasIdNumber() {
			// parseTextFields always assigns a trimmed string, so after a parse this is true even
			// if the field was blank.
			return idNumber != null;
		}

		/**
		 * 获取身份证上记录的姓名
		 * @return 姓名
		 */
		public String getName() {
			return name;
		}

		/**
		 * 获取身份证上记录的性别
		 * @return 性别
		 */
		public String getGender() {
			return gender;
		}

		/**
		 * 获取身份证上记录的民族
		 * @return 民族
		 */
		public String getNation() {
			return nation;
		}

		/**
		 * 获取身份证上记录的出生日期
		 * @return 出生日期
		 */
		public String getBirthDate() {
			return birthDate;
		}

		/**
		 * 获取身份证上记录的住址
		 * @return 住址
		 */
		public String getAddress() {
			return address;
		}

		/**
		 * 获取身份证号
		 * @return 身份证号码
		 */
		public String getIdNumber() {
			return idNumber;
		}

		/**
		 * 获取身份证上记录的签发机关
		 * @return 签发机关
		 */
		public String getIssuer() {
			return issuer;
		}

		/**
		 * 获取身份证有效期的起始日期
		 * @return 起始日期
		 */
		public String getValidFrom() {
			return validFrom;
		}

		/**
		 * 获取身份证有效期的结束日期
		 * @return 结束日期
		 */
		public String getValidTo() {
			return validTo;
		}

		/**
		 * 获取图片数据
		 * @return 图片数据
		 */
		public byte[] getPhoto() {
			return photo;
		}
		
		/**
		 * 获取指纹信息
		 * @return 指纹信息
		 */
		public byte[] getFingerprint() {
			return fingerprint;
		}
		
		/**
		 * 是否包含指纹信息
		 * @return 如果身份证中包含指纹数据，返回 true；否则返回 false
		 */
		public boolean hasFingerprint() {
			return fingerprint != null;
		}
		
		void setFingerprint(byte[] fingerprint) {
			this.fingerprint = fingerprint;
		}

		/**
		 * Layout: a 2-byte text length, a 2-byte photo length, the text, the photo, then an
		 * optional 2-byte fingerprint length and the fingerprint. Example: with a text length of
		 * 256 and a photo length of 1024, text is bytes 4..259 and photo 260..1283. The
		 * fingerprint size is read at 1284 only if data holds at least 1286 bytes, and the
		 * fingerprint is stored only when that size is above 0.
		 */
		void parseData(byte[] data) {
			// 读取文本数据块长度，前2个字节
			int textSize = ByteUtils.toInt(new byte[] { data[0], data[1] });
			// 读取图片数据块长度，紧接着的2个字节
			int photoSize = ByteUtils.toInt(new byte[] { data[2], data[3] });

			parseTextFields(ByteUtils.subBytes(data, 4, textSize));
			setPhoto(ByteUtils.subBytes(data, textSize + 4, photoSize));
			int fpPos = textSize + 4 + photoSize;
			if ((fpPos + 2) <= data.length) {
				int fpSize = ByteUtils.toInt(new byte[] { data[fpPos], data[fpPos
						+ 1] });
				if (fpSize > 0) {
					setFingerprint(ByteUtils.subBytes(data, fpPos + 2, fpSize));
				}
			}
		}

		/**
		 * Fields sit at fixed char offsets: name 0-14, gender 15, nation 16-17, birth date 18-25,
		 * address 26-60, id 61-78, issuer 79-93, valid-from 94-101, valid-to from 102. Example:
		 * 220 bytes give 110 chars, and valid-to takes 8 chars; 212 bytes give 106 chars, and it
		 * takes 4. Shorter input makes new String throw.
		 */
		void parseTextFields(byte[] bytes) {
			char[] content = toChars(bytes);
			name = new String(content, 0, 15).trim();
			gender = new String(content, 15, 1);
			nation = new String(content, 16, 2).trim();
			birthDate = new String(content, 18, 8).trim();
			address = new String(content, 26, 35).trim();
			idNumber = new String(content, 61, 18).trim();
			issuer = new String(content, 79, 15).trim();
			validFrom = new String(content, 94, 8);
			validTo = new String(content, 102, bytes.length < 220 ? 4 : 8);

			// Gender and nation must be decimal digits for parseInt; codes without a mapping leave
			// the raw digits in place. Example: nation "01" becomes code 1.
			String genderName = genderName(Integer.parseInt(gender));
			if (genderName != null) {
				gender = genderName;
			}
			
			String nationName = nationName(Integer.parseInt(nation));
			if (nationName != null) {
				nation = nationName;
			}
		}

		void setPhoto(byte[] photo) {
			this.photo = photo;
		}
		
		/**
		 * Each char takes two bytes, low byte first; a trailing odd byte is dropped. Example:
		 * bytes 0x41, 0x00 give 'A'.
		 */
		private char[] toChars(byte[] bytes) {
			char[] content = new char[bytes.length / 2];
			for (int i = 0; i < content.length; i++) {
				// 每2个字节表示一个unicode
				content[i] = (char) (((bytes[2 * i + 1] & 0x00FF) << 8) | (0x00FF & bytes[2 * i]));
			}
			return content;
		}
		
		/**
		 * Only codes 1, 2 and 9 map to a name; any other code returns null.
		 */
		private String genderName(int gender) {
			if (gender == 1) {
				return "男";
			} else if (gender == 2) {
				return "女";
			} else if (gender == 9) {
				return "其他";
			}
			return null;
		}
		
	    /**
	     * Covers codes 1 to 56 (0x01 to 0x38); anything else returns null and the caller keeps the
	     * raw digits.
	     */
	    private String nationName(int nation) {
	        String nationName = null;
	        switch (nation) {
	            case 0x01:
	                nationName = "汉"; break;
	            case 0x02:
	                nationName = "蒙古"; break;
	            case 0x03:
	                nationName = "回"; break;
	            case 0x04:
	                nationName = "藏"; break;
	            case 0x05:
	                nationName = "维吾尔"; break;
	            case 0x06:
	                nationName = "苗"; break;
	            case 0x07:
	                nationName = "彝"; break;
	            case 0x08:
	                nationName = "壮"; break;
	            case 0x09:
	                nationName = "布依"; break;
	            case 0x0A:
	                nationName = "朝鲜"; break;
	            case 0x0B:
	                nationName = "满"; break;
	            case 0x0C:
	                nationName = "侗"; break;
	            case 0x0D:
	                nationName = "瑶"; break;
	            case 0x0E:
	                nationName = "白"; break;
	            case 0x0F:
	                nationName = "土家"; break;
	            case 0x10:
	                nationName = "哈尼"; break;
	            case 0x11:
	                nationName = "哈萨克"; break;
	            case 0x12:
	                nationName = "傣"; break;
	            case 0x13:
	                nationName = "黎"; break;
	            case 0x14:
	                nationName = "傈僳"; break;
	            case 0x15:
	                nationName = "佤"; break;
	            case 0x16:
	                nationName = "畲"; break;
	            case 0x17:
	                nationName = "高山"; break;
	            case 0x18:
	                nationName = "拉祜"; break;
	            case 0x19:
	                nationName = "水"; break;
	            case 0x1A:
	                nationName = "东乡"; break;
	            case 0x1B:
	                nationName = "纳西"; break;
	            case 0x1C:
	                nationName = "景颇"; break;
	            case 0x1D:
	                nationName = "柯尔克孜"; break;
	            case 0x1E:
	                nationName = "土"; break;
	            case 0x1F:
	                nationName = "达斡尔"; break;
	            case 0x20:
	                nationName = "仫佬"; break;
	            case 0x21:
	                nationName = "羌"; break;
	            case 0x22:
	                nationName = "布朗"; break;
	            case 0x23:
	                nationName = "撒拉"; break;
	            case 0x24:
	                nationName = "毛南"; break;
	            case 0x25:
	                nationName = "仡佬"; break;
	            case 0x26:
	                nationName = "锡伯"; break;
	            case 0x27:
	                nationName = "阿昌"; break;
	            case 0x28:
	                nationName = "普米"; break;
	            case 0x29:
	                nationName = "塔吉克"; break;
	            case 0x2A:
	                nationName = "怒"; break;
	            case 0x2B:
	                nationName = "乌孜别克"; break;
	            case 0x2C:
	                nationName = "俄罗斯"; break;
	            case 0x2D:
	                nationName = "鄂温克"; break;
	            case 0x2E:
	                nationName = "德昂"; break;
	            case 0x2F:
	                nationName = "保安"; break;
	            case 0x30:
	                nationName = "裕固"; break;
	            case 0x31:
	                nationName = "京"; break;
	            case 0x32:
	                nationName = "塔塔尔"; break;
	            case 0x33:
	                nationName = "独龙"; break;
	            case 0x34:
	                nationName = "鄂伦春"; break;
	            case 0x35:
	                nationName = "赫哲"; break;
	            case 0x36:
	                nationName = "门巴"; break;
	            case 0x37:
	                nationName = "珞巴"; break;
	            case 0x38:
	                nationName = "基诺"; break;
	        }
	        return nationName;
	    }
		
		@Override
		public String toString() {
			// Only the id number is shown; the other fields are left out.
			return "IDCardInfo : " + idNumber;
		}
	}

	/**
	 * 读卡事件的回调监听器。通过 {@link SamModule#setListener(SamListener)} 方法来监听读卡事件
	 * 
	 *
	 */
	public static abstract class SamListener extends EventListener {

		private static final int CODE_1793 = 1793;

		public static final int CODE_143 = 143;
		public static final int CODE_138 = 138;
		public static final int CODE_162 = 162;

		/**
		 * Set by setListener; its moduleName filters incoming events, and onResult calls back into
		 * its removeListener.
		 */
		private SamModule module;
		private boolean listening;

		public SamListener() {
		}

		public SamListener(CallbackHolder holder) {
			super(holder);
		}

		@Override
		protected final void onResult(Parcel out) {
			// The module name string comes first and the status int second, the reverse of
			// CardReader.CardListener. Events naming another module are ignored, and the listener
			// stays registered.
			if (out.readString().equals(module.moduleName)) {
				SamModule t = module;
				synchronized (SamListener.this) {
					setListening(false);
				}
				// The listener is removed before onData or onError runs, so either callback can
				// call setListener again.
				t.removeListener();
				int code = out.readInt();
				if (code == 0) {
					onData(out.createByteArray());
				} else {
					onError(code);
				}
			}
		}
		
		void setModule(SamModule module) {
			this.module = module;
		}
		
		/**
		 * 获取当前正在监听的 SAM 模块
		 * @return SAM 模块实例
		 */
		public SamModule getModule() {
			return module;
		}

		void setListening(boolean listening) {
			this.listening = listening;
		}
		
		boolean isListening() {
			return listening;
		}

		@Override
		public int getEventId() {
			return CODE_1793;
		}

		@Override
		public void onCancel() {
			synchronized (this) {
				setListening(false);
			}
		}

		/**
		 * 读取数据成功时被调用
		 * @param data 读取到的数据
		 */
		public abstract void onData(byte[] data);

		/**
		 * 读取数据失败时被调用
		 * @param code 错误码或状态码
		 */
		public abstract void onError(int code);
	}
}
