/*
 * Public wrapper for one BLE device. A model implementation is chosen from the advertised name,
 * and most methods forward to it with the BleDevice and, where data is kept, with the
 * DeviceDataHub that DeviceRegistry stores under this object's hashCode. Because equals and
 * hashCode use only the model name and the address, two wrappers of one device share a hub. An
 * optional device-code step runs once before disconnecting or finishing: an MD5 of the encoded
 * session is sent, and the reply comes back through onDeviceCodeSent to complete the action.
 */
package com.torvovik.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvovik.blecore.data.BleDevice;
import com.torvovik.device.callback.BloodOxygenCallback;
import com.torvovik.device.callback.BloodPressureCallback;
import com.torvovik.device.callback.BloodSugarCallback;
import com.torvovik.device.callback.FloatValueCallback;
import com.torvovik.device.callback.IntPairCallback;
import com.torvovik.device.callback.MeasureCallback;
import com.torvovik.device.callback.StatusCallback;
import com.torvovik.jni.util.MovingAverageFilter;
import app.ble.BleFacade;
import app.ble.callback.AbstractGattListener;
import app.ble.callback.DeviceCallback;
import app.ble.callback.GattCallback;
import app.ble.callback.GattListener;
import app.ble.callback.NotifyListener;
import app.ble.callback.StateListener;
import app.ble.callback.TimeoutListener;
import app.callback.IntCallback;
import app.sdk.res.exception.BleException;
import app.sdk.res.exception.GeneralException;
import app.sdk.res.exception.TimeoutException;
import app.ble.util.FileUtils;
import app.util2.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps a model-specific ITorvovikDevice chosen from the advertised BLE name, and routes every call
 * to it with the session held in DeviceRegistry.
 */
public class TorvovikDevice implements Parcelable {
    private ITorvovikDevice torvovikDevice;
    private BleDevice bleDevice;
    private MovingAverageFilter qrsDetCache;
    /**
     * When true, the first disconnectDevice or finishMeasurement sends the device code instead of
     * acting directly.
     */
    private boolean enableDeviceCode = false;//是否启用设备码
    String code = null;//设备码
    /**
     * Set once the device code has been sent, so later disconnect or finish calls act directly;
     * nothing in this class clears it again.
     */
    private boolean IsDone = false;//是否使用设备码
    private DeviceCodeCallback torvovikDeviceCodeCallback;
    /**
     * Milliseconds before CodeTimeoutTask reports a TimeoutException to the code callback.
     */
    private long timeOut = 3000;
    Timer mTimer = null;

    /**
     * 开启定时器的方法
     */
    final void startCodeTimer() {
        // Schedules one CodeTimeoutTask on a new Timer, which runs it on its own background thread
        // timeOut ms later (3000 by default).
        mTimer = new Timer();
        mTimer.schedule(new CodeTimeoutTask(), timeOut);
    }

    /**
     * 内部类实现一个TimerTask，在这里处理超时逻辑
     */
    private class CodeTimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, so onError arrives off the caller's thread; a code
            // callback must be set through setCodeCallback or requestDeviceCode before the task
            // fires.
            torvovikDeviceCodeCallback.onError(new TimeoutException());
        }
    }

    /**
     * When the BleDevice already carries an ITorvovikDevice it is reused, so several wrappers of one
     * BleDevice share one device state.
     */
    private TorvovikDevice(BleDevice device) {
        this.bleDevice = device;
        // A newly built model is stored back on the BleDevice, so the next create for that
        // BleDevice takes the else branch and reuses it.
        if (device == null || device.getTorvovikDevice() == null) {
            createTorvovikDevice(device.getName());
            device.setTorvovikDevice(this.torvovikDevice);
        } else {
            this.torvovikDevice = device.getTorvovikDevice();
        }
    }

    @NonNull
    private DeviceDataHub getSession() {
        // The hub is looked up on each call and not cached, so after DeviceRegistry.release the
        // next call gets a new empty hub.
        return DeviceRegistry.getInstance().getOrCreateSession(this);
    }

    // 1: finish the measurement, 2: only disconnect
    final void onDeviceCodeSent(int status) {
        // IsDone is already true when this runs, so finishMeasurement and disconnectDevice now
        // take their direct path instead of sending the code again; any other status does nothing.
        if (status == 1) {
            finishMeasurement();
        } else if (status == 2) {
            disconnectDevice();
        }
    }

    /**
     * An empty or null name leaves torvovikDevice unset, and later delegating calls then fail.
     */
    private void createTorvovikDevice(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return;
        }

        // Names must match exactly, including spaces and case; for example "JalsaNor UN+" picks
        // JalsaNorUNPlus, while "JalsaNor UN" picks JalsaNorUN.
        switch (paramString) {
            case "SimpleBLE":
                this.torvovikDevice = new SimpleBLE();
                break;

            case "JalsaNor STDF":
                this.torvovikDevice = new JalsaNorSTDF();
                break;

            case "JalsaNor STD":
                this.torvovikDevice = new JalsaNorSTD();
                break;

            case "JalsaNor PLUS":
                this.torvovikDevice = new JalsaNorPLUS();
                break;

            case "JalsaNor LTS":
                this.torvovikDevice = new JalsaNorLTS();
                break;

            case "JalsaNor TTM":
                this.torvovikDevice = new JalsaNorTTM();
                break;

            case "MEDXING-SpO2":
                this.torvovikDevice = new BloodOxygen();
                break;

            case "MEDXING-NIBP":
                this.torvovikDevice = new BloodPressure();
                break;

            case "MEDXING-BMI":
                this.torvovikDevice = new BodyFatScale();
                break;

            case "KS M6100P":
                this.torvovikDevice = new BloodOxygenKS();
                break;

            case "JalsaNor UN":
                this.torvovikDevice = new JalsaNorUN();
                break;

            case "JalsaNor UN+":
                this.torvovikDevice = new JalsaNorUNPlus();
                break;
            case "JalsaNor 6L":
                this.torvovikDevice = new JalsaNorSixL();
                break;

            case "JalsaNor X3":
                this.torvovikDevice = new JalsaNorX3();
                break;
            case "JalsaNor 8L":
                this.torvovikDevice = new JalsanorEightL();
                break;
            case "MetaCor":
                this.torvovikDevice = new MetaCor();
                break;
            case "BS80+59C4":
                this.torvovikDevice = new NewlandScan();
                break;
            default:
                // An unmatched name containing BeneCheck anywhere becomes BloodSugar; any other
                // name throws, so creating a wrapper for an unknown device fails in the
                // constructor.
                if (paramString.contains("BeneCheck"))
                    this.torvovikDevice = new BloodSugar();
                else {
                    throw new IllegalArgumentException(paramString + " this device is not a torvovik device");
                }
        }
    }

    /**
     * Builds only the model, and bleDevice stays null, so methods that read the BleDevice, such as
     * getAddress, hashCode, equals or connect, need setBleDevice first.
     */
    private TorvovikDevice(String name) {
        createTorvovikDevice(name);
    }

    public static List<TorvovikDevice> createAll(List<BleDevice> list) {
        // Wraps the devices in list order; one unknown name throws IllegalArgumentException and no
        // list is returned.
        List<TorvovikDevice> devices = new ArrayList<>();
        for (BleDevice dev : list) {
            devices.add(create(dev));
        }
        return devices;
    }

    public void connect() {
        this.torvovikDevice.connect(this.bleDevice);
    }

    /**
     * Resets the shared hub in place; unlike DeviceRegistry.release, clearSamples is not called
     * and the hub stays registered.
     */
    public void clearSession() {
        getSession().reset();
    }

    public void exportHolter(AbstractGattListener paramTorvovikDeviceListener, String paramString) {
        exportHolterWithOption(paramTorvovikDeviceListener, paramString, false);
    }

    public void exportHolterWithOption(AbstractGattListener paramTorvovikDeviceListener, String paramString, boolean paramBoolean) {
        // The file goes into the directory paramString, named with the MD5 of a fixed prefix plus
        // the current time in milliseconds and a .holter extension; paramBoolean is passed both to
        // createFile and to exportRecord.
        File f = new File(paramString, Md5Utils.md5("TorvovikBleSDK" + String.valueOf(System.currentTimeMillis())) + ".holter");
        // If createFile reports failure, the listener gets a GeneralException and no export
        // starts.
        if (!FileUtils.createFile(f, paramBoolean)) {
            paramTorvovikDeviceListener.onResult(new GeneralException("Invalid file path"));
            return;
        }
        this.torvovikDevice.exportRecord(getSession(), this.bleDevice, paramTorvovikDeviceListener, f.getPath(), paramBoolean);
    }

    public BleDevice getBleDevice() {
        return this.bleDevice;
    }

    public String getBleName() {
        return this.bleDevice.getName();
    }

    public String getBleId() {
        return this.bleDevice.getId();
    }

    public String getAddress() {
        return this.bleDevice.getAddress();
    }

    @Deprecated
    public String getCode() {
        return this.code;
    }

    public SparseArray<List<byte[]>> getSparseData() {
        return getSession().getByteSamples();
    }

    /**
     * The model encodes the current hub; this same byte array is what gets hashed for the device
     * code.
     */
    public byte[] getSessionBytes() {
        return this.torvovikDevice.encodeFrame(getSession());
    }

    public boolean isRegistered() {
        return BleFacade.getInstance().isConnected(this);
    }

    /**
     * Has the device enable its notifications (enableNotify) and report them to the given listener.
     */
    public void setBleListener(GattListener paramBleListener) {
        this.torvovikDevice.enableNotify(this.bleDevice, paramBleListener);
    }

    public boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }
        if (paramObject == this) {
            return true;
        }
        // An exact class check, so subclasses are never equal to a TorvovikDevice.
        if (paramObject.getClass() != TorvovikDevice.class) {
            return false;
        }
        TorvovikDevice other = (TorvovikDevice) paramObject;
        // These are the same two values hashCode combines, so equal wrappers share one registry
        // hub; both objects need a model and a BleDevice for the comparison.
        if (!other.getName().equals(getName()) || !other.getAddress().equals(getAddress())) {
            return false;
        }
        return true;
    }

    /**
     * The mode value becomes the model's sampling setting, which getSampling reads back.
     */
    public void setDeviceMode(int paramInt) {
        this.torvovikDevice.setSampling(paramInt);
    }

    @DrawableRes
    public int getDeviceIcon() {
        return this.torvovikDevice.getDeviceIcon();
    }

    public String getName() {
        return this.torvovikDevice.getName();
    }

    public int getPassageNumbers() {
        return this.torvovikDevice.getPassageNumbers();
    }

    public int getSampling() {
        return this.torvovikDevice.getSampling();
    }

    public int getAdUnit() {
        return this.torvovikDevice.getAdUnit();
    }

    public int hashCode() {
        // For a name hash n and an address hash a the result is (n + 527) * 31 + a in int
        // arithmetic, which wraps on overflow; DeviceRegistry uses this value as its key.
        return (getName().hashCode() + 527) * 31 + getAddress().hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "TorvovikDevice Name:" + getName() + " Address:" + getAddress();
    }

    public boolean isCalibrated() {
        return this.torvovikDevice.isCalibrated();
    }

    public boolean isCharging() {
        return this.torvovikDevice.isCharging();
    }

    public boolean isMeasuring() {
        return this.torvovikDevice.isRecording();
    }

    public boolean isSupportedDevice() {
        // Compares the model's getName with twelve fixed names; a model whose name is not among
        // them returns false, whichever class createTorvovikDevice chose.
        return (getName().equals("SimpleBLE")) ||
                (getName().equals("JalsaNor LTS")) ||
                (getName().equals("JalsaNor PLUS")) ||
                (getName().equals("JalsaNor STD")) ||
                (getName().equals("JalsaNor STDF")) ||
                (getName().equals("JalsaNor TTM")) ||
                (getName().equals("JalsaNor UN+")) ||
                (getName().equals("JalsaNor UN")) ||
                (getName().equals("JalsaNor 6L")) ||
                (getName().equals("JalsaNor X3")) ||
                (getName().equals("JalsaNor 8L") ||
                        (getName().equals("MetaCor")));
    }

    public int getWorkMode() {
        return this.torvovikDevice.getFirmwareVersion();
    }

    public int getDeviceState() {
        return this.torvovikDevice.getDeviceState();
    }

    /**
     * Only stores the listener on the shared hub and calls no model method, as do
     * sendBloodPressure, sendBloodSugar, sendBytes, sendFloatValue, sendIntPair, sendSleep and
     * sendSpO2.
     */
    public void sendBloodOxygen(BloodOxygenCallback paramBloodOxygenCallback) {
        getSession().setBloodOxygenListener(paramBloodOxygenCallback);
    }

    public void sendBloodPressure(BloodPressureCallback paramBloodPressureCallback) {
        getSession().setBloodPressureListener(paramBloodPressureCallback);
    }

    public void sendBloodSugar(BloodSugarCallback paramBloodSugarCallback) {
        getSession().setBloodSugarListener(paramBloodSugarCallback);
    }

    public void sendBytes(@Nullable byte[] paramArrayOfByte) {
        getSession().setRawData(paramArrayOfByte);
    }

    public void sendEcg(GattListener paramBleListener) {
        startRecordingWithOption(paramBleListener, false);
    }

    public void startRecordingWithOption(GattListener paramBleListener, boolean isplus) {
        this.torvovikDevice.processBlockFiltered(getSession(), this.bleDevice, paramBleListener, isplus);
    }

    public void startRecordingWithMode(GattListener paramBleListener, boolean isplus, int mode) {
        this.torvovikDevice.processBlockRange(getSession(), this.bleDevice, paramBleListener, isplus, mode);
    }

    public void sendFloatValue(FloatValueCallback paramFloatValueCallback) {
        getSession().setTemperatureListener(paramFloatValueCallback);
    }

    public void sendIntPair(IntPairCallback paramIntPairCallback) {
        getSession().setSampleListener(paramIntPairCallback);
    }

    public void sendSleep(MeasureCallback paramMeasureCallback) {
        getSession().setMeasurementListener(paramMeasureCallback);
    }

    public void sendSpO2(StatusCallback paramStatusCallback) {
        getSession().setJalsanorListener(paramStatusCallback);
    }

    public void setCodeCallback(DeviceCodeCallback paramDeviceCodeCallback) {
        this.torvovikDeviceCodeCallback = paramDeviceCodeCallback;
    }

    public void setConnectable(boolean paramBoolean) {
        this.torvovikDevice.setAutoSave(paramBoolean);
    }

    /**
     * Day and time are sent as decimal strings under the keys day and time; for example, (3,
     * 1500L) becomes {day=3, time=1500} passed to sendParams.
     */
    public void setDayTimeListener(int paramInt, long paramLong, NotifyListener paramBleNotifyListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("day", String.valueOf(paramInt));
        params.put("time", String.valueOf(paramLong));
        setParamsListener(params, paramBleNotifyListener);
    }

    public void setDeviceCodeEnabled(boolean paramBoolean) {
        this.enableDeviceCode = paramBoolean;
    }

    public void setBleDevice(BleDevice paramBleDevice) {
        this.bleDevice = paramBleDevice;
    }

    public void setDeviceListener(TimeoutListener paramBleStateListener) {
        this.torvovikDevice.startSession(this.bleDevice, paramBleStateListener);
    }

    /**
     * Toggles the model's recording state, which isMeasuring reads back through isRecording.
     */
    public void setEnabled(boolean paramBoolean) {
        this.torvovikDevice.setRecording(paramBoolean);
    }

    public void setHeartRateListener(NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.readAll(this.bleDevice, paramBleNotifyListener);
    }

    public void setDataListener(IntCallback listener) {
        Log.d("Tiger", "TorvovikDevice.setDataListener.listener:  " + "" + listener);
        this.torvovikDevice.setDataListener(listener);
    }

    public void setListenerForMode(int paramInt, NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.writeRegister(this.bleDevice, paramInt, paramBleNotifyListener);
    }

    /**
     * readPassage is called with fixed values: 6 here, 13 in setReadPassageListener, 3 in
     * setResultListener and 4 in setSyncListener.
     */
    public void setMeasureListener(NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.readPassage(this.bleDevice, 6, paramBleNotifyListener);
    }

    /**
     * The string goes to the device as a payload; requestDeviceCode and sendDeviceCode use the
     * same sendPayload call with an MD5 string.
     */
    public void setNamedListener(String paramString, GattListener paramBleListener) {
        this.torvovikDevice.sendPayload(this.bleDevice, paramString, paramBleListener);
    }

    public void setParamsListener(Map<String, String> paramMap, NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.sendParams(this.bleDevice, paramMap, paramBleNotifyListener);
    }

    public void setParamsModeListener(Map<String, String> paramMap, int mode, NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.sendWithParams(this.bleDevice, paramMap, mode, paramBleNotifyListener);
    }

    public void setRawListener(GattListener paramBleListener) {
        this.torvovikDevice.subscribeNotify(this.bleDevice, paramBleListener);
    }

    public void setReadPassageListener(NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.readPassage(this.bleDevice, 13, paramBleNotifyListener);
    }

    public void setResultListener(NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.readPassage(this.bleDevice, 3, paramBleNotifyListener);
    }

    public void setSessionListener(GattListener paramBleListener) {
        this.torvovikDevice.processBlockAsync(getSession(), this.bleDevice, paramBleListener);
    }

    public void setSessionStateListener(GattListener paramBleListener) {
        this.torvovikDevice.requestMeasure(this.bleDevice, paramBleListener);
    }

    public void setSyncListener(NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.readPassage(this.bleDevice, 4, paramBleNotifyListener);
    }

    public void setTimedListener(long paramLong, NotifyListener paramBleNotifyListener) {
        this.torvovikDevice.readRecordAt(this.bleDevice, paramLong, paramBleNotifyListener);
    }

    /**
     * Defaults isplus to true, so the hub's samples are cleared before sendConfig.
     */
    public void startSessionWithReset(DeviceCallback paramBleConfigListener) {
        startSessionWithReset(paramBleConfigListener, true);
    }

    public void startSessionWithReset(DeviceCallback paramBleConfigListener, boolean isplus) {
        // When isplus is false, samples collected earlier stay in the hub through the new
        // sendConfig.
        if (isplus) {
            getSession().clearSamples();
        }
        this.torvovikDevice.sendConfig(this.bleDevice, paramBleConfigListener);
    }

    public void requestDeviceCode(DeviceCodeCallback callback) {
        setCodeCallback(callback);
        // The hash is computed before the model check, so getSessionBytes runs even for models
        // that then get Device Not Support.
        String md5 = Md5Utils.md5(getSessionBytes());
        // This reports an error and returns, so nothing is sent to unsupported models.
        if (!isJalsaNorUn(this.torvovikDevice.getName())) {
            callback.onError(new GeneralException("Device Not Support"));
            return;
        }
        TorvovikDeviceStringCallback torvovikDeviceStringCallback = new TorvovikDeviceStringCallback(this, callback);
        this.torvovikDevice.sendPayload(this.bleDevice, md5, torvovikDeviceStringCallback);
    }

    public void requestInfo(StateListener callback) {
        this.torvovikDevice.requestInfo(this.bleDevice, callback);
    }

    public int[] processValues(int[] paramArrayOfInt) {
        return this.torvovikDevice.filterSamples(paramArrayOfInt);
    }

    public void sendStep(GattCallback paramGattCallback) {
        this.torvovikDevice.sendSettings(this.bleDevice, paramGattCallback);
    }

    public static TorvovikDevice createFromName(String name) {
        return new TorvovikDevice(name);
    }

    /**
     * Throws IllegalArgumentException for an advertised name the switch does not know, unless that
     * name contains BeneCheck.
     */
    public static TorvovikDevice create(BleDevice dev) {
        return new TorvovikDevice(dev);
    }

    public void finishMeasurement() {
        // With device codes on, the first call only sends the code with status 1. When the reply
        // reaches onDeviceCodeSent(1), this method runs again with IsDone true and then
        // disconnects and releases the hub.
        if (enableDeviceCode && !IsDone) {
            sendDeviceCode(1);
            IsDone = true;
        } else {
            disconnectDevice();
            // Release removes the hub for every wrapper with the same name and address, since they
            // share one key.
            DeviceRegistry.getInstance().release(TorvovikDevice.this);
        }
    }

    private boolean isJalsaNorUn(String paramString) {
        boolean isBoolean = false;

        // A null name throws inside the try, is caught and counts as false; only "JalsaNor UN" and
        // "JalsaNor UN+" give true.
        try {
            if (paramString.equals("JalsaNor UN") || paramString.equals("JalsaNor UN+"))
                isBoolean = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isBoolean;
    }

    private void sendDeviceCode(final int status) {
        // This mirrors requestDeviceCode but reports through TorvovikDeviceCallback2, which passes
        // the status back to onDeviceCodeSent.
        final String pcode = Md5Utils.md5(getSessionBytes());
        TorvovikDeviceCallback2 temp = new TorvovikDeviceCallback2(this, status);

        this.torvovikDevice.sendPayload(this.bleDevice, pcode, temp);
    }

    /**
     * onCode delivers the device code string; onError receives failures, including the
     * TimeoutException from CodeTimeoutTask and Device Not Support from requestDeviceCode.
     */
    public interface DeviceCodeCallback {
        void onError(BleException exception);

        void onCode(String code);
    }

    /**
     * Android's Parcelable mechanism reads this public static CREATOR field to rebuild instances
     * from a Parcel.
     */
    public static final Creator<TorvovikDevice> CREATOR = new TorvovikDeviceCreator();

    /**
     * Field order must match writeToParcel: the BleDevice first, then the ITorvovikDevice. The
     * device-code fields are not parcelled and return to their defaults.
     */
    protected TorvovikDevice(Parcel paramParcel) {
        this.bleDevice = (BleDevice) paramParcel.readParcelable(BleDevice.class.getClassLoader());
        this.torvovikDevice = (ITorvovikDevice) paramParcel.readParcelable(ITorvovikDevice.class.getClassLoader());
    }

    public int describeContents() {
        // Zero declares that the parcelled content holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeParcelable(this.bleDevice, paramInt);
        paramParcel.writeParcelable(this.torvovikDevice, paramInt);
    }

    public void disconnectDevice() {
        // With device codes on, the first call sends the code with status 2 instead of
        // disconnecting, and the disconnect waits for onDeviceCodeSent(2). Unlike
        // finishMeasurement, this path never releases the hub.
        if (enableDeviceCode && !IsDone) {
            sendDeviceCode(2);
            IsDone = true;
        } else
            this.torvovikDevice.disconnect(this.bleDevice);
    }
}
