/*
 * A process-wide front end to the native modem calls in IModem, held as a singleton that is
 * created after the JNI library loads. open obtains a device handle named "MODEM" and keeps it
 * only when the result code is 0. Each other operation passes that handle's id to the matching
 * IModem method; while no handle is open it returns -1, except isInputBufferEmpty, which returns
 * true. The methods that touch the handle are synchronized on the instance, so calls from
 * different threads run one at a time.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.eptapi.utils.ResultHolder;

public class ModemDevice{
	
	/**
	 * Several constants share a value; MODEM_CODE_N_UPPER, MODEM_CODE_T_UPPER, MODEM_CODE_B and
	 * MODEM_CODE_R are all 1, so a code cannot be mapped back to a single name.
	 */
	public static final int MODEM_CODE_MINUS_ONE = -1;
    public static final int MODEM_CODE_ONE_B = 0x00000001;
    public static final int MODEM_CODE_C_UPPER = 0x00000046;
    public static final int MODEM_CODE_D_UPPER = 0x00000050;
    public static final int MODEM_CODE_E_UPPER = 0x0000004F;
    public static final int MODEM_CODE_F_UPPER = 0x00000044;
    public static final int MODEM_CODE_G_UPPER = 0x00000047;
    public static final int MODEM_CODE_H_UPPER = 0x00000030;
    public static final int MODEM_CODE_I_UPPER = 0x00000045;
    public static final int MODEM_CODE_J_UPPER = 0x00000056;
    public static final int MODEM_CODE_K_UPPER = 0x0000005A;
    public static final int MODEM_CODE_L_UPPER = 0x0000004E;
    public static final int MODEM_CODE_M_UPPER = 0x00000000;
    public static final int MODEM_CODE_N_UPPER = 0x00000001;
    public static final int MODEM_CODE_O_UPPER = 0x00000037;
    public static final int MODEM_CODE_P_UPPER = 0x00000043;
    public static final int MODEM_CODE_Q_UPPER = 0x00000033;
    public static final int MODEM_CODE_R_UPPER = 0x00000036;
    public static final int MODEM_CODE_S_UPPER = 0x00000056;
    public static final int MODEM_CODE_T_UPPER = 0x00000001;
    public static final int MODEM_CODE_U_UPPER = 0x00000002;
    public static final int MODEM_CODE_V_UPPER = 0x00000003;
    public static final int MODEM_CODE_W_UPPER = 0x00000004;
    public static final int MODEM_CODE_X_UPPER = 0x00000005;
    public static final int MODEM_CODE_Y_UPPER = 0x00000054;
    public static final int MODEM_CODE_Z_UPPER = 0x00000050;

	public static final int MODEM_CODE_A = 0x00000000;
	
	public static final int MODEM_CODE_AA = 0x00000030;
	
	public static final int MODEM_CODE_AB = 0x00000005;
	
	public static final int MODEM_CODE_B = 0x00000001;
	
	public static final int MODEM_CODE_C = 0x00000002;
	
	public static final int MODEM_CODE_D = 0x00000003;
	
	public static final int MODEM_CODE_E = 0x00000004;
	
	public static final int MODEM_CODE_F = 0x00000005;
	
	public static final int MODEM_CODE_G = 0x00000006;
	
	public static final int MODEM_CODE_H = 0x00000007;
	
	public static final int MODEM_CODE_I = 0x00000008;
	
	public static final int MODEM_CODE_J = 0x00000009;
	
	public static final int MODEM_CODE_K = 0x0000000A;
	
	public static final int MODEM_CODE_L = 0x0000000B;
	
	public static final int MODEM_CODE_M = 0x0000004E;
	
	public static final int MODEM_CODE_N = 0x00000045;
	
	public static final int MODEM_CODE_O = 0x0000004F;
	
	public static final int MODEM_CODE_P = 0x00000007;
	
	public static final int MODEM_CODE_Q = 0x00000008;
	
	public static final int MODEM_CODE_R = 0x00000001;
	
	public static final int MODEM_CODE_S = 0x00000002;
	
	public static final int MODEM_CODE_T = 0x00000003;
	
	public static final int MODEM_CODE_U = 0x00000004;
	
	public static final int MODEM_CODE_V = 0x00000005;
	
	public static final int MODEM_CODE_W = 0x00000006;
	
	public static final int MODEM_CODE_X = 0x00000011;
	
	public static final int MODEM_CODE_Y = 0x00000000;
	
	public static final int MODEM_CODE_Z = 0x0000008B;
	
	private static ModemDevice instance = null;
	private IModem modem = new IModem();
	/**
	 * Null means closed; every operation checks it first.
	 */
	private IModem.DeviceHandle handle;
	private String deviceName = "MODEM";
	
	static {
		// The library is loaded before the instance is built. If loading fails, class
		// initialization fails with it.
		System.loadLibrary("eptand_jni");
		instance = new ModemDevice();
	}
	
	public static ModemDevice getInstance() {
		return instance;
	}
	
	
	/**
	 * Calling open again while already open returns 0 without creating a new handle. A non-zero
	 * code from create is returned and the handle is dropped.
	 */
	public synchronized int open(){
		if(handle != null) {
			return 0;
		} else {
			handle = IModem.DeviceHandle.create(deviceName);
			int ret = handle.getResultCode();
			if(ret != 0) {
				handle = null;
			}
			return ret;
		}
	}
	
	public synchronized boolean isOpen(){
		return handle != null;
	}
	
	/**
	 * Does nothing when no handle is open, and leaves handle null so open can start over.
	 */
	public synchronized void close(){
		if(handle != null) {
			handle.close();
			handle = null;
		}
	}
	
	public synchronized int initDial(int mode, int commLevel, int retryTimes) {
		// Returns -1 when closed and otherwise the native result; the same pattern holds for the
		// methods below.
		return handle == null ? -1 : modem.initDial(handle.getId(), mode, commLevel, retryTimes);
	}
	
	
	public synchronized int initSdlc(int mode, int commLevel, int retryTimes){
		return handle == null ? -1 : modem.initSdlc(handle.getId(), mode, commLevel, retryTimes);
	}
	
	public synchronized int dial(String phoneNo){
		return handle == null ? -1 : modem.dial(handle.getId(), phoneNo);
	}
	
	public synchronized int getLineStatus(ResultHolder modemStatus) {
		// A null holder is replaced by a fresh one, so the status is read but then discarded.
		return handle == null ? -1 : modem.getLineStatus(handle.getId(), modemStatus == null ? new ResultHolder() : modemStatus);
	}
	
	public synchronized int detectRing(){
		return handle == null ? -1 : modem.ringDetect(handle.getId());
	}
	
	public synchronized int answer(int mode, ResultHolder modemStatus) {
		// modemStatus is handled the same way as in getLineStatus when null.
		return handle == null ? -1 : modem.answer(handle.getId(), mode, modemStatus == null ? new ResultHolder() : modemStatus);
	}
	
	
	public synchronized int dialOff(){
		return handle == null ? -1 : modem.dialOff(handle.getId());
	}
	
	public synchronized int clearInputBuffer() {
		return handle == null ? -1 : modem.clearInputBuffer(handle.getId());
	}
	
	public synchronized boolean isInputBufferEmpty(){
		// Returns true when closed, not -1 as the int-returning methods do.
		return handle == null ? true : modem.isInputBufferEmpty(handle.getId());
	}
	
	public synchronized int ioctl(int cmd, String arg){
		// cmd and arg go to the native call unchanged.
		return handle == null ? -1 : modem.ioctl(handle.getId(), cmd, arg);
	}
	
	public synchronized int write(int timeout, byte[] buffer){
		return handle == null ? -1 : modem.write(handle.getId(), timeout, buffer);
	}
	/**
	 * Not synchronized itself; the lock is taken in write, after BytesUtil.subBytes extracts count
	 * bytes starting at offset.
	 */
	public int writeRange(int timeout,byte[] buffer,int offset,int count)
	{
	    byte[] data = BytesUtil.subBytes(buffer, offset, count);
	    return write(timeout,data);
	}

	/**
	 * offset and requestSize are passed unchanged to the native read into buffer.
	 */
	public synchronized int read(int timeout, byte[] buffer, int offset, int requestSize){
		return handle == null ? -1 : modem.read(handle.getId(), timeout, buffer, offset, requestSize);
	}

	public synchronized int queryStatus(){
		// The same call as ioctl(1, null).
		return handle == null ? -1 : modem.ioctl(handle.getId(), 1, null);
	}
	
}
